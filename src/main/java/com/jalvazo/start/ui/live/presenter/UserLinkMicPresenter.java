/*
 * Drives the bottom dialog where a viewer applies to link mic with the anchor. The dialog and its
 * binding are built once, in initDialog. The apply button disables itself when clicked and posts
 * either apply or cancel depending on its selected state; the success or failure handler enables
 * it again. The selected state is the client's record of a pending application. It flips only when
 * the server returns true, or when a link starts while an application is pending.
 * refreshLinkMicUsers switches between the anchor card and the horizontal list of users, and
 * updates the title count.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.DialogUserLinkMicBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.live.adapter.LinkMicUsersAdapter;
import com.jalvazo.start.ui.live.listener.ILinkMicInterface;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class UserLinkMicPresenter extends BasePresenter implements ILinkMicInterface {
    private final String URL_CANCEL_APPLY = "/live/meeting/cancel";
    private final String URL_APPLY_LINK_MIC = "/live/meeting/apply";
    private final String URL_LIVE_MEETING_FINISH = "/live/meeting/finish";
    /**
     * Checked only for apply requests in onFailure.
     */
    private final String ERROR_CODE_NO_PERMISSION = "LV31";
    private Dialog mDialog;
    private DialogUserLinkMicBinding mBinding;
    private LinkMicUsersAdapter mAdapter;
    private Context mContext;
    private User mAnchorInfo;
    private ILiveInfoManager mLiveInfoManager;
    private StarTDialog mHintDialog;//提示信息的Dialog

    public UserLinkMicPresenter(Context context, ILiveInfoManager liveInfoManager) {
        mContext = context;
        mLiveInfoManager = liveInfoManager;
        initDialog();
    }

    @Override
    public void showDialog() {
        // The constructor already builds the dialog, so it is rebuilt here only if it is still
        // null.
        if (mDialog == null) {
            initDialog();
        }
        mDialog.show();
    }

    @Override
    public void refreshLinkMicUsers(List<User> linkMicUsers) {
        // A null or empty list shows the anchor card, and the adapter is not updated, so it keeps
        // its previous data hidden.
        if (linkMicUsers == null || linkMicUsers.isEmpty()) {
            refreshAnchorInfo();
        } else {
            if (mBinding != null) {
                mBinding.rlAnchorInfo.setVisibility(View.GONE);
                mBinding.rcyvUserInfo.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(linkMicUsers);
        }
        // The title counts the list size, and a null list counts as 0.
        refreshTitle(linkMicUsers != null ? linkMicUsers.size() : 0);
    }

    private void applyLinkMic() {
        Map<String, Object> map = new HashMap<>();
        map.put("liveRoomId", mLiveInfoManager.getLiveId());
        map.put("userId", UserInfoManager.getManager(mContext).getUserId());
        // Selected means an application is pending, so a click sends cancel. Both requests carry
        // the same room and user ids.
        if (mBinding.tvApplyLinkMic.isSelected()) {
            post(getUrl(URL_CANCEL_APPLY), map, mContext);
        } else {
            post(getUrl(URL_APPLY_LINK_MIC), map, mContext);
        }
    }

    @Override
    public void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void refreshViewWhenLinkMicStart() {
        // There is no null check, so this relies on the dialog built in the constructor.
        mDialog.dismiss();
        //当连线开始，处于取消状态的连线按钮恢复为申请状态
        if (mBinding != null && mBinding.tvApplyLinkMic.isSelected()) {
            // Here it always flips selected to unselected, which restores the apply text.
            refreshApplyLinkMicBtn();
        }
    }

    @Override
    public void notifySeverStopLinkMic(String id) {
        Map<String, Object> map = new HashMap<>();
        // Uses the room id passed in, not the one from mLiveInfoManager.
        map.put("liveRoomId", id);
        post(getUrl(URL_LIVE_MEETING_FINISH), map, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel model) throws JSONException, RemoteException {
        if (url.contains(URL_APPLY_LINK_MIC) || url.contains(URL_CANCEL_APPLY)) {
            // Boolean.valueOf is true only for "true" (any case). Null or any other data leaves
            // the button state unchanged, but the button is still enabled again below.
            if (Boolean.valueOf(model.getData())) {
                refreshApplyLinkMicBtn();
            }
            mBinding.tvApplyLinkMic.setEnabled(true);
        }
        super.onSucceed(url, model);
    }

    private void refreshApplyLinkMicBtn() {
        // This is a plain toggle, so it must run once for each confirmed change, or the text and
        // the server state drift apart.
        mBinding.tvApplyLinkMic.setSelected(!mBinding.tvApplyLinkMic.isSelected());
        if (mBinding.tvApplyLinkMic.isSelected()) {
            mBinding.tvApplyLinkMic.setText(R.string.link_mic_cancel);
        } else {
            mBinding.tvApplyLinkMic.setText(R.string.i_wanner_link_mic);
        }
    }

    @Override
    public void onFailure(String url, ResultModel model) {
        if (url.contains(URL_APPLY_LINK_MIC) && TextUtils.equals(model.getCode(), ERROR_CODE_NO_PERMISSION)) {
            // 申请连麦，需要贵族的权限
            if (mHintDialog == null) {
                mHintDialog = new StarTDialog(mContext, null);
                mHintDialog.setBtnOkCallback(() -> {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant.URL_PREROGATIVECENTER);
                    mContext.startActivity(intent);
                    return true;
                });
            }
            // Enabled again before the hint shows, so the user can retry after gaining permission.
            mBinding.tvApplyLinkMic.setEnabled(true);
            mHintDialog.show(model.getMessage(), mContext.getString(R.string.no_permission_dialog_btn),
                    mContext.getString(R.string.common_cancle));
        } else {
            // Only apply or cancel failures touch the button; a failed finish request only shows a
            // toast.
            if (url.contains(URL_APPLY_LINK_MIC) || url.contains(URL_CANCEL_APPLY)) {
                mBinding.tvApplyLinkMic.setEnabled(true);
            }
            Toast.makeText(mContext, model.getMessage(), 0).show();
        }
        super.onFailure(url, model);
    }

    private void initDialog() {
        if (mDialog == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_user_link_mic, null, false);
            mDialog = new Dialog(mContext, R.style.Dialog_Bottom);
            mDialog.setContentView(mBinding.getRoot());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mBinding.rcyvUserInfo.setLayoutManager(layoutManager);
            mAdapter = new LinkMicUsersAdapter(false);
            mBinding.rcyvUserInfo.setAdapter(mAdapter);
            //连线点击监听
            mBinding.tvApplyLinkMic.setOnClickListener((view) -> {
                // Stays disabled until onSucceed or onFailure answers, which blocks a second post
                // for the same click.
                mBinding.tvApplyLinkMic.setEnabled(false);
                applyLinkMic();
            });
        }
    }

    private void refreshTitle(int applyLinkMicNum) {
        if (mBinding != null) {
            // For example, 0 shows link_mic_with_anchor, 5 shows "5", and 120 shows "120+". The
            // text is formatted into how_many_user_link_mic and parsed as HTML.
            if (applyLinkMicNum < 1) {
                mBinding.tvTitle.setText(R.string.link_mic_with_anchor);
            } else {
                String num = applyLinkMicNum > 99 ? String.valueOf(applyLinkMicNum) + "+" : String.valueOf(applyLinkMicNum);
                mBinding.tvTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.how_many_user_link_mic), num)));
            }
        }
    }

    private void refreshAnchorInfo() {
        // The anchor is fetched once and cached, so later calls show the first anchor returned.
        if (mAnchorInfo == null) {
            mAnchorInfo = mLiveInfoManager.getAnchorInfo();
        }
        if (mBinding != null) {
            mBinding.rlAnchorInfo.setVisibility(View.VISIBLE);
            mBinding.rcyvUserInfo.setVisibility(View.GONE);
            // Requires getAnchorInfo to have returned a user; a null there would throw on this
            // line.
            ImageLoadUtil.loadUserAvatar56(mBinding.ivAnchorHead, mAnchorInfo.getAvatarUrl());
            mBinding.tvAnchorNickname.setText(mAnchorInfo.getNickname());
            mBinding.setNobilityRole(mAnchorInfo.getNobilityRole());
        }
    }
}
