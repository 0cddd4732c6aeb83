/*
 * Drives a native betting game panel with two bet targets. It wires its buttons after inflation,
 * creates a data manager when attached to the window, and receives every server message through
 * onOVEGameDataReceiver, which updates odds, balances, bet totals, the trend chart, the countdown
 * and a set of lazily created dialogs. The last round status seen is kept in mRoundStatus; it
 * gates betting in doUserBet and lets the round-state handler act only on status changes. Bets and
 * queries go out through userBet and queryData, which do nothing while no data manager exists. A
 * bet also plays a sound and moves a pooled chip icon from the chosen amount button to the chosen
 * target.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.jalvazo.start.protos.nano.OVEGameProtos;
import com.jalvazo.start.ui.live.game.GameToast;
import com.jalvazo.start.ui.live.game.NativeGameBaseView;
import com.jalvazo.start.ui.live.game.SampleAnimatorListener;
import com.jalvazo.start.ui.live.game.ove.data.OVEGameDataManager;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.L;

import java.util.ArrayList;
import java.util.List;

public class OVEGameView extends NativeGameBaseView implements View.OnClickListener, OVEGameDataManager.OVEGameEventListener {
    private static final String TAG = "OVEGameView";
    /**
     * Path handed to the data manager's constructor along with the anchor and live ids held by the
     * base view.
     */
    private final String CHECKURL = "/uvd/token/check-return-normal";

    private ViewGroup mGameLayout;

    private ImageView mSoundView;

    private TextView mTimeStatusView;
    private CountdownView mCountdownTimeView;

    private TextView mShuangPeilvView;
    private TextView mDanPeilvView;
    private TextView mAllShuangBetView;
    private TextView mUserShuangBetView;
    private TextView mAllDanBetView;
    private TextView mUserDanBetView;
    private TextView mBalanceView;

    private OVETrendChartView mOVETrendChartView;

    private TextView mBetAmountView1;

    private TextView mBetAmountView2;

    private TextView mBetAmountView3;

    private TextView mBetAmountView4;

    private View mBetShuangLayout;

    private View mBetDanLayout;

    private GameHelpDialog mGameHelpDialog;

    private GameLudanDialog mGameLudanDialog;

    private LotteryResultDialog mLotteryResultDialog;

    private GameClosedTipsDialog mGameClosedTipsDialog;

    private WatiLotteryDialog mWatiLotteryDialog;

    private OVEGameDataManager mOVEGameDataManager;

    private OVEGameSoundPresenter mSoundPresenter;

    /**
     * Last round status applied; -100 marks that none has been seen since the last result or
     * detach. It differs from statuses 0 to 4 handled below, so the next NTF_RoundState always
     * counts as a change.
     */
    private int mRoundStatus = -100;

    /**
     * Pool of chip icons whose bet animation has ended; getAnimationView takes from its front
     * before creating a new view.
     */
    private List<ImageView> mRecycledViews = new ArrayList<>();

    /**
     * Set on the first successful login, so enterGame swaps the loading view for the game layout
     * only once.
     */
    private boolean mIsPlayGame = false;

    public OVEGameView(@NonNull Context context) {
        this(context, null);
    }

    public OVEGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OVEGameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built in the constructor, so click handlers and data callbacks can use the presenter
        // before attach.
        mSoundPresenter = new OVEGameSoundPresenter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up here because children exist only once inflation has finished.
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created only when absent; onDetachedFromWindow destroys and nulls it, so each re-attach
        // gets a fresh manager.
        if (mOVEGameDataManager == null) {
            mOVEGameDataManager = new OVEGameDataManager(getContext(), this, CHECKURL, mAnchorId, mLiveId);
        }
    }

    private void initView() {
        mGameLayout = (ViewGroup) findViewById(R.id.game_layout);

        setViewClick(R.id.ove_help);//帮助
        setViewClick(R.id.btn_ludan);//路单

        // These two views are the bet targets and also the destination of the chip animation in
        // showBetAnimation.
        mBetShuangLayout = setViewClick(R.id.right_shuang);
        mBetDanLayout = setViewClick(R.id.right_dan);

        findViewById(R.id.btn_duihuan).setOnClickListener(this);

        mSoundView = (ImageView) findViewById(R.id.sound);
        mSoundView.setOnClickListener(this);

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

        mTimeStatusView = (TextView) findViewById(R.id.time_status);
        mCountdownTimeView = (CountdownView) findViewById(R.id.time_countdown);
        mCountdownTimeView.setEndString("s");

        mShuangPeilvView = (TextView) findViewById(R.id.peilv_double);
        mDanPeilvView = (TextView) findViewById(R.id.peilv_single);
        mAllShuangBetView = (TextView) findViewById(R.id.all_shuang_bet);
        mUserShuangBetView = (TextView) findViewById(R.id.user_shuang_bet);
        mAllDanBetView = (TextView) findViewById(R.id.all_dan_bet);
        mUserDanBetView = (TextView) findViewById(R.id.user_dan_bet);
        mBalanceView = (TextView) findViewById(R.id.gamecoin);

        mOVETrendChartView = (OVETrendChartView) findViewById(R.id.chartview);
    }

    /**
     * Finds a view, makes this class its click handler and adds the touch effect, then returns it
     * so callers can keep a reference.
     */
    private View setViewClick(@IdRes int id) {
        View mView = findViewById(id);
        mView.setOnClickListener(this);
        ToolsUtil.addViewTouchEffect(mView);
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound:
                // Flips the presenter's current flag and shows the matching icon; the icon changes
                // only here, so it starts as the layout defines it.
                boolean soundOn = !mSoundPresenter.isSoundEnable();
                mSoundView.setImageResource(soundOn ? R.drawable.ove_sound_enable : R.drawable.ove_sound_disable);
                mSoundPresenter.setSoundEnable(soundOn);
                break;
            case R.id.ove_help:
                if (mGameHelpDialog == null) {
                    mGameHelpDialog = new GameHelpDialog(this);
                }
                mGameHelpDialog.show();
                break;
            case R.id.btn_ludan:
                if (mGameLudanDialog == null) {
                    mGameLudanDialog = new GameLudanDialog(this);
                }
                mGameLudanDialog.show();
                // The NTF_WaybillList handler updates this dialog only if it exists, so the dialog
                // is created and shown before the type 2 query is sent.
                queryData(2);//路单信息
                break;
            case R.id.btn_money1:
            case R.id.btn_money2:
            case R.id.btn_money3:
            case R.id.btn_money4:
                // Works like a radio group: clearing all four before selecting the tapped one
                // keeps a single amount selected for doUserBet.
                resetBetView();
                v.setSelected(true);
                break;
            case R.id.btn_duihuan:
                showExchangeDialog();
                break;
            case R.id.right_shuang:
                // Item 1 and -1 are sent as the bet side; showBetAnimation picks its target view
                // by item == 1.
                doUserBet(1);
                break;
            case R.id.right_dan:
                doUserBet(-1);
                break;
            default:
                break;
        }
    }

    private void enterGame() {
        // The guard matters because the loading view is removed when its fade ends; a second run
        // would no longer find it.
        if (!mIsPlayGame) {
            mIsPlayGame = true;
            // Alpha is set to 0 before the layout becomes visible, so it fades in over 300 ms
            // instead of appearing at full opacity.
            mGameLayout.setAlpha(0);
            mGameLayout.setVisibility(VISIBLE);
            mGameLayout.animate().alpha(1).setDuration(300).start();
            final View loading = findViewById(R.id.loading_layout);
            loading.animate().alpha(0).setDuration(300).setListener(new SampleAnimatorListener() {
                @Override
                public void onAnimationEnd() {
                    super.onAnimationEnd();
                    OVEGameView.this.removeView(loading);
                }
            }).start();
        }
    }

    /**
     * 用户下注
     */
    private void doUserBet(int item) {
        // Only status 1 accepts bets; any other value, including -100 before the first round
        // state, shows a toast and sends nothing.
        if (mRoundStatus != 1) {
            GameToast.makeText(getContext(), R.string.ove_betting_not, Toast.LENGTH_SHORT).show();
        } else {
            long betAmount = 0;
            TextView btnAmount = null;
            // The first selected button wins. Its tag is cast to long, so it must hold a Long; a
            // null tag would throw on unboxing.
            if (mBetAmountView1.isSelected()) {
                betAmount = (long) mBetAmountView1.getTag();
                btnAmount = mBetAmountView1;
            } else if (mBetAmountView2.isSelected()) {
                betAmount = (long) mBetAmountView2.getTag();
                btnAmount = mBetAmountView2;
            } else if (mBetAmountView3.isSelected()) {
                betAmount = (long) mBetAmountView3.getTag();
                btnAmount = mBetAmountView3;
            } else if (mBetAmountView4.isSelected()) {
                betAmount = (long) mBetAmountView4.getTag();
                btnAmount = mBetAmountView4;
            }
            // With no selected button the amount stays 0 and btnAmount stays null, so this check
            // also keeps showBetAnimation from receiving a null view.
            if (betAmount > 0) {
                mSoundPresenter.playBetSound();
                showBetAnimation(btnAmount, item);
                userBet(item, betAmount);
            } else {
                L.d(TAG, "no bet amount");
            }
        }
    }

    private void resetBetView() {
        mBetAmountView1.setSelected(false);
        mBetAmountView2.setSelected(false);
        mBetAmountView3.setSelected(false);
        mBetAmountView4.setSelected(false);
    }

    /**
     * 下注动画
     */
    private void showBetAnimation(@NonNull TextView amountView, final int item) {
        // One array is reused for three window positions, so each value is copied out before the
        // next call overwrites it. This view's window Y is read first and subtracted from the
        // later Y values.
        int[] coordinate = new int[2];
        getLocationInWindow(coordinate);

        final int startParentY = coordinate[1];
        amountView.getLocationInWindow(coordinate);

        final int startX = coordinate[0];
        final int startY = coordinate[1];

        View endView = item == 1 ? mBetShuangLayout : mBetDanLayout;
        endView.getLocationInWindow(coordinate);

        final int endX = coordinate[0];
        final int endY = coordinate[1];

        final ImageView imageView = getAnimationView();

        // A newly created ImageView has not been laid out and reports width and height 0, so the
        // dimension resource supplies its size.
        final int imageWidth = imageView.getWidth() > 0 ? imageView.getWidth() : getResources().getDimensionPixelSize(R.dimen.ove_animation_icon_size);
        final int imageHeight = imageView.getHeight() > 0 ? imageView.getHeight() : getResources().getDimensionPixelSize(R.dimen.ove_animation_icon_size);
        // Centers the icon on the amount button. With a 120 px button, a 40 px icon and window X
        // 300, translationX is (120 - 40) / 2 + 300 = 340. X uses the window X as it is, while Y
        // is shifted by startParentY.
        imageView.setTranslationX((amountView.getWidth() - imageWidth) / 2 + startX);
        imageView.setTranslationY(startY - startParentY + (amountView.getHeight() - imageHeight) / 2);
        mGameLayout.addView(imageView);

        // The icon ends horizontally centered on the target and two thirds of the way down it; a
        // 90 px tall target adds 60 px. When the 200 ms move ends, the icon is removed from the
        // layout and returned to the pool.
        imageView.animate().translationX((endView.getWidth() - imageWidth) / 2 + endX).translationY(endY - startParentY + endView.getHeight() * 2 / 3)
                .setListener(new SampleAnimatorListener() {
                    @Override
                    public void onAnimationEnd() {
                        super.onAnimationEnd();
                        mGameLayout.removeView(imageView);
                        mRecycledViews.add(imageView);
                    }
                }).setDuration(200).start();
    }

    private ImageView getAnimationView() {
        ImageView imageView;
        // Reuses the oldest pooled icon. Its image was set when it was first created, so only new
        // views need setImageResource.
        if (mRecycledViews.size() > 0) {
            imageView = mRecycledViews.remove(0);
        } else {
            imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ove_ic_uer_bet);
        }
        return imageView;
    }

    @Override
    public void onOVEGameDataReceiver(Object object) {
        // Every message is ignored unless isAttached() is true.
        if (isAttached()) {
            if (object instanceof OVEGameProtos.RSP_LoginServer) {//登录游戏结果

                OVEGameProtos.RSP_LoginServer rsp_loginServer = (OVEGameProtos.RSP_LoginServer) object;
                L.d(TAG, "rsp_loginServer.error=" + rsp_loginServer.error);
                // Only error 0 enters the game; any other code is just logged and the loading view
                // stays.
                if (rsp_loginServer.error == 0) {
                    enterGame();
                }

            } else if (object instanceof OVEGameProtos.NTF_GameInfoOdds) {//赔率信息

                OVEGameProtos.NTF_GameInfoOdds gameInfoOdds = (OVEGameProtos.NTF_GameInfoOdds) object;
                mShuangPeilvView.setText(formatOddsString(gameInfoOdds.big));
                mDanPeilvView.setText(formatOddsString(gameInfoOdds.small));

            } else if (object instanceof OVEGameProtos.NTF_UserAccount) {//用户金币信息

                OVEGameProtos.NTF_UserAccount userAccount = (OVEGameProtos.NTF_UserAccount) object;
                mBalanceView.setText(String.valueOf(userAccount.coins));

            } else if (object instanceof OVEGameProtos.NTF_BetItemList) {//注码信息

                OVEGameProtos.NTF_BetItemList betItemList = (OVEGameProtos.NTF_BetItemList) object;
                // After the amounts are filled in, the first button is preselected, so a bet can
                // be placed without choosing an amount.
                initBetItemViews(betItemList.num, mBetAmountView1, mBetAmountView2, mBetAmountView3, mBetAmountView4);
                mBetAmountView1.setSelected(true);

            } else if (object instanceof OVEGameProtos.NTF_UserBetCount) {//用户下注信息

                OVEGameProtos.NTF_UserBetCount userBetCount = (OVEGameProtos.NTF_UserBetCount) object;
                mUserShuangBetView.setText(String.valueOf(userBetCount.big));
                mUserDanBetView.setText(String.valueOf(userBetCount.small));

            } else if (object instanceof OVEGameProtos.NTF_RoundBetCount) {//所有用户下注信息

                OVEGameProtos.NTF_RoundBetCount roundBetCount = (OVEGameProtos.NTF_RoundBetCount) object;
                mAllShuangBetView.setText(String.valueOf(roundBetCount.big));
                mAllDanBetView.setText(String.valueOf(roundBetCount.small));

            } else if (object instanceof OVEGameProtos.NTF_RoundState) {//局状态

                OVEGameProtos.NTF_RoundState roundState = (OVEGameProtos.NTF_RoundState) object;
                // Every round state is passed to the chart; a non-empty ext1 also adds one trend
                // item built from the whole message.
                mOVETrendChartView.setRoundState(roundState.status);
                if (roundState.ext1 != null && roundState.ext1.length > 0) {
                    mOVETrendChartView.addData(TrendDataItem.getTrendDataItem(roundState));
                }
                L.d(TAG, "roundState.status " + roundState.status);
                // Status 0 zeroes all four bet totals and closes the wait and result dialogs; each
                // branch below sets its own status text.
                if (roundState.status == 0) {

                    mUserShuangBetView.setText("0");
                    mUserDanBetView.setText("0");
                    mAllShuangBetView.setText("0");
                    mAllDanBetView.setText("0");
                    mTimeStatusView.setText(getResources().getString(R.string.ove_status_wait_bet));
                    switchBetStatus(false);
                    switchWaitLottery(false);
                    switchLotteryResult(false);

                } else if (roundState.status == 1) {

                    mTimeStatusView.setText(getResources().getString(R.string.ove_status_betting));
                    switchBetStatus(true);
                    switchWaitLottery(false);
                    switchLotteryResult(false);

                } else if (roundState.status == 2) {

                    mTimeStatusView.setText(getResources().getString(R.string.ove_status_wait_open));
                    switchBetStatus(false);
                    switchWaitLottery(false);
                    switchLotteryResult(false);
                    // The sound plays only on entering status 2, so repeated status-2 messages do
                    // not restart it.
                    if (mRoundStatus != roundState.status) {
                        mSoundPresenter.playＷaitOpenbet();
                    }
                    // ext1[1] is read only when ext1 has at least two entries.
                    if (roundState.ext1 != null && roundState.ext1.length > 1) {
                        mOVETrendChartView.setBetData(roundState.ext1[1]);
                    }

                } else if (roundState.status == 3) {

                    mTimeStatusView.setText(getResources().getString(R.string.ove_status_wait_lottery));
                    switchBetStatus(false);
                    switchLotteryResult(false);
                    // switchWaitLottery(true) creates the dialog if needed, so it must run before
                    // updateData. Both happen only on entering status 3.
                    if (mRoundStatus != roundState.status) {
                        switchWaitLottery(true);
                        mWatiLotteryDialog.updateData((int) roundState.data);
                    }

                } else if (roundState.status == 4) {

                    switchWaitLottery(false);

                }
                // The countdown restarts only when the status changes, so repeated messages for
                // the same status leave it running.
                if (mRoundStatus != roundState.status) {
                    mCountdownTimeView.setCountTime((int) roundState.data);
                }
                // Stored only after every comparison above, because they need the previous value.
                mRoundStatus = roundState.status;

                if (roundState.ext2 != null && roundState.ext2.length > 0) {
                    L.d(TAG, "GameStatus " + roundState.ext2[0]);
                    // An ext2[0] of 0 shows the closed-tips dialog; any other value dismisses it.
                    switchGameStatus(roundState.ext2[0] == 0);
                }

            } else if (object instanceof OVEGameProtos.NTF_RoundResult) {//开奖结果

                L.d(TAG, "NTF_RoundResult ");
                // Resetting to -100 blocks betting and makes the next round state count as a
                // change even if its status matches the last one.
                mRoundStatus = -100;
                switchWaitLottery(false);
                OVEGameProtos.NTF_RoundResult roundResult = (OVEGameProtos.NTF_RoundResult) object;
                // The win or lose sound plays only when betNum is positive and result is non-zero;
                // isWin 1 means win and any other value means lose.
                if (roundResult.betNum > 0 && roundResult.result != 0) {
                    boolean isWin = roundResult.isWin == 1;
                    if (isWin) {
                        mSoundPresenter.playWinSound();
                    } else {
                        mSoundPresenter.playLoseSound();
                    }
                }
                if (roundResult.reward == 1) {
                    showReward();
                }
                // Showing first creates the dialog when needed, so updateData always has one to
                // fill.
                switchLotteryResult(true);
                mLotteryResultDialog.updateData(roundResult);

            } else if (object instanceof OVEGameProtos.NTF_WaybillList) {//路单信息
                if (mGameLudanDialog != null) {
                    mGameLudanDialog.updateData((OVEGameProtos.NTF_WaybillList) object);
                }
            } else if (object instanceof OVEGameProtos.RSP_BET) {//下注结果
                OVEGameProtos.RSP_BET RSP_BET = (OVEGameProtos.RSP_BET) object;
                // Error 1 also opens the exchange dialog, error 2 only shows a toast, and any
                // other code does nothing here.
                if (RSP_BET.error == 1) {
                    showExchangeDialog();
                    GameToast.makeText(getContext(), R.string.game_bet_no_coin, Toast.LENGTH_SHORT).show();
                } else if (RSP_BET.error == 2) {
                    GameToast.makeText(getContext(), R.string.game_bet_reach_max, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 切换下注按钮状态,是否能够下注
     */
    private void switchBetStatus(boolean enableBet) {
        // Only the look changes. Disabled targets drop to 70% alpha but stay clickable, since
        // doUserBet checks mRoundStatus itself. Scale is reset to 1 in both cases.
        mBetShuangLayout.setAlpha(enableBet ? 1f : 0.7f);
        mBetDanLayout.setAlpha(enableBet ? 1f : 0.7f);
        mBetShuangLayout.setScaleY(1.0f);
        mBetShuangLayout.setScaleX(1.0f);
        mBetDanLayout.setScaleY(1.0f);
        mBetDanLayout.setScaleX(1.0f);
    }

    /**
     * 切换等待开奖弹框状态
     */
    private void switchWaitLottery(boolean show) {
        // Hiding does nothing if the dialog was never created.
        if (!show) {
            if (mWatiLotteryDialog != null) {
                mWatiLotteryDialog.dismiss();
            }
        } else {
            if (mWatiLotteryDialog == null) {
                mWatiLotteryDialog = new WatiLotteryDialog(this);
            }
            // On show, the wait sound stops and the countdown sound starts before the dialog
            // appears.
            mSoundPresenter.stopＷaitOpenbet();
            mSoundPresenter.playCountdownLottery();
            mWatiLotteryDialog.show();
        }
    }

    /**
     * 切换游戏状态弹框状态
     */
    private void switchGameStatus(boolean pause) {
        // True shows the closed-tips dialog, creating it on first use; false dismisses it if it
        // exists.
        if (!pause) {
            if (mGameClosedTipsDialog != null) {
                mGameClosedTipsDialog.dismiss();
            }
        } else {
            if (mGameClosedTipsDialog == null) {
                mGameClosedTipsDialog = new GameClosedTipsDialog(this);
            }
            mGameClosedTipsDialog.show();
        }
    }

    /**
     * 切换开奖结果弹框状态
     */
    private void switchLotteryResult(boolean show) {
        if (!show) {
            if (mLotteryResultDialog != null) {
                mLotteryResultDialog.dismiss();
            }
        } else {
            if (mLotteryResultDialog == null) {
                mLotteryResultDialog = new LotteryResultDialog(this);
            }
            mLotteryResultDialog.show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying and clearing the manager turns userBet and queryData into no-ops and lets
        // onAttachedToWindow build a new one. The status reset makes the first round state after a
        // re-attach count as a change.
        if (mOVEGameDataManager != null) {
            mOVEGameDataManager.onDestroy();
            mOVEGameDataManager = null;
        }
        mRoundStatus = -100;
        mSoundPresenter.release();
    }

    @Override
    public void onRefreshGameCoin() {
        super.onRefreshGameCoin();
        // A coin refresh from the base view becomes a type 5 query; any reply arrives through
        // onOVEGameDataReceiver.
        queryData(5);//金币信息
    }

    private void userBet(int item, long betAmount) {
        // The manager is null before attach and after detach, so bets placed then are dropped
        // without notice.
        if (mOVEGameDataManager != null) {
            mOVEGameDataManager.userBet(item, betAmount);
        }
    }

    private void queryData(int type) {
        // Queries made while no manager exists are dropped, like bets in userBet.
        if (mOVEGameDataManager != null) {
            mOVEGameDataManager.queryData(type);
        }
    }


}
