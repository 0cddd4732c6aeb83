/*
 * Drives the anchor's bottom dialog, which lists the users asking to link mic, and sends the
 * server requests that agree to a link or finish one. The constructor builds the dialog and its
 * horizontal list once. refreshLinkMicUsers keeps the list, the empty hint and the title in step
 * with the data. When the adapter reports a chosen user, the user is stored and an agree request
 * is posted. A true reply passes that user to the callback and closes the dialog, and a failure of
 * either request shows the server's message in a toast.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.databinding.DialogAnchorLinkMicBinding;
import com.jalvazo.start.ui.live.adapter.LinkMicUsersAdapter;
import com.jalvazo.start.ui.live.listener.ILinkMicInterface;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AnchorLinkMicPresent extends BasePresenter implements
        LinkMicUsersAdapter.ItemLinkMicCallBack, ILinkMicInterface {

    /**
     * Responses are matched to these paths with contains on the full URL.
     */
    private final String URL_AGREE_LINK_MIC = "/live/meeting/agree";
    private final String URL_LIVE_MEETING_FINISH = "/live/meeting/finish";
    private Context mContext;
    private ILiveInfoManager mLiveInfoManager;
    private DialogAnchorLinkMicBinding mBinding;
    private Dialog mDialog;
    private LinkMicUsersAdapter mAdapter;
    /**
     * The user picked most recently; it is read when the agree response arrives, so picking again
     * before the reply changes which user the callback receives.
     */
    private User mLinkMicUser;
    private ILinkMicCallback mCallback;

    public AnchorLinkMicPresent(Context context, ILiveInfoManager liveInfoManager, ILinkMicCallback l) {
        mContext = context;
        mLiveInfoManager = liveInfoManager;
        mCallback = l;
        initDialog();
    }

    @Override
    public void showDialog() {
        // initDialog builds a dialog only when none exists yet, so repeated calls show the same
        // dialog.
        if (mDialog == null) initDialog();
        mDialog.show();
    }

    @Override
    public void refreshLinkMicUsers(List<User> users) {
        // In the empty case the adapter is not updated, so it keeps the previous rows while they
        // are hidden behind the hint.
        if (users == null || users.isEmpty()) {
            refreshNullPeopleInfo();
        } else {
            if (mBinding != null) {
                mBinding.ivNoUserHint.setVisibility(View.GONE);
                mBinding.rcyvUserInfo.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(users);
        }
        // A null list counts as zero and produces the "no user" title.
        refreshTitle(users == null ? 0 : users.size());
    }

    @Override
    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void refreshViewWhenLinkMicStart() {
        mDialog.dismiss();
    }

    @Override
    public void notifySeverStopLinkMic(String liveId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("liveRoomId", liveId);
        post(getUrl(URL_LIVE_MEETING_FINISH), parameters, mContext);
    }

    private void linkMic() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("liveRoomId", mLiveInfoManager.getLiveId());
        // An empty string is sent when no user has been picked.
        parameters.put("userId", mLinkMicUser == null ? "" : mLinkMicUser.getUserID());
        post(getUrl(URL_AGREE_LINK_MIC), parameters, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel data) throws JSONException, RemoteException {
        if (url.contains(URL_AGREE_LINK_MIC)) {
            // Boolean.valueOf returns true only for the text "true", ignoring case; any other
            // value, including null, leaves the dialog open and skips the callback.
            boolean result = Boolean.valueOf(data.getData());
            if (result) {
                if (mCallback != null) mCallback.onServerAgreeLinkMic(mLinkMicUser);
                refreshViewWhenLinkMicStart();
            }
        }
        // Subclass handling runs before the base handler here, unlike the other presenters, which
        // call super first.
        super.onSucceed(url, data);
    }

    @Override
    public void onFailure(String url, ResultModel data) {
        if (url.contains(URL_AGREE_LINK_MIC)) {
            Toast.makeText(mContext, data.getMessage(), 0).show();
        } else if (url.contains(URL_LIVE_MEETING_FINISH)) {
            Toast.makeText(mContext, data.getMessage(), 0).show();
        }
        super.onFailure(url, data);
    }

    private void initDialog() {
        if (mDialog == null) {
            // Inflated with no parent, so the root view is attached only through setContentView.
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_anchor_link_mic, null, false);
            mDialog = new Dialog(mContext, R.style.Dialog_Bottom);
            mDialog.setContentView(mBinding.getRoot());
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mBinding.rcyvUserInfo.setLayoutManager(manager);
            mAdapter = new LinkMicUsersAdapter(true);
            mAdapter.setCallBack(this);
            mBinding.rcyvUserInfo.setAdapter(mAdapter);
        }
    }

    /**
     * Counts below 1 show the "no user" string; otherwise the count goes into the formatted string
     * resource, which is then parsed as HTML. For example, 42 shows as "42", and 150 becomes
     * "150+" because the count itself is kept and a plus is added.
     */
    private void refreshTitle(int applyLinkMicNum) {
        if (mBinding != null) {
            if (applyLinkMicNum < 1) {
                mBinding.tvTitle.setText(R.string.no_user_apply_link_mic);
            } else {
                String num = applyLinkMicNum > 99 ? applyLinkMicNum + "+" : String.valueOf(applyLinkMicNum);
                mBinding.tvTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.how_many_user_link_mic), num)));
            }
        }
    }

    private void refreshNullPeopleInfo() {
        if (mBinding != null) {
            mBinding.ivNoUserHint.setVisibility(View.VISIBLE);
            mBinding.rcyvUserInfo.setVisibility(View.GONE);
        }
    }

    public interface ILinkMicCallback {
        void onServerAgreeLinkMic(User user);
    }

    /**
     * Called by the adapter when a list item asks to link; it stores the user before posting so
     * onSucceed can hand that same user on.
     */
    @Override
    public void onUserLinkMic(User user) {
        mLinkMicUser = user;
        linkMic();
    }
}
