/*
 * Runs a prize-claw mini-game view. A data manager is created on attach and sends server messages
 * to onPrizeClawGameDataReceiver, which fills the bet buttons, the shuffled prize rows and the
 * coin balance, and reveals the game after a successful login. Tapping the start button or the
 * prize row calls doUserBet, which takes the stake off the shown balance and starts the hook. The
 * hook's callbacks then lock the controls, pick the nearest prize when the hook reaches bottom and
 * send the bet, and the bet response hands the outcome back to the hook. When the clutch ends,
 * either a coin-flight animation plays before the balance updates or the balance is set at once,
 * while a 16 ms timer keeps the prize rows moving.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos.NTF_PC_BetItemList;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos.NTF_PC_GameItem;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos.NTF_PC_UserAccount;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos.PC_ItemInfo;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos.RSP_PC_BET;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos.RSP_PC_LoginServer;
import com.jalvazo.start.ui.live.game.NativeGameBaseView;
import com.jalvazo.start.ui.live.game.SampleAnimatorListener;
import com.jalvazo.start.ui.live.game.prizeclaw.data.PrizeClawGameDataManager;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PrizeClawGameView extends NativeGameBaseView implements View.OnClickListener,
        HookLayout.OnHookClutchlistener, GameCoinAnimationView.OnGameCoinAnimationListener,
        PrizeClawGameDataManager.OnPrizeClawGameEventListener{
    private static final String TAG = "PrizeClawGame";
    private final String CHECKURL = "/prize_claw/token/check-return-normal";
    private String mGameName;
    private View mGameLayout;
    /**
     * Window y of the hook layout's top, measured on the first win animation, where 0 means not
     * yet measured; it is subtracted from window coordinates to place points in the root layout
     * that holds the hook and the coin animation.
     */
    private int mStatusBarHeight = 0;
    private int[] mLocation = null;
    private PrizesLayoutView mPrizesLayoutView;
    private PrizesLayoutView mSmallPrizesLayoutView;
    private View mStartBtn;
    private View mCoinIconView;
    private Point mCoinIconViewCenterPoint;
    private GameCoinAnimationView mGameCoinAnimationView;
    private TextView mBetAmountView1;
    private TextView mBetAmountView2;
    private TextView mBetAmountView3;
    private TextView mBetAmountView4;
    private TextView mGameCoinView;
    private HookLayout mHookLayout;
    private ImageView mSmallDockerView;
    private PrizeClawGameDataManager mPrizeClawGameDataManager;

    private PrizeItemView mCurHitPrizeItemView;
    /**
     * Stake accepted by the last doUserBet, sent with the bet once the hook reaches the bottom.
     */
    private long mCurrentBetAmount;
    /**
     * Balance reported by the server, shown only when the clutch or the coin animation ends, so
     * the display does not run ahead of the animation.
     */
    private long mNextBalanceAmount;
    /**
     * Reward flag from the last bet response; 1 makes onGameCoinAnimationEnd call showReward once
     * and then reset it to 0.
     */
    private int mNextReward = 0;
    /**
     * Win amount from the last bet response, sent in the win broadcast.
     */
    private long mWinnum = 0;
    public PrizeClawGameView(@NonNull Context context) {
        this(context, null);
    }

    public PrizeClawGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrizeClawGameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mGameLayout = findViewById(R.id.game_layout);

        mPrizesLayoutView = (PrizesLayoutView) findViewById(R.id.prizes);
        mSmallPrizesLayoutView = (PrizesLayoutView) findViewById(R.id.small_prizes);
        mStartBtn = findViewById(R.id.prizeclaw_start);
        mStartBtn.setOnClickListener(this);
        mPrizesLayoutView.setOnClickListener(this);
        mSmallDockerView = (ImageView) findViewById(R.id.small_docker);
        mCoinIconView = findViewById(R.id.ove_ic_coin);
        mBetAmountView1 = (TextView) findViewById(R.id.btn_money1);
        mBetAmountView1.setOnClickListener(this);
        ToolsUtil.addViewTouchEffect(mBetAmountView1);
        mBetAmountView2 = (TextView) findViewById(R.id.btn_money2);
        mBetAmountView2.setOnClickListener(this);
        ToolsUtil.addViewTouchEffect(mBetAmountView2);
        mBetAmountView3 = (TextView) findViewById(R.id.btn_money3);
        mBetAmountView3.setOnClickListener(this);
        ToolsUtil.addViewTouchEffect(mBetAmountView3);
        mBetAmountView4 = (TextView) findViewById(R.id.btn_money4);
        mBetAmountView4.setOnClickListener(this);
        ToolsUtil.addViewTouchEffect(mBetAmountView4);
        findViewById(R.id.btn_duihuan).setOnClickListener(this);
        mGameCoinView = (TextView) findViewById(R.id.gamecoin);
    }

    /**
     * The hook is inflated once and reused across attaches; each attach adds it, hidden, to the
     * root layout at the fixed hook width, full height and centred, and init wires it to this view
     * as listener and to the main prize row.
     */
    private void addHook() {
        if (mHookLayout == null) {
            mHookLayout = (HookLayout) inflate(getContext(), R.layout.game_prizeclaw_hook, null);
        }
        mHookLayout.setVisibility(View.INVISIBLE);
        FrameLayout parant = getRootLayout();
        int width = getResources().getDimensionPixelSize(R.dimen.prizeclaw_prize_hook_width);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        parant.addView(mHookLayout, lp);
        mHookLayout.init(this, mPrizesLayoutView);
    }

    private void removeHook() {
        if (mHookLayout != null && getRootLayout() != null) {
            // Removal is queued on the hook, then onGameCoinAnimationEnd applies the pending
            // balance and clears any coin animation still on screen.
            mHookLayout.post(() -> {
                getRootLayout().removeView(mHookLayout);
                onGameCoinAnimationEnd();
            });
        }
    }

    private void enterGame() {
        // Acts only while the game layout is GONE, so repeated successful logins do not replay the
        // 300 ms fade-in or touch the loading layout again.
        if (mGameLayout.getVisibility() == View.GONE) {
            mGameLayout.setAlpha(0);
            mGameLayout.setVisibility(View.VISIBLE);
            mGameLayout.animate().alpha(1).setDuration(300).start();

            final View v = findViewById(R.id.loading_layout);
            v.animate().alpha(0).setDuration(300).setListener(new SampleAnimatorListener() {
                @Override
                public void onAnimationEnd() {
                    super.onAnimationEnd();
                    // The loading layout is removed from this view once faded out, not just
                    // hidden.
                    PrizeClawGameView.this.removeView(v);
                }
            }).start();
        }
    }
    private Timer mTimer;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // a cancelled Timer cannot be reused, so each attach gets a fresh one
        mTimer = new Timer();
        // Runs on the Timer's background thread, so the work is posted to the UI thread; with a 16
        // ms period both prize rows update about 60 times a second.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                post(mUpdateRunnable);
            }
        }, 0, 16);
        addHook();

        // The manager lives only between attach and detach, because detach destroys and nulls it,
        // so each attach builds a new one with the current anchor and live ids.
        if (mPrizeClawGameDataManager == null) {
            mPrizeClawGameDataManager = new PrizeClawGameDataManager(getContext(), this, CHECKURL, mAnchorId, mLiveId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeHook();
        super.onDetachedFromWindow();
        // Cancelling stops further update posts; onAttachedToWindow makes the next Timer.
        mTimer.cancel();
        if (mPrizeClawGameDataManager != null) {
            mPrizeClawGameDataManager.onDestroy();
            mPrizeClawGameDataManager = null;
        }
    }

    private Runnable mUpdateRunnable = () -> {
        mPrizesLayoutView.update();
        mSmallPrizesLayoutView.update();
    };

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        // Bet buttons act as a single choice: all are cleared, the tapped one is selected, and the
        // hook style and docker image follow it. The prize row and the start button both start a
        // round.
        switch (v.getId()) {
            case R.id.btn_money1:
            case R.id.btn_money2:
            case R.id.btn_money3:
            case R.id.btn_money4:
                resetBetView();
                v.setSelected(true);
                resetHookAndDocker();
                break;
            case R.id.btn_duihuan:
                showExchangeDialog();
                break;
            case R.id.prizes:
            case R.id.prizeclaw_start:
                doUserBet();
                break;
        }
    }

    private void resetBetView() {
        mBetAmountView1.setSelected(false);
        mBetAmountView2.setSelected(false);
        mBetAmountView3.setSelected(false);
        mBetAmountView4.setSelected(false);
    }

    /**
     * Hook style 0 to 3 and the docker drawable follow the first selected bet button; with none
     * selected, nothing changes.
     */
    private void resetHookAndDocker() {
        if (mBetAmountView1.isSelected()) {
            mHookLayout.changeHookStyle(0);
            mSmallDockerView.setImageResource(R.drawable.prizeclaw_docker_1);
        } else if (mBetAmountView2.isSelected()) {
            mHookLayout.changeHookStyle(1);
            mSmallDockerView.setImageResource(R.drawable.prizeclaw_docker_2);
        } else if (mBetAmountView3.isSelected()) {
            mHookLayout.changeHookStyle(2);
            mSmallDockerView.setImageResource(R.drawable.prizeclaw_docker_3);
        } else if (mBetAmountView4.isSelected()) {
            mHookLayout.changeHookStyle(3);
            mSmallDockerView.setImageResource(R.drawable.prizeclaw_docker_4);
        }
    }

    public void setBetBtnsEnable(boolean enable) {
        mBetAmountView1.setEnabled(enable);
        mBetAmountView2.setEnabled(enable);
        mBetAmountView3.setEnabled(enable);
        mBetAmountView4.setEnabled(enable);
    }

    @Override
    public void onClutchDownStart() {
        // Start, prize row, bet buttons and game gestures stay locked for the whole round, until
        // onClutchEnd re-enables them.
        mHookLayout.setVisibility(View.VISIBLE);
        mStartBtn.setEnabled(false);
        setGameGestureEnable(false);
        mPrizesLayoutView.setEnabled(false);
        setBetBtnsEnable(false);
    }

    @Override
    public void onClutchDownUpdate(int progress) { }

    @Override
    public void onClutchDownEnd(int downX) {
        if (mHookLayout != null) {
            // The prize nearest the hook's x at the bottom decides the bet: a hit sends that
            // prize's odds as the second argument with true, a miss sends 0 and false. The view is
            // kept so the bet response can pass it to clutchComplete.
            mCurHitPrizeItemView = mPrizesLayoutView.findNearestPrizeView(downX);
            if (mCurHitPrizeItemView != null) {
                userBet(mCurrentBetAmount, mCurHitPrizeItemView.getData().odds, true);
            } else {
                userBet(mCurrentBetAmount, 0, false);
            }
        }
    }

    @Override
    public void onClutchEnd(boolean success, Point endPoint) {
        // The clutch can end after the view has been detached. The controls are enabled again
        // then too, and only the coin display is left alone.
        setGameGestureEnable(true);
        mCurHitPrizeItemView = null;
        mStartBtn.setEnabled(true);
        mPrizesLayoutView.setEnabled(true);
        setBetBtnsEnable(true);
        if (isAttached()) {
            if (success) {
                // 抓中
                playWinGameCoinAnimation(endPoint);
            } else {
                // 没抓中
                mGameCoinView.setText(String.valueOf(mNextBalanceAmount));
            }
        }
    }

    private void playWinGameCoinAnimation(Point startPoint) {
        L.d(TAG, "playWinGameCoinAnimation");
        // mLocation is a reused scratch buffer, first for the hook's window position and then for
        // the coin icon's.
        if (mLocation == null) {
            mLocation = new int[2];
        }
        if (mStatusBarHeight == 0) {
            mHookLayout.getLocationInWindow(mLocation);
            mStatusBarHeight = mLocation[1];
        }
        mCoinIconView.getLocationInWindow(mLocation);
        // The target is the coin icon's centre in root-layout coordinates, e.g. icon at window
        // (40, 300), 32x32, offset 50 gives (40 + 16, 300 - 50 + 16) = (56, 266).
        int endX = mLocation[0] + mCoinIconView.getWidth() / 2;
        int endY = mLocation[1] - mStatusBarHeight + mCoinIconView.getHeight() / 2;

        if (mCoinIconViewCenterPoint == null) {
            mCoinIconViewCenterPoint = new Point(endX, endY);
        } else {
            mCoinIconViewCenterPoint.set(endX, endY);
        }
        if (mGameCoinAnimationView == null) {
            mGameCoinAnimationView = new GameCoinAnimationView(getContext());
        }
        // Only starts while the animation view is not attached, so overlapping wins neither stack
        // animations nor send a second broadcast; the game name falls back to the built-in string
        // when the response carried none.
        if (mGameCoinAnimationView.getParent() == null) {
            mGameCoinAnimationView.setPoint(startPoint, mCoinIconViewCenterPoint);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            getRootLayout().addView(mGameCoinAnimationView, lp);
            mGameCoinAnimationView.start(this);

            // broadcast current user win lottery message
            Intent broadcast = new Intent("acion_send_gamewin_msg");
            broadcast.putExtra("type", "native");
            broadcast.putExtra("gameName", TextUtils.isEmpty(mGameName) ? getContext().getString(R.string.prizeclaw_gamename) : mGameName);
            broadcast.putExtra("amount", mWinnum);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcast);
        }
    }

    @Override
    public void onGameCoinAnimationEnd() {
        // Also reached from removeHook on detach, so the pending balance and a pending reward are
        // applied even when no animation ran.
        mGameCoinView.setText(String.valueOf(mNextBalanceAmount));
        if (mNextReward == 1) {
            showReward();
            mNextReward = 0;
        }
        if (mGameCoinAnimationView != null && mGameCoinAnimationView.getParent() != null) {
            // Removal is posted and re-reads the parent, because the view may already have been
            // taken out by then.
            post(() -> {
                ViewGroup vg = (ViewGroup) mGameCoinAnimationView.getParent();
                if (vg != null) {
                    vg.removeView(mGameCoinAnimationView);
                }
            });
        }
    }

    private void doUserBet() {
        // With no bet button selected the stake stays 0; each button's tag must hold a long.
        long betAmount = 0;
        if (mBetAmountView1.isSelected()) {
            betAmount = (long) mBetAmountView1.getTag();
        } else if (mBetAmountView2.isSelected()) {
            betAmount = (long) mBetAmountView2.getTag();
        } else if (mBetAmountView3.isSelected()) {
            betAmount = (long) mBetAmountView3.getTag();
        } else if (mBetAmountView4.isSelected()) {
            betAmount = (long) mBetAmountView4.getTag();
        }
        // The balance is read back from the displayed text, so that text must stay a plain
        // integer.
        long balance = Long.parseLong(mGameCoinView.getText().toString());
        if (balance >= betAmount) {
            // The shown balance drops before the server answers, e.g. 100 with a stake of 20 shows
            // 80 while the hook runs; the server's figure replaces it at the end of the round. If
            // the balance is short, the exchange dialog opens instead and no round starts.
            mCurrentBetAmount = betAmount;
            mHookLayout.startClutch();
            mGameCoinView.setText(String.valueOf(balance - betAmount));
        } else {
            showExchangeDialog();
            L.d(TAG, "balance not enough");
        }
    }

    @Override
    public void onPrizeClawGameDataReceiver(Object data) {
        if (data instanceof RSP_PC_LoginServer) {
            RSP_PC_LoginServer loginServer = (RSP_PC_LoginServer) data;
            L.d(TAG, "loginServer.error=" + loginServer.error);
            if (loginServer.error == 0) {
                enterGame();
            }
            // The hook is reset after every login response, successful or not.
            mHookLayout.resetHook();
        } else if (data instanceof NTF_PC_UserAccount) {
            NTF_PC_UserAccount account = (NTF_PC_UserAccount) data;
            // An account notice updates the display at once and also the pending balance used at
            // the end of a round.
            mNextBalanceAmount = account.coins;
            mGameCoinView.setText(String.valueOf(account.coins));
        } else if (data instanceof NTF_PC_BetItemList) {
            NTF_PC_BetItemList betItemList = (NTF_PC_BetItemList) data;
            // After the amounts are applied to the four buttons, the first one is selected by
            // default and the hook style follows it.
            initBetItemViews(betItemList.num, mBetAmountView1, mBetAmountView2, mBetAmountView3, mBetAmountView4);
            resetBetView();
            mBetAmountView1.setSelected(true);
            resetHookAndDocker();
        } else if (data instanceof NTF_PC_GameItem) {
            NTF_PC_GameItem gameItem = (NTF_PC_GameItem) data;
            if (gameItem.item != null) {
                L.d(TAG, "gameitemlength=" + gameItem.item.length);
                List<PrizeItem> items = new ArrayList<>();
                int length = gameItem.item.length;
                for (int i = 0; i < length; i++) {
                    // Only the first 10 item types are used, matching the ten prize icons; each
                    // type becomes num copies whose id is the type's index, e.g. item[0] with num
                    // 3 and odds 5 gives three items with id 0 and odds 5.
                    if (i > 9) {
                        break;
                    }
                    PC_ItemInfo itemInfo = gameItem.item[i];
                    for (int j = 0; j < itemInfo.num; j++) {
                        PrizeItem item = new PrizeItem();
                        item.id = i;
                        item.odds = itemInfo.odds;
                        item.des = formatOddsStringNotAdd(item.odds);
                        items.add(item);
                    }
                }
                L.d(TAG, "item size " + items.size());
                // Both rows receive the same shuffled list, while an empty result leaves the rows
                // as they were.
                if (items.size() > 0) {
                    Collections.shuffle(items);
                    mPrizesLayoutView.setData(items);
                    mSmallPrizesLayoutView.setData(items);
                }
            }
        } else if (data instanceof RSP_PC_BET) {
            RSP_PC_BET betResult = (RSP_PC_BET) data;
            // A win needs both win == 1 and result == 0; result == 1 also opens the exchange
            // dialog.
            boolean result = betResult.win == 1 && betResult.result == 0;
            L.d(TAG, "result=" + result + "," + betResult.result + "," + betResult.win + "," + betResult.reward);
            mNextBalanceAmount = betResult.account;
            mNextReward = betResult.reward;
            mWinnum = betResult.winNum;
            mGameName = betResult.gameName;
            if (betResult.result == 1) {
                showExchangeDialog();
            }
            // Balance, reward, win amount and game name are stored before clutchComplete, so they
            // are ready when onClutchEnd or the coin animation uses them; the prize view is null
            // after a miss.
            mHookLayout.clutchComplete(mCurHitPrizeItemView, result, betResult.winNum);
        }
    }

    private void userBet(long amount, int id, boolean result) {
        // Does nothing while detached, when there is no manager.
        if (mPrizeClawGameDataManager != null) {
            mPrizeClawGameDataManager.userBet(amount, id, result);
        }
    }

    @Override
    public void onRefreshGameCoin() {
        super.onRefreshGameCoin();
        if (mPrizeClawGameDataManager != null) {
            mPrizeClawGameDataManager.queryData(1);
        }
    }

    @Override
    public void onViewStatusChange(boolean visible) {
        if (mHookLayout != null) {
            // The hook is GONE while the game is not visible, and VISIBLE again when it returns.
            mHookLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
