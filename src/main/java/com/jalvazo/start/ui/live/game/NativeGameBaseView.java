/*
 * Base FrameLayout for in-stream game views that supplies shared display helpers and
 * attachment-bound hooks. While the view is attached, it listens for a local broadcast and
 * forwards it to onRefreshGameCoin, which subclasses may override. Detaching unregisters the
 * receiver and closes any recharge dialog this view opened. Static helpers format odds, index
 * values and bet amounts as text. getRootLayout walks up the parent chain to the view with id
 * root_view so that game gestures can be toggled there.
 */
package com.jalvazo.start.ui.live.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.LiveViewRootLayout;
import com.jalvazo.start.ui.live.presenter.LiveRechargePresenter;
import com.thinkdit.lib.util.L;

import java.text.DecimalFormat;

public abstract class NativeGameBaseView extends FrameLayout {

    private static final String TAG = "NativeGameBaseView";

    private static final String NUMBER_END = ".00";
    protected String mAnchorId;
    protected String mLiveId;
    private boolean mIsAttached = false;
    private LiveViewRootLayout mRootLayout;
    private LiveRechargePresenter mLiveRechargePresenter;

    private static DecimalFormat sDecimalFormat = null;

    public NativeGameBaseView(@NonNull Context context) {
        this(context, null);
    }

    public NativeGameBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeGameBaseView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void setLiveData(String aid, String lid) {
        mAnchorId = aid;
        mLiveId = lid;
    }

    /**
     * Assigned in the three-argument constructor, to which the other two constructors delegate, so
     * it is set before any attach.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_notify_gamecoinrefresh".equals(action)) {
                onRefreshGameCoin();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttached = true;
        // Registering here and unregistering in onDetachedFromWindow ties the receiver's lifetime
        // to the view's window attachment.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver,
                new IntentFilter("action_notify_gamecoinrefresh"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttached = false;
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);

        if (mLiveRechargePresenter != null) {
            mLiveRechargePresenter.hideDialog();
            mLiveRechargePresenter = null;
        }
    }

    public void onRefreshGameCoin() {

    }

    public void showReward() {
        // Opens the reward screen through a scheme link only when the current user's id differs
        // from mAnchorId.
        if (!TextUtils.equals(mAnchorId, UserInfoManager.getManager(getContext()).getUserId())) {
            SchemeManager.getInstance().jumpToActivity(getContext(), SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/goReward");
        }
    }

    public boolean isAttached() {
        return mIsAttached;
    }

    public void showExchangeDialog() {
        // A new presenter is created only when no dialog is showing, so a call while one is open
        // does nothing.
        if (mLiveRechargePresenter == null || !mLiveRechargePresenter.isShowing()) {
            mLiveRechargePresenter = null;
            mLiveRechargePresenter = new LiveRechargePresenter(getContext(), 3);
            mLiveRechargePresenter.showDialog();
        }
    }

    public void onViewStatusChange(boolean isShow) {

    }

    /**
     * Treats index as hundredths. For example, 12345 gives "123.45", while 500 gives "5.00", which
     * is trimmed to "5" and then padded to "05". The padding applies only to one-character results
     * after trimming.
     */
    public static String formatIndexData(long index) {
        String dataStr = null;
        if (sDecimalFormat == null) {
            sDecimalFormat = new DecimalFormat("##0.00");
        }
        dataStr = sDecimalFormat.format(index / 100f);
        if (dataStr.endsWith(NUMBER_END)) {
            dataStr = dataStr.substring(0, dataStr.length() - NUMBER_END.length());
        }
        if (dataStr.length() == 1) {
            dataStr = "0" + dataStr;
        }
        return dataStr;
    }

    public static String formatOddsString(long odds) {
        // Adds 100 before scaling. Odds 150 give 2.5 and the text "x2.5", and odds 100 give 2.0
        // and the text "x2". Results that are not whole numbers use one decimal place.
        float realOddsF = (odds + 100f) / 100f;
        int realOddsI = (int) realOddsF;
        L.d(TAG, realOddsF + "=" + realOddsI);
        String s;
        if (realOddsF == realOddsI) {
            s = "x" + realOddsI;
        } else {
            DecimalFormat fnum = new DecimalFormat("##0.0");
            s = "x" + fnum.format(realOddsF);
        }

        return s;
    }

    public static String formatOddsStringNotAdd(long odds) {
        // The same without the +100 and with up to two decimals. For example, 250 gives "2.50",
        // whose trailing zero is cut to give "x2.5"; 125 gives "x1.25"; and 300 gives "x3".
        float realOddsF = odds / 100f;
        int realOddsI = (int) realOddsF;
        L.d(TAG, realOddsF + "=" + realOddsI);
        String s;
        if (realOddsF == realOddsI) {
            s = "x" + realOddsI;
        } else {
            DecimalFormat fnum = new DecimalFormat("##0.00");
            String result = fnum.format(realOddsF);// 如果是x.x0还需要格式化
            if (result.endsWith("0")) {
                result = result.substring(0, result.length() - 1);
            }
            s = "x" + result;
        }
        return s;
    }

    /**
     * Pairs bets with views by index. Each matched view gets the bet as its tag (a Long) and its
     * formatted text, and views beyond the end of the bets array are hidden. Bets beyond the last
     * view are ignored, and this method never makes a hidden view visible again.
     */
    public static void initBetItemViews(@NonNull long[] bets, TextView... betViews) {
        if (bets != null) {
            int viewCount = betViews.length;
            int dataCount = bets.length;
            TextView view;
            for (int i = 0; i < viewCount; i++) {
                view = betViews[i];
                if (i < dataCount) {
                    long bet = bets[i];
                    view.setTag(bet);
                    view.setText(formatBetItemString(bet));
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Integer division truncates, so 999 gives "999", 1500 gives "1K" and 25000 gives "2W".
     * Negative bets take the first branch.
     */
    public static String formatBetItemString(long bet) {
        String result;
        if (bet < 1000) {
            result = String.valueOf(bet);
        } else if (bet >= 1000 && bet < 10000) {
            result = String.valueOf(bet / 1000) + "K";
        } else {
            result = String.valueOf(bet / 10000) + "W";
        }
        return result;
    }

    public LiveViewRootLayout getRootLayout() {
        // Cached once the lookup finds the root. A null result, for example before the view sits
        // under root_view, is retried on the next call.
        if (mRootLayout == null) {
            mRootLayout = (LiveViewRootLayout) findRootView(this);
        }
        return mRootLayout;
    }

    public void setGameGestureEnable(boolean enable) {
        // Uses the cached field directly, so it has no effect until getRootLayout has found the
        // root at least once.
        if (mRootLayout != null) {
            mRootLayout.setGameGestureEnable(enable);
        }
    }

    /**
     * Recurses up through ViewGroup parents until one has the id root_view, and returns null when
     * the chain ends without it.
     */
    private ViewGroup findRootView(ViewGroup view) {
        ViewGroup parant = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        if (parant != null) {
            if (parant.getId() != R.id.root_view) {
                parant = findRootView(parant);
            }
        } else {
            parant = null;
        }
        return parant;
    }
}
