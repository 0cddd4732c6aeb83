/*
 * Shows a bottom popup of share buttons and turns a tap into a ShareActivity launch for one
 * target, from either a host Activity or a Fragment. Before showing it, the caller supplies
 * content with setData (a business type and content id) or setLocalData (a prepared bean), and
 * each of these clears the other, so share always uses one form. show or show(View) opens the
 * popup and reports true to the window-change listener, and the dismiss listener reports false.
 * The host must forward onActivityResult so that ShareActivity can report the outcome through the
 * OnShareCallback methods, where only success closes the popup.
 */
package com.jalvazo.start.share;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalvazo.start.R;
import com.jalvazo.start.share.model.LocalShareContentBean;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.UIUtil;

public class ShareWindow implements View.OnClickListener, ShareActivity.OnShareCallback {

    public static final String TAG="share";
    /**
     * Set only by setLocalData; when it is non-null, share uses it instead of the type and id.
     */
    private LocalShareContentBean mLocalShareContentBean;
    private PopupWindow mPopupWindow;
    /**
     * Each constructor sets only one of these two hosts; getContext, share and show branch on
     * whether mActivity is non-null.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private String mBusinessType;
    private String mContentId;
    /**
     * Told true just before the popup opens and false from the dismiss listener.
     */
    private IWindowChangeListener mIWindowChangeListener;

    public interface IWindowChangeListener {
        void onWinwdowChange(boolean isShowing);
    }

    public void setWindowChangeListener(IWindowChangeListener listener) {
        mIWindowChangeListener = listener;
    }

    public ShareWindow(Activity activity) {
        mActivity = activity;
        init();
    }

    public ShareWindow(Fragment fragment) {
        mFragment = fragment;
        init();
    }

    /**
     * Runs once per instance from the constructor, so the host's context must already be
     * reachable: a Fragment must be attached or getContext returns null.
     */
    private void init() {
        mPopupWindow = new PopupWindow(getContext());
        mPopupWindow.setAnimationStyle(R.style.Share_window_Animation);
        // The height is a fixed 100 dp converted to pixels, and the width fills the screen.
        mPopupWindow.setHeight((int) UIUtil.dip2px(getContext(), 100));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);

        // A transparent background drawable is set because PopupWindow relies on a background to
        // close on outside touches and Back.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View contentView = View.inflate(getContext(), R.layout.layout_share, null);
        contentView.findViewById(R.id.share_weixin_circle)
                   .setOnClickListener(this);
        contentView.findViewById(R.id.share_wexin)
                   .setOnClickListener(this);

        // The QQ and QZone buttons get this listener only when the qq_share_enable resource is
        // true; otherwise both are hidden, so their click cases cannot fire.
        boolean isQQShareEnable = getContext().getResources()
                                              .getBoolean(R.bool.qq_share_enable);
        if (isQQShareEnable) {
            contentView.findViewById(R.id.share_qq)
                       .setOnClickListener(this);
            contentView.findViewById(R.id.share_qzone)
                       .setOnClickListener(this);
        } else {
            contentView.findViewById(R.id.share_qq)
                       .setVisibility(View.GONE);
            contentView.findViewById(R.id.share_qzone)
                       .setVisibility(View.GONE);
        }

        boolean isWeiboShareEnable = getContext().getResources()
                                                 .getBoolean(R.bool.weibo_share_enable);
        // The Weibo button follows the same rule, driven by weibo_share_enable.
        if (isWeiboShareEnable) {
            contentView.findViewById(R.id.share_sina)
                       .setOnClickListener(this);
        } else {
            contentView.findViewById(R.id.share_sina)
                       .setVisibility(View.GONE);
        }

        mPopupWindow.setContentView(contentView);
        // Runs on any close, whether from dismiss() or from the user, so the listener's false
        // pairs with the true sent by show.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (mIWindowChangeListener != null) {
                    mIWindowChangeListener.onWinwdowChange(false);
                }
            }
        });
    }

    public int getHeight() {
        return mPopupWindow.getHeight();
    }

    public Context getContext() {
        // With a Fragment host this is the fragment's current Activity, which is null while the
        // fragment is detached.
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    public void setData(String type, String id) {
        mBusinessType = type;
        mContentId = id;
        // The local bean is cleared so that share uses this type and id.
        mLocalShareContentBean = null;
    }

    public void setLocalData(LocalShareContentBean contentBean) {
        mLocalShareContentBean = contentBean;
        mBusinessType = null;
        mContentId = null;
    }

    @Override
    public void onClick(View v) {
        // share targets: 1 QQ, 2 QZone, 3 WeChat, 4 WeChat moments, 5 Weibo
        switch (v.getId()) {
            case R.id.share_weixin_circle:
                share(4);
                break;
            case R.id.share_wexin:
                share(3);
                break;
            case R.id.share_sina:
                share(5);
                break;
            case R.id.share_qq:
                share(1);
                break;
            case R.id.share_qzone:
                share(2);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses one of four startShare overloads. The host kind decides where the result returns,
     * and a non-null local bean takes precedence over type and id. Example: a Fragment host after
     * setData("x", "7") and a WeChat tap calls startShare(mFragment, "x", "7", 3).
     */
    private void share(int shareTarget) {
        if (mActivity != null) {
            if (mLocalShareContentBean != null) {
                ShareActivity.startShare(mActivity, mLocalShareContentBean, shareTarget);
            } else {
                ShareActivity.startShare(mActivity, mBusinessType, mContentId, shareTarget);
            }
        } else {
            if (mLocalShareContentBean != null) {
                ShareActivity.startShare(mFragment, mLocalShareContentBean, shareTarget);
            } else {
                ShareActivity.startShare(mFragment, mBusinessType, mContentId, shareTarget);
            }
        }
    }

    public void show() {
        // The isShowing guard keeps the listener from getting a second true for a popup that is
        // already open.
        if (!mPopupWindow.isShowing()) {
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWinwdowChange(true);
            }
            // Anchored to the host window's decor view at bottom centre with no offset.
            if (mActivity != null) {
                mPopupWindow.showAtLocation(mActivity.getWindow()
                                                     .getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (mFragment != null) {
                mPopupWindow.showAtLocation(mFragment.getActivity()
                                                     .getWindow()
                                                     .getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    public void show(View parent) {
        // Same as show(), but the caller chooses the anchor view.
        if (!mPopupWindow.isShowing()) {
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWinwdowChange(true);
            }
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * The host must call this from its own onActivityResult; the result is passed to
     * ShareActivity.handleShareResult with this window as the callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareActivity.handleShareResult(requestCode, data, this);
    }

    @Override
    public void onShareSuccess() {
        L.d(TAG, "shareSuccess");
        // Only success closes the popup; after a failure it stays open so another target can be
        // picked.
        dismiss();
    }

    @Override
    public void onShareFail() {
        L.d(TAG, "shareFail");
    }

    @Override
    public void onShareDataFail() {
        L.d(TAG, "shareDataFail");
    }

}
