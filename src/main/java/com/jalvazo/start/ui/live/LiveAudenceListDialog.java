/*
 * Presents a dialog covering 80 percent of the screen with three tabs of room users: audiences,
 * guards and admins, each backed by its own LiveGuardsListAdapter. switchView marks one tab
 * selected, asks LiveAudencePresenter for that list by anchor id and swaps in that tab's adapter;
 * the presenter later answers through the three result callbacks. Each result is stored in its
 * adapter whichever tab is open, but the prompt is updated only for the selected tab, so a late
 * answer for another tab cannot overwrite what is shown. Tapping a user closes the dialog and asks
 * the host activity to show that user's profile.
 */
package com.jalvazo.start.ui.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.DialogLiveUserListBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.live.adapter.LiveGuardsListAdapter;
import com.jalvazo.start.ui.live.listener.OnLiveViewCallback;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.model.LiveAudenceUser;
import com.jalvazo.start.ui.live.presenter.LiveAudencePresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 直播间观众列表界面
 */
public class LiveAudenceListDialog implements LiveAudencePresenter.ILiveAudenceCallback, View.OnClickListener,
        LiveGuardsListAdapter.OnUserItemClickListener {
    /**
     * Tab ids passed both to the adapters and to switchView; any other value makes switchView
     * clear every tab without loading a list.
     */
    public static final int TYPE_AUDIENCES = 0;
    public static final int TYPE_GUARDS = 1;
    public static final int TYPE_ADMINS = 2;

    private Activity mActivity;
    private Dialog mDialog;
    private DialogLiveUserListBinding mBinding;
    private OnLiveViewCallback mOnLiveViewCallback;
    private LiveAudencePresenter mLiveAudencePresenter;
    private PromptHelper mPromptHelper;
    private LiveGuardsListAdapter mAudiencesAdapter;
    private LiveGuardsListAdapter mGuardsAdapter;
    private LiveGuardsListAdapter mAdminsAdapter;
    private ILiveInfoManager mILiveInfoManager;

    public LiveAudenceListDialog(Activity activity, ILiveInfoManager infoManager) {
        this.mActivity = activity;
        this.mILiveInfoManager = infoManager;
        mLiveAudencePresenter = new LiveAudencePresenter(activity, this);
        mAudiencesAdapter = new LiveGuardsListAdapter(this, TYPE_AUDIENCES);
        mGuardsAdapter = new LiveGuardsListAdapter(this, TYPE_GUARDS);
        mAdminsAdapter = new LiveGuardsListAdapter(this, TYPE_ADMINS);
        // The host is used only if it implements OnLiveViewCallback; otherwise item taps just
        // close the dialog.
        if (activity instanceof OnLiveViewCallback) {
            mOnLiveViewCallback = (OnLiveViewCallback) activity;
        }
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mActivity, R.style.FullScreen_dialog);
        mBinding = DialogLiveUserListBinding.inflate(LayoutInflater.from(mActivity), null, false);
        mPromptHelper = new PromptHelper(mBinding.getRoot());
        mDialog.setContentView(mBinding.getRoot());
        DisplayMetrics d = mActivity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
        // Size is 80 percent of each display dimension, truncated; a 1080 by 1920 display gives
        // 864 by 1536 pixels.
        p.height = (int) ((d.heightPixels) * 0.8);
        p.width = (int) ((d.widthPixels) * 0.8);
        mDialog.getWindow().setAttributes(p);
        mBinding.close.setOnClickListener(this);
        mBinding.allAdmins.setOnClickListener(this);
        mBinding.allAudiences.setOnClickListener(this);
        mBinding.allGuards.setOnClickListener(this);
        mBinding.buyGuard.setOnClickListener(this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(mActivity));
        // Divider colour and thickness come from resources, and the dividers are drawn between the
        // rows of whichever adapter is attached.
        mBinding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(mActivity.getResources().getColor(R.color.bg_line))
                .sizeResId(R.dimen.line_height)
                .build());
    }

    public void show() {
        if (!mDialog.isShowing()) {
            // Every opening resets to the audiences tab and requests a fresh audience list, even
            // if another tab was open last time.
            switchView(TYPE_AUDIENCES);
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onAllAudenceListResult(List<LiveAudenceUser> users) {
        // Unlike the guard and admin results, this result never shows the empty prompt; it only
        // hides it while the audiences tab is selected.
        mAudiencesAdapter.setData(users);
        if (mBinding.allAudiences.isSelected()) {
            mPromptHelper.hidePrompt();
        }
    }

    @Override
    public void onGuardListResult(List<LiveAudenceUser> users) {
        mGuardsAdapter.setData(users);
        if (mBinding.allGuards.isSelected()) {
            if (mGuardsAdapter.getItemCount() > 0) {
                mPromptHelper.hidePrompt();
            } else {
                mPromptHelper.showPrompt(R.drawable.empty_no_guard, R.string.empty_guard_text);
            }
        }
    }

    @Override
    public void onManagerListResult(List<LiveAudenceUser> users) {
        mAdminsAdapter.setData(users);
        if (mBinding.allAdmins.isSelected()) {
            if (mAdminsAdapter.getItemCount() > 0) {
                mPromptHelper.hidePrompt();
            } else {
                mPromptHelper.showPrompt(R.drawable.empty_no_guard, R.string.empty_admin_text);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mBinding.close == v) {
            dismiss();
        } else if (mBinding.allAdmins == v) {
            switchView(TYPE_ADMINS);
        } else if (mBinding.allAudiences == v) {
            switchView(TYPE_AUDIENCES);
        } else if (mBinding.allGuards == v) {
            switchView(TYPE_GUARDS);
        } else if (mBinding.buyGuard == v) {
            Intent intent = new Intent(mActivity, WebActivity.class);
            // The URL carries the anchor id, the current user id, and 1 when the anchor is already
            // guarded or 0 otherwise.
            intent.putExtra("JUMP_WEB_VIEW_URL", UrlConstant
                    .getBuyGuardUrl(mILiveInfoManager.getAnchorId(),UserInfoManager.getManager(mActivity).getUserId(),
                            mILiveInfoManager.isGuardedAnchor() ? 1 : 0));
            mActivity.startActivity(intent);
        }
    }

    /**
     * All tabs are deselected and the prompt is hidden first, so only the target tab ends up
     * marked. The request is sent before the adapter is attached, and its result arrives later
     * through the callbacks above.
     */
    private void switchView(int toType) {
        mBinding.allAudiences.setSelected(false);
        mBinding.allAdmins.setSelected(false);
        mBinding.allGuards.setSelected(false);
        mPromptHelper.hidePrompt();
        if (toType == TYPE_AUDIENCES) {
            mBinding.allAudiences.setSelected(true);
            mLiveAudencePresenter.getSpectatorList(mILiveInfoManager.getAnchorId());
            mBinding.list.setAdapter(mAudiencesAdapter);
            mBinding.buyGuard.setVisibility(View.GONE);
        } else if (toType == TYPE_GUARDS) {
            // The buy-guard button is hidden when the current user is the anchor, and its label
            // reflects whether the anchor is already guarded.
            mBinding.buyGuard.setVisibility(TextUtils.equals(mILiveInfoManager.getAnchorId(),
                    UserInfoManager.getManager(mActivity).getUserId()) ? View.GONE : View.VISIBLE);
            mBinding.allGuards.setSelected(true);
            mLiveAudencePresenter.getGuardList(mILiveInfoManager.getAnchorId());
            mBinding.list.setAdapter(mGuardsAdapter);
            mBinding.buyGuard.setText(mILiveInfoManager.isGuardedAnchor() ? R.string.user_guarded : R.string.user_add_guard);
        } else if (toType == TYPE_ADMINS) {
            mBinding.buyGuard.setVisibility(View.GONE);
            mBinding.allAdmins.setSelected(true);
            mLiveAudencePresenter.getManagerList(mILiveInfoManager.getAnchorId());
            mBinding.list.setAdapter(mAdminsAdapter);
        }
    }

    @Override
    public void onUserItemClick(User user) {
        // The dialog closes before the profile is requested, even when there is no callback to
        // show it.
        dismiss();
        if (mOnLiveViewCallback != null) {
            mOnLiveViewCallback.showUserInfo(user.getId());
        }
    }
}
