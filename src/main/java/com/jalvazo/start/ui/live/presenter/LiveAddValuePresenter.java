/*
 * Shows a full-screen dialog that lists an anchor's add-value services in a three-column grid,
 * loading the list from the server each time the dialog opens. showDialog builds the dialog on
 * first use and then sends the request. asyncExecute parses the response into AddValueServiceItem
 * objects. onSucceed passes that list to the adapter that createDialog made, and onFailure shows
 * the server message. The dialog, the adapter and the parsed result are shared across these steps,
 * so the adapter must exist before any response for this path comes back.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.databinding.DialogAddValueServiceBinding;
import com.jalvazo.start.ui.live.AddValueItemDecoration;
import com.jalvazo.start.ui.live.adapter.AddValueServiceAdapter;
import com.jalvazo.start.ui.live.model.AddValueServiceItem;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LiveAddValuePresenter extends BasePresenter {
    private final String URL_GET_PRIVILEGE_COLUMN_LIST = "/privilege/live-column-list";

    private Context mContext;
    private Dialog mAddValueServiceDialog;
    private AddValueServiceAdapter mAddValueServiceAdapter;

    public LiveAddValuePresenter(Context context) {
        mContext = context;
    }

    /**
     * Creates the dialog only on the first call and reuses it after that, but fetches the list
     * again on every call so each opening shows current data. createDialog must run before the
     * request, because onSucceed writes into mAddValueServiceAdapter, which only createDialog
     * assigns.
     */
    public void showDialog(String anchorId) {
        if (mAddValueServiceDialog == null) {
            createDialog();
        }
        mAddValueServiceDialog.show();
        getPrivilegeColumnList(anchorId);
    }

    private void createDialog() {
        mAddValueServiceDialog = new Dialog(mContext, R.style.FullScreen_dialog);
        DialogAddValueServiceBinding dialogAddValueServiceBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.dialog_add_value_service, null, false);

        mAddValueServiceDialog.setContentView(dialogAddValueServiceBinding.getRoot());
        dialogAddValueServiceBinding.ivClose.setOnClickListener(view -> mAddValueServiceDialog.dismiss());
        // The adapter is stored in the field at the same moment it is attached, and this is the
        // only place the field gets a value.
        dialogAddValueServiceBinding.rcyvPrivilege.setAdapter(
                mAddValueServiceAdapter = new AddValueServiceAdapter(mContext));
        // Three items per row.
        dialogAddValueServiceBinding.rcyvPrivilege.setLayoutManager(new GridLayoutManager(mContext, 3));
        dialogAddValueServiceBinding.rcyvPrivilege.addItemDecoration(new AddValueItemDecoration(mContext));
    }

    private void getPrivilegeColumnList(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("anchorId", anchorId);
        get(getUrl(URL_GET_PRIVILEGE_COLUMN_LIST), map, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // URLs are matched by substring, so the full address from getUrl only needs to contain the
        // path. onSucceed casts getDataModel() to List<AddValueServiceItem>, so this branch and
        // that cast must change together.
        if (url.contains(URL_GET_PRIVILEGE_COLUMN_LIST)) {
            return JSON.parseArray(resultModel.getData(), AddValueServiceItem.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(URL_GET_PRIVILEGE_COLUMN_LIST)) {
            mAddValueServiceAdapter.setData((List<AddValueServiceItem>) resultModel.getDataModel());
        }
        super.onSucceed(url, resultModel);
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        if (url.contains(URL_GET_PRIVILEGE_COLUMN_LIST)) {
            Toast.makeText(mContext, resultModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
        super.onFailure(url, resultModel);
    }

}
