/*
 * Routes web-panel commands from a live room to one of several display slots: activity panels go
 * to ActivityInfoPresenter, a bottom float web goes to LiveWebview2Helper, and game webs go into
 * one game fragment hosted in either the bottom-game or the full-game container. onWebControl
 * dispatches by web ID and records the last float or game ID in mWebId, so the game button's click
 * can toggle the matching panel. Status changes from the root view and from the helper's window
 * callbacks come back through onWebStatusChange, which updates the header, chat highlight and
 * guide and forwards the change to the host activity when it listens. setFragmentLiveViewBinding
 * must run before onWebControl, onWebStatusChange or onClick, since they all dereference the
 * binding.
 */
package com.jalvazo.start.ui.live.presenter;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentLiveViewBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.LiveStat;
import com.jalvazo.start.ui.live.LiveViewFragment;
import com.jalvazo.start.ui.live.LiveWebBaseFragment;
import com.jalvazo.start.ui.live.LiveWebview2Helper;
import com.jalvazo.start.ui.live.NativeGameFragment;
import com.jalvazo.start.ui.live.WebExpansionFragment;
import com.jalvazo.start.ui.live.egret.EgretGameFragment;
import com.jalvazo.start.ui.live.egret.EgretGameUtils;
import com.jalvazo.start.ui.live.egret.EgretSupportList;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.listener.OnLiveViewCallback;
import com.jalvazo.start.ui.live.listener.OnWebStatusListener;
import com.jalvazo.start.ui.live.model.GuideItem;
import com.jalvazo.start.ui.live.model.WebInfo;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

public class WebsPresenter implements OnWebStatusListener, IWindowChangeListener,
        View.OnClickListener {

    private static final String TAG = "webs";
    /**
     * Preference flag set to true every time the game button is clicked.
     */
    private static final String SAVE_KEY_WEBGANMEBTNTIPS = "SAVE_KEY_WEB_GAME_BUTTON_TIPS";

    /**
     * Set only when the host activity implements the listener, so it may stay null and is
     * null-checked before use.
     */
    private OnWebStatusListener mOnWebStatusListener;
    private IWindowChangeListener mIWindowChangeListener;
    private OnLiveViewCallback mOnLiveViewCallback;
    private FragmentLiveViewBinding mFragmentLiveViewBinding;
    private LiveViewFragment mLiveViewFragment;

    /**
     * The single game fragment in use, shared by the bottom and full containers; null while no
     * game is shown.
     */
    private LiveWebBaseFragment mWebFragment;
    private LiveWebview2Helper mLiveWeb2Helper;
    private ActivityInfoPresenter mActivityInfoPresenter;
    /**
     * Stays -1 until a float or game web is shown, then holds the last shown ID of 2, 4 or 5.
     * Hiding does not reset it, and onClick does nothing for -1.
     */
    private int mWebId = -1;

    /**
     * Passes this presenter to the helper as its second argument.
     */
    public WebsPresenter(LiveViewFragment liveViewFragment, IWindowChangeListener iWindowChangeListener,
                         OnLiveViewCallback onLiveViewCallback) {
        this.mLiveViewFragment = liveViewFragment;
        mOnLiveViewCallback = onLiveViewCallback;
        mIWindowChangeListener = iWindowChangeListener;

        Activity activity = liveViewFragment.getActivity();
        if (activity instanceof OnWebStatusListener)
            mOnWebStatusListener = (OnWebStatusListener) activity;
        mLiveWeb2Helper = new LiveWebview2Helper(getActivity(), this);
        mActivityInfoPresenter = new ActivityInfoPresenter(liveViewFragment);
    }

    private Activity getActivity() {
        return mLiveViewFragment.getActivity();
    }

    /**
     * Registers this presenter as the root view's status listener and as the game button's click
     * handler, and gives the activity presenter its two containers.
     */
    public void setFragmentLiveViewBinding(FragmentLiveViewBinding fragmentLiveViewBinding) {
        mFragmentLiveViewBinding = fragmentLiveViewBinding;
        mFragmentLiveViewBinding.rootView.setOnWebStatusListener(this);
        mFragmentLiveViewBinding.ibtnLiveGameView.setOnClickListener(this);
        mActivityInfoPresenter.setLayout(mFragmentLiveViewBinding.flActivityinfoContent,
                mFragmentLiveViewBinding.flActivityinfoContent8);
    }

    public void onResume() {
        if (mLiveWeb2Helper != null) {
            mLiveWeb2Helper.onResume();
        }
        mActivityInfoPresenter.onResume();
    }

    public void onPause() {
        if (mLiveWeb2Helper != null) {
            mLiveWeb2Helper.onPause();
        }
        mActivityInfoPresenter.onPause();
    }

    public void onDestroy() {
        mLiveWeb2Helper.destroy();
        mActivityInfoPresenter.onDestroy();
    }

    /**
     * Resets the float web helper and lets the activity presenter react to the new orientation.
     */
    public void onScreenOrientationChanged() {
        mLiveWeb2Helper.reset();
        mActivityInfoPresenter.onScreenOrientationChanged();
    }

    /**
     * showType 1 means show and any other value hides. IDs 1, 7 and 8 go to the activity
     * presenter, 2 to the float web, 5 to the bottom game and 4 to the full game; a null webInfo
     * or any other ID is ignored.
     */
    public void onWebControl(final WebInfo webInfo, final int showType, final boolean forceOpen) {
        L.d(TAG, "" + (webInfo != null ? webInfo.getWebID() : "") + "," + showType + "," + forceOpen);
        String userId = UserInfoManager.getManager(getActivity()).getUserId();
        // For IDs 1, 7, 8 and 2, both show and hide pass only when there is no receiver, no
        // logged-in user, or the logged-in user is the receiver; game IDs 4 and 5 skip this check.
        if (webInfo != null && (webInfo.getWebID() == 1
                || webInfo.getWebID() == 7
                || webInfo.getWebID() == 8)) {//活动
            // 未指定接收者、未登录或当前用户就是接收者时才展示
            if (webInfo == null || webInfo.getReceiverInfo() == null
                    || StringUtil.isNullorEmpty(userId) || userId.equals(webInfo.getReceiverInfo().getUserID()))
                mActivityInfoPresenter.setActivityInfoWeb(webInfo.getWebID(), webInfo.getUrl(), showType == 1);
        } else if (webInfo != null && webInfo.getWebID() == 2) {//浮层
            // 未指定接收者、未登录或当前用户就是接收者时才展示
            if (webInfo == null || webInfo.getReceiverInfo() == null
                    || StringUtil.isNullorEmpty(userId) || userId.equals(webInfo.getReceiverInfo().getUserID())) {
                setBottomFloatWeb(webInfo.getUrl(), showType == 1);
                updateGameButton(showType == 1);
                mWebId = webInfo.getWebID();
            }
        } else if (webInfo != null && webInfo.getWebID() == 5) {//底部游戏
            // The ratio defaults to 9/16 = 0.5625. If the panel aspect ratio is "0.75", ratio
            // becomes 0.75; if it is "abc", Float.valueOf throws, the error is logged and 0.5625
            // is kept.
            boolean isGameShow = showType == 1;
            setBottomGameView(webInfo, isGameShow);

            float ratio = 9f / 16f;
            if (isGameShow) {
                try {
                    String sRatio = null;
                    if (webInfo.getPannelParam() != null)
                        sRatio = webInfo.getPannelParam().getAspectRatio();
                    L.d(TAG, "web ratio " + sRatio);
                    if (!StringUtil.isNullorEmpty(sRatio)) ratio = Float.valueOf(sRatio).floatValue();
                } catch (Exception e) {
                    L.e(TAG, "web ratio parse error", e);
                }
            }
            // Runs after the fragment has been placed or removed, passing the ratio even when the
            // game is being hidden.
            mFragmentLiveViewBinding.rootView.updateBottomGameWeb(isGameShow, ratio);

            // forceOpen only matters when showing. Hiding always collapses the panel and
            // re-enables game gestures.
            if (forceOpen && isGameShow) {
                // 自动展开底部游戏
                mLiveViewFragment.hideInputView();
                mFragmentLiveViewBinding.rootView.expandBottomGameView();
            } else if (!isGameShow) {
                mFragmentLiveViewBinding.rootView.setGameGestureEnable(true);
                mFragmentLiveViewBinding.rootView.collapseBottomGameView();
            }
            updateGameButton(isGameShow);
            mWebId = webInfo.getWebID();
        } else if (webInfo != null && webInfo.getWebID() == 4) {//全屏游戏
            boolean isGameShow = showType == 1;
            setFullGameView(webInfo, isGameShow);

            // Same flow as the bottom game, but with no aspect ratio.
            mFragmentLiveViewBinding.rootView.updateFullGameWeb(isGameShow);

            if (forceOpen && isGameShow) {
                // 自动展开全屏游戏
                mLiveViewFragment.hideInputView();
                mFragmentLiveViewBinding.rootView.expandFullGameView();
            } else if (!isGameShow) {
                mFragmentLiveViewBinding.rootView.collapseFullGameView();
            }
            updateGameButton(isGameShow);
            mWebId = webInfo.getWebID();
        }
    }

    /**
     * Only ID 2 goes to the float web; everything else, including a null webInfo, goes to the
     * activity presenter.
     */
    public void onInjectWebData(WebInfo webInfo, String jsonObject) {
        if (webInfo != null && webInfo.getWebID() == 2) {
            mLiveWeb2Helper.injectDataToWeb(jsonObject);
        } else {
            mActivityInfoPresenter.onInjectWebData(webInfo, jsonObject);
        }
    }

    /**
     * The gift panel is hidden only when the float web opens. The helper also gets the current
     * live and anchor IDs.
     */
    private void setBottomFloatWeb(String url, boolean isShow) {
        if (isShow)
            mOnLiveViewCallback.hideGift();
        mLiveWeb2Helper.setWeb2(url, isShow, mLiveViewFragment.getLiveInfoManager().getLiveId(),
                mLiveViewFragment.getLiveInfoManager().getAnchorId());
    }

    private void setBottomGameView(WebInfo webInfo, boolean isShow) {
        updateWebFragment(R.id.fl_bottom_game, webInfo, isShow);
    }

    private void setFullGameView(WebInfo webInfo, boolean isShow) {
        updateWebFragment(R.id.fl_fullgame, webInfo, isShow);
    }

    /**
     * On show, picks the engine: NATIVE when the game code exists natively, EGRET when the device
     * supports it and the game data is ready, otherwise a WebExpansionFragment.
     */
    private void updateWebFragment(int containViewId, WebInfo webInfo, boolean isShow) {
        if (isShow) {
            mFragmentLiveViewBinding.rootView.setGameGestureEnable(true);
            // While a fragment exists, a new show request neither builds nor moves it; only a
            // WebExpansionFragment receives the new webInfo.
            if (mWebFragment == null) {
                boolean isEgretSupport = EgretSupportList.isEgretSupport();
                L.d(TAG, "egretSupport =" + isEgretSupport + "," + Build.MANUFACTURER + "," + Build.MODEL);
                if (webInfo.getPannelParam() != null) {
                    String engineType = webInfo.getPannelParam().getEngineType();
                    if (TextUtils.equals("NATIVE", engineType)
                            && NativeGameFragment.isExistNativeGame(webInfo.getPannelParam().getGameCode())) {
                        mWebFragment = NativeGameFragment.getGameFrament(webInfo);
                    } else if (TextUtils.equals("EGRET", engineType)
                            && isEgretSupport
                            && EgretGameUtils.checkEgretGameDataReady(webInfo)) {
                        mWebFragment = EgretGameFragment.getGameFrament(webInfo);
                    }
                }
                // native,egret 不匹配时用web
                if (mWebFragment == null) {
                    mWebFragment = WebExpansionFragment.getWebFrament(webInfo);
                }

                FragmentTransaction fragmentTransaction = mLiveViewFragment.getFragmentManager().beginTransaction();
                fragmentTransaction.replace(containViewId, mWebFragment);
                // commitAllowingStateLoss lets the transaction go through even after the host has
                // saved its state, where a plain commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                if (mWebFragment instanceof WebExpansionFragment)
                    ((WebExpansionFragment) mWebFragment).setWebInfo(webInfo);
            }
        } else {
            if (mWebFragment != null) {
                // Egret is stopped before its fragment is removed.
                if (mWebFragment instanceof EgretGameFragment) {
                    ((EgretGameFragment) mWebFragment).stopEgret();
                }
                FragmentTransaction fragmentTransaction = mLiveViewFragment.getFragmentManager().beginTransaction();
                fragmentTransaction.remove(mWebFragment);
                fragmentTransaction.commitAllowingStateLoss();
                // Cleared so the next show builds a new fragment for whatever engine fits then.
                mWebFragment = null;
            }
        }
    }

    /**
     * For example, webID 4 opening fades the header and related anchors to alpha 0 over 200 ms,
     * and closing fades them back to 1. The button's selected state and the fragment notice apply
     * to every webID.
     */
    @Override
    public void onWebStatusChange(int webID, boolean open) {
        mFragmentLiveViewBinding.ibtnLiveGameView.setSelected(open);

        if (mWebFragment != null)
            mWebFragment.onWebStatusChange(open);

        if (webID == 4) {//全屏游戏时，隐藏头部和相关主播
            mFragmentLiveViewBinding.rlHead.animate().setDuration(200).
                    alpha(open ? 0f : 1f).start();

            mFragmentLiveViewBinding.rlRelatedAnchors.animate().setDuration(200).
                    alpha(!open ? 1f : 0f).start();

            mLiveViewFragment.showChatList();
        }
        // Any close also dismisses the game guide and reports the game stat with false.
        if (!open)
            updateGameBtnTips(false);

        // For the bottom game, chat items receive !open, so opening passes false and closing
        // passes true.
        if (webID == 5 && mLiveViewFragment.getChatListAdapter() != null) {
            mLiveViewFragment.getChatListAdapter().seAllItemHighLight(!open);
        }

        if (mOnWebStatusListener != null) {
            mOnWebStatusListener.onWebStatusChange(webID, open);
        }
    }

    /**
     * Forwards first, then calls onWebStatusChange with -1, so only its ID-independent steps run:
     * the button state, the fragment notice, the tips on close and the activity forward.
     */
    @Override
    public void onWindowChange(boolean isOpen, int height) {
        if (mIWindowChangeListener != null) {
            mIWindowChangeListener.onWindowChange(isOpen, height);
        }
        onWebStatusChange(-1, isOpen);
    }

    /**
     * The anchor flag is true only when the button is shown and the logged-in user ID equals the
     * room's anchor ID.
     */
    private void updateGameButton(boolean isShow) {
        mFragmentLiveViewBinding.ibtnLiveGameView.setVisibility(isShow ? View.VISIBLE : View.GONE);

        String userId = UserInfoManager.getManager(mLiveViewFragment.getActivity()).getUserId();
        boolean isAnchorLaunchGame = isShow && userId != null
                && userId.equals(mLiveViewFragment.getLiveInfoManager().getAnchorId());
        mFragmentLiveViewBinding.setIsAnchorLaunchGame(isAnchorLaunchGame);
        updateGameBtnTips(isShow);
    }

    /**
     * Reports the stat on every call, for both show and hide.
     */
    private void updateGameBtnTips(boolean isShow) {
        LiveStat.reportLiveRoomGame(mLiveViewFragment.getActivity(), mLiveViewFragment.getLiveInfoManager().getLiveId(), isShow);
        if (isShow) {
            // Showing waits for the button bar's next global layout, so the guide appears after
            // the bar is laid out. The listener removes itself after one run, so each call shows
            // the guide at most once.
            mFragmentLiveViewBinding.frameLiveViewBtns.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (mLiveViewFragment.getGuidePresenter() != null) {
                                mLiveViewFragment.getGuidePresenter().showDynamicGuide(GuideItem.GAME_GUIDE);
                            }
                            mFragmentLiveViewBinding.frameLiveViewBtns.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
        } else {
            if (mLiveViewFragment.getGuidePresenter() != null) {
                mLiveViewFragment.getGuidePresenter().dismissDynamicGuide(GuideItem.GAME_GUIDE);
            }
        }
    }

    /**
     * Toggles the panel that matches mWebId: the float web for 2, the bottom game for 5 and the
     * full game for 4.
     */
    @Override
    public void onClick(View v) {
        if (v == mFragmentLiveViewBinding.ibtnLiveGameView) {
            // Stores the click flag and dismisses the guide before toggling.
            SharePreferenceUtils.putBoolean(mFragmentLiveViewBinding.ibtnLiveGameView.getContext(), SAVE_KEY_WEBGANMEBTNTIPS, true);
            updateGameBtnTips(false);
            switch (mWebId) {
                case 2:
                    if (mLiveWeb2Helper.isShowing())
                        mLiveWeb2Helper.dismiss();
                    else
                        mLiveWeb2Helper.show();
                    break;

                case 5:
                    if (mFragmentLiveViewBinding.rootView.isBottomGameExpanded())
                        mFragmentLiveViewBinding.rootView.collapseBottomGameView();
                    else
                        mFragmentLiveViewBinding.rootView.expandBottomGameView();
                    break;

                case 4:
                    if (mFragmentLiveViewBinding.rootView.isFullGameExpanded())
                        mFragmentLiveViewBinding.rootView.collapseFullGameView();
                    else
                        mFragmentLiveViewBinding.rootView.expandFullGameView();
                    break;
            }
        }
    }
}
