/*
 * Shows a small popup menu on the chat toolbar with three actions on the chat partner: toggle the
 * blacklist, report, and open the artist home page. The dialog is built on the first show and
 * reused after that, and switchDialogShow toggles it open or closed. Blacklist changes go through
 * IMBlackListPresenter. Its asynchronous callbacks come back here to rebuild the list, so the
 * first item's label reflects the new state, and to show a toast.
 */
package com.jalvazo.start.im.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.databinding.DialogOmittedBinding;
import com.jalvazo.start.im.presenter.IMBlackListPresenter.onBackListCallBack;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.base.presenter.ReportUserPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;

import java.util.ArrayList;
import java.util.List;

public class ChatToolbarMenuPresenter extends BasePresenter implements OnItemClickListener, onBackListCallBack {

    private Context mContext;
    private ArrayAdapter<String> mSimpleAdapter;
    private Dialog mDialog;
    private DialogOmittedBinding mDialogOmittedBinding;
    private User mChatTargetUser;
    private IMBlackListPresenter mBlackListPresenter;
    private ViewGroup mViewGroup;

    public ChatToolbarMenuPresenter(Context context, User targetUser, ViewGroup viewGroup) {
        mContext = context;
        mChatTargetUser = targetUser;
        mViewGroup = viewGroup;
        // Passes itself as the callback so blacklist results return to the methods below.
        mBlackListPresenter = new IMBlackListPresenter(this);
        initAdapter();
    }

    public void switchDialogShow() {
        if (mDialog != null && mDialog.isShowing()) {
            hideDialog();
        } else {
            showDialog();
        }
    }

    /**
     * The order here fixes the positions handled in onItemClick: 0 is the blacklist toggle, 1 is
     * report and 2 is artist home. The first label reads remove or add, depending on the partner's
     * blacklist state when the list is built.
     */
    private void initAdapter() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add(getInOrOutBlackListStr());
        mDataList.add(mContext.getResources().getString(R.string.report));
        mDataList.add(mContext.getResources().getString(R.string.im_enter_artist_home));
        mSimpleAdapter = new ArrayAdapter<>(mContext, R.layout.item_chat_toolbar_dialog, mDataList);
    }

    private void showDialog() {
        // Created only once; later calls just show the existing dialog, so the size, position and
        // listeners set here stay fixed.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.Dialog_IM_Omitted);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated against mViewGroup for layout parameters but not attached to it; the dialog
            // hosts the root view instead.
            mDialogOmittedBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_omitted, mViewGroup, false);

            mDialog.setContentView(mDialogOmittedBinding.getRoot());
            Window dialogWindow = mDialog.getWindow();
            LayoutParams lp = dialogWindow.getAttributes();
            lp.width = mContext.getResources().getDimensionPixelOffset(R.dimen.im_chat_toolbar_dialog_width); // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            lp.x = mContext.getResources().getDimensionPixelOffset(R.dimen.im_omitted_dialog_x_offset); // 新位置X坐标
            lp.y = mContext.getResources().getDimensionPixelOffset(R.dimen.im_omitted_dialog_y_offset); // 新位置Y坐标
            // 右上角为坐标原点
            dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
            dialogWindow.setAttributes(lp);

            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            // The binding exists only after this first show, and the blacklist callbacks below
            // rely on it when they reset the adapter.
            mDialogOmittedBinding.lvOmittedContents.setOnItemClickListener(this);
            mDialogOmittedBinding.lvOmittedContents.setAdapter(mSimpleAdapter);
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void startArtistHomeActivity(Context context, String targetUserId) {
        Intent intent = new Intent(context, ArtistHomeActivity.class);
        intent.putExtra("userId", targetUserId);
        intent.putExtra("isFromChatfragment", true);
        context.startActivity(intent);
    }

    /**
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     * @see OnItemClickListener#onItemClick(android.widget.AdapterView, View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog stays open after a choice; nothing in this method dismisses it.
        switch (position) {
            case 0:
                // The action depends on the current state, so the same item either adds or
                // removes. The result arrives later through the callbacks below.
                if (mBlackListPresenter.isInBlackList(mChatTargetUser.getUserID())) {
                    mBlackListPresenter.removeBlackList(mChatTargetUser.getUserID());
                } else {
                    mBlackListPresenter.addBlackList(mChatTargetUser.getUserID());
                }
                break;

            case 1:
                // A new report presenter is created for each tap.
                ReportUserPresenter reportPresenter = new ReportUserPresenter(mContext, null);
                reportPresenter.reportUserLive(mChatTargetUser.getUserID(), null);
                break;
            case 2:
                startArtistHomeActivity(mContext, mChatTargetUser.getUserID());
                break;
        }
    }

    @Override
    public void addBackListSuccess() {
        // Rebuilding the adapter re-reads the blacklist state, so the first item now offers the
        // opposite action. Setting the adapter again makes the list show it.
        initAdapter();
        mDialogOmittedBinding.lvOmittedContents.setAdapter(mSimpleAdapter);
        Toast.makeText(mContext, R.string.im_add_blacklist_success, 0).show();
    }

    @Override
    public void addBackListFailed(int errorCode, Throwable exception) {
        // The code and exception are not shown; the user sees only one generic message.
        Toast.makeText(mContext, R.string.im_operate_failed, 0).show();
    }

    @Override
    public void removeBackListSuccess() {
        initAdapter();
        mDialogOmittedBinding.lvOmittedContents.setAdapter(mSimpleAdapter);
        Toast.makeText(mContext, R.string.im_remove_blacklist_success, 0).show();
    }

    @Override
    public void removeBackListFailed(int errorCode, Throwable exception) {
        Toast.makeText(mContext, R.string.im_operate_failed, 0).show();
    }

    private String getInOrOutBlackListStr() {
        // Queried each time the list is built, so the label follows the SDK's current answer.
        return mBlackListPresenter.isInBlackList(mChatTargetUser.getUserID()) ? mContext.getResources().getString(R.string.im_remove_black_list) :
                mContext.getResources().getString(R.string.im_add_black_list);
    }
}
