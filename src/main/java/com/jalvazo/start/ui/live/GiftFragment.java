/*
 * Shows a bottom PopupWindow for picking a gift and a recipient in a live or review room, and
 * sends the choice through GiftPresenter. The presenter calls back into onGetGift with gift
 * groups, and into onPayGiftSuccess or payError after a payment. A successful payment adjusts the
 * local star-bean or game-coin balance and the pack stock, then posts chat messages through
 * IMsgManager. Combo gifts put the send button into a countdown mode driven by an RxJava interval,
 * and a Handler posts a crit summary five seconds after a combo starts in one particular group.
 * Callers must invoke onDestroy to unregister the user-info listener and release the SoundPool,
 * presenter and pending messages.
 */
package com.jalvazo.start.ui.live;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.databinding.FragmentGiftBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GiftStat;
import com.jalvazo.start.stat.RechargeStat;
import com.jalvazo.start.ui.live.adapter.GiftGuestAdapter;
import com.jalvazo.start.ui.live.adapter.GiftLandListAdapter;
import com.jalvazo.start.ui.live.adapter.GiftMenuAdapter;
import com.jalvazo.start.ui.live.listener.IWindowChangeListener;
import com.jalvazo.start.ui.live.manager.ComboGiftGroupManager;
import com.jalvazo.start.ui.live.manager.ILiveInfoManager;
import com.jalvazo.start.ui.live.manager.IMsgManager;
import com.jalvazo.start.ui.live.manager.IRedpacketManager;
import com.jalvazo.start.ui.live.model.ComboGiftGroup;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.GiftGroup;
import com.jalvazo.start.ui.live.model.PayGiftResult;
import com.jalvazo.start.ui.live.presenter.GiftPresenter;
import com.jalvazo.start.ui.live.presenter.GiftQuantity;
import com.jalvazo.start.ui.live.presenter.TrumpetPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A plain object rather than an Android Fragment subclass; it acts as the callback target for the
 * presenter, the guest list, the gift list, user-info updates and the view's clicks and touches,
 * six interfaces in all.
 */
public class GiftFragment implements GiftPresenter.iGiftCallback, GiftGuestAdapter.OnGuestItemClickListener, View.OnClickListener, GiftItemHelper.OnGiftItemClickListener, UserInfoManager.IUserInfoUpdateListener, View.OnTouchListener {
    private String TAG = "giftwindow";
    //连击倒计时秒数,用来添加对连击礼物重置的判断
    private final int RESET_TIME = 5;
    private Activity mContext;
    private User mUser;
    private PopupWindow mPopupWindow;
    private PopupWindow mGuestPopupWindow;
    private FragmentGiftBinding mFragmentGiftBinding;
    private Subscription mSubscription;
    private IRedpacketManager mRedpacketManager;
    private ILiveInfoManager mLiveInfoManager;
    private IMsgManager mMsgManager;
    private TrumpetPresenter mTrumpetPresenter;
    private ObjectAnimator mComboBgAnimator;
    private GiftMenuAdapter mGiftMenuAdapter;
    private GiftLandListAdapter mGiftLandListAdapter;
    private GiftPortLayout mGiftPortLayout;
    private GiftGuest mGiftGuest;
    private GiftPresenter mGiftPresenter;
    private IWindowChangeListener mIWindowChangeListener;
    private String mUserType;
    private PayGiftResult mPayGiftResult;

    private Gift mGift;
    private Gift mSelectGift;
    /**
     * Seconds left before combo mode ends. The click handler and the interval subscriber both
     * write it, so each write is made while holding mSendObject.
     */
    private int mCountDown;
    /**
     * Count handed to payGift. changeNormalStatus resets it to 1, and each combo tap raises it by
     * one after the payment request has gone out.
     */
    private int mGiftNum;
    /**
     * Local star-bean balance. It is loaded in onUserInfoUpdated and reduced right after each
     * successful payment, so it can run ahead of the server.
     */
    private int mAccount = 0;
    /**
     * Previous and current clicked list positions. The landscape adapter gets both so it can
     * redraw the old and the new selection.
     */
    private int mOldPosition = -1;
    private int mCurPosition = -1;
    private boolean mIsBursts;
    /**
     * Makes downloadOnly prefetch images only once per built UI. resetUI clears it, so a rebuilt
     * window prefetches again.
     */
    private boolean mIsDownloaded;
    private boolean mIsLive;
    private List<GiftGroup> mGiftGroups;
    private List<User> mUsers;
    private ComboGiftGroupManager mComboGiftGroupManager;
    /**
     * Lock shared by changeBurstsStatus, the countdown subscriber and the send click, so that
     * mIsBursts and mCountDown are not updated halfway.
     */
    private final Object mSendObject = new Object();
    /**
     * Posted 250 ms after showGift. Both the dismiss listener and resetUI remove it, so a closed
     * window never requests the gift list.
     */
    private Runnable mRequestGiftListRunnable = () -> mGiftPresenter.getGiftList(mUserType);
    private GiftQuantity mGiftQuantity;
    /**
     * 游戏币
     */
    private int mGameMoney = 0;
    //连击段数
    private int critTimes = 0;

    /**
     * Running sum of price times item count over every successful payment; exposed through
     * getTotalGiveAccount.
     */
    private int mTotalGiveAccount;
    /**
     * Name of the group on the current tab. It is compared with mCritGift to decide whether the
     * delayed crit message is scheduled.
     */
    private String groupName = "";
    private String mCritGift = "\u5e78\u8fd0\u793c\u7269";
    //标记其是否进入连击间隔时间五秒
    boolean flag;
    //加载礼物特效音效资源
    private SoundPool mSoundPool;
    private int mChatterResource;
    /**
     * Only what == 1 is handled. If any lucky multiple arrived during the combo window, one
     * summary message carrying the last result is sent, and then the crit counter and flag are
     * cleared for the next combo.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mPayGiftResult != null) {
                    if (critTimes != 0)//判断连击礼物发送结束后,是否产生过暴击
                    {
                        // Sent by the current user; mGift and mUser hold the copy and recipient
                        // from the most recent successful payment.
                        getMsgManager().sendMsg(UserInfoManager.getManager(getActivity()).getUserInfo(), mUser, mGift, mPayGiftResult,
                                50);
                        critTimes = 0;
                    }
                }
                flag = false;
            }
        }
    };
    private User mSelectUser;
    private String mCurGiftType;

    /**
     * Instantiates a new Gift fragment for live room.
     *
     * @param context the activity context which needs gifts data
     */
    public GiftFragment(Activity context) {
        mContext = context;
        // Services are fetched by string key from the hosting activity. The casts fail at run time
        // if a key maps to a different type.
        mRedpacketManager = (IRedpacketManager) LiveBaseFragment.getService(getActivity(), "redpacket");
        mLiveInfoManager = (ILiveInfoManager) LiveBaseFragment.getService(getActivity(), "liveinfo");
        mMsgManager = (IMsgManager) LiveBaseFragment.getService(getActivity(), "MSG");
        UserInfoManager.getManager(getActivity()).addUserInfoUpdateListener(this);
        // Allows up to 10 simultaneous streams on the music stream; the combo tap sound is loaded
        // once and its id is kept for playChatterAudio.
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        mChatterResource = mSoundPool.load(StarTApplication.getInstance(), R.raw.combo_edit, 1);
        mComboGiftGroupManager = new ComboGiftGroupManager(getActivity());
        // GiftPresenter reports back through this object's iGiftCallback methods: onGetGift,
        // onPayGiftSuccess and payError.
        mGiftPresenter = new GiftPresenter(getActivity(), getLiveInfoManager(), null, this);
        initWindow();
    }

    /**
     * Instantiates a new Gift fragment for reviewing room.
     * <p/>
     * review room won't have Redpacket service
     *
     * @param context the activity context which needs gifts data
     */
    public GiftFragment(Activity context, ILiveInfoManager liveInfoManager, IMsgManager iMsgManager) {
        mContext = context;
        // Review rooms have no red-packet service, so the red-packet send branch in onClick checks
        // for null and otherwise shows a toast.
        mRedpacketManager = null;
        mLiveInfoManager = liveInfoManager;
        mMsgManager = iMsgManager;
        UserInfoManager.getManager(getActivity()).addUserInfoUpdateListener(this);
        mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        mChatterResource = mSoundPool.load(StarTApplication.getInstance(), R.raw.combo_edit, 1);
        mComboGiftGroupManager = new ComboGiftGroupManager(getActivity());
        mGiftPresenter = new GiftPresenter(getActivity(), getLiveInfoManager(), null, this);
        initWindow();
    }

    private IRedpacketManager getRedpacketManager() {
        return mRedpacketManager;
    }

    private ILiveInfoManager getLiveInfoManager() {
        return mLiveInfoManager;
    }

    private IMsgManager getMsgManager() {
        return mMsgManager;
    }

    private boolean isScreenLandscape() {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE request counts as landscape; any other
        // requested orientation value builds the portrait layout.
        return getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    private Activity getActivity() {
        return mContext;
    }

    public void setWindowChangeListener(IWindowChangeListener listener) {
        mIWindowChangeListener = listener;
    }

    private void initWindow() {
        // Inflated with no parent, so the root gets its layout params only when the PopupWindow
        // adds it. initWindow runs again on every configuration change, replacing this binding.
        mFragmentGiftBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.fragment_gift, null, false);
        initView();
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setAnimationStyle(R.style.Gift_window_Animation);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        // A non-null background lets the popup receive outside touches and the back key, so it can
        // be dismissed that way.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setContentView(mFragmentGiftBinding.getRoot());
        // Dismissal cancels any pending gift-list request and tells the listener the panel closed,
        // passing the current panel height.
        mPopupWindow.setOnDismissListener(() -> {
            mFragmentGiftBinding.llFragmentGiftView.removeCallbacks(mRequestGiftListRunnable);
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWindowChange(false, mFragmentGiftBinding.llFragmentGiftView.getHeight());
            }
        });
    }

    //初始化View
    private void initView() {
        // initView runs on every rebuild. The guest helper, menu adapter and quantity helper are
        // reused, and each is pointed at the new binding.
        if (mGiftGuest == null)
            mGiftGuest = new GiftGuest(this);
        mGiftGuest.onScreenChanged();
        if (mGiftMenuAdapter == null) {
            mGiftMenuAdapter = new GiftMenuAdapter(getActivity());
        }
        mFragmentGiftBinding.getRoot().setOnTouchListener(this);
        mFragmentGiftBinding.tabs.setViewPager(mFragmentGiftBinding.emptyPager);
        mFragmentGiftBinding.emptyPager.setAdapter(mGiftMenuAdapter);
        // Tab indices start at 0, while changeGifts expects a 1-based index.
        mFragmentGiftBinding.tabs.setOnTabClickListener(i -> changeGifts(i + 1));
        initGiftList();
        mFragmentGiftBinding.llFragmentGiftView.setOnClickListener(this);
        mFragmentGiftBinding.tvGiftAccountResidual.setOnClickListener(this);
        mFragmentGiftBinding.layoutSendto.setOnClickListener(this);
        mFragmentGiftBinding.tvGiftNumber.setOnClickListener(this);
        mFragmentGiftBinding.btnSend.setOnClickListener(this);
        changeNormalStatus();
        if (mGiftQuantity == null) {
            mGiftQuantity = new GiftQuantity(getActivity(), mFragmentGiftBinding);
        }
        mGiftQuantity.setFragmentGiftBinding(mFragmentGiftBinding);
        // Restores the previous selection after a rebuild. Passing true tells GiftQuantity the
        // position changed.
        mGiftQuantity.setSelectGift(mSelectGift, true);

    }

    private void initGiftList() {
        // Landscape uses a horizontal RecyclerView one item high; portrait uses GiftPortLayout.
        // Only one of the two is set per build, which changeData and refreshPackStoreNum rely on.
        if (isScreenLandscape()) {
            mGiftLandListAdapter = new GiftLandListAdapter(getActivity(), this);
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(mGiftLandListAdapter);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getActivity().getResources().getDimensionPixelSize(R.dimen.gift_item_height));
            recyclerView.setHasFixedSize(true);
            // A zero change duration makes item updates, such as selection changes, redraw without
            // the change animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
            mFragmentGiftBinding.layoutGiftList.addView(recyclerView, lp);
            mGiftLandListAdapter.notifyDataSetChanged();
        } else {
            mGiftPortLayout = new GiftPortLayout(getActivity(), this);
            mGiftPortLayout.addViewIntoParent(mFragmentGiftBinding.layoutGiftList);
        }
    }

    /**
     * 重置连击状态
     */
    private void changeNormalStatus() {
        // Does not stop the countdown subscription itself; callers that end a combo early
        // unsubscribe first.
        mIsBursts = false;
        mGiftNum = 1;
        updateMyAccount();
        if (mComboBgAnimator != null && mComboBgAnimator.isRunning()) {
            mComboBgAnimator.cancel();
        }
        mComboBgAnimator = null;
        mFragmentGiftBinding.tvGiftSendText.setText(R.string.live_gift_send_text);
    }

    /**
     * 更改为准备连击状态
     */
    private void changeBurstsStatus() {
        synchronized (mSendObject) {
            // Entering combo mode always restarts the countdown at RESET_TIME seconds.
            mIsBursts = true;
            mCountDown = RESET_TIME;
        }
    }

    /**
     * 改变发送按钮文字的动画与内容
     *
     * @param text string
     */
    private void changeSendBtnText(String text) {
        mFragmentGiftBinding.tvGiftSendText.clearAnimation();
        mFragmentGiftBinding.tvGiftSendText.setText(text);
        ScaleAnimation animation;
        // Grows the label from 30% to full size around its centre over 200 ms, with overshoot,
        // each time the text changes.
        animation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new OvershootInterpolator());
        mFragmentGiftBinding.tvGiftSendText.startAnimation(animation);
    }

    private void updateMyAccount() {
        if (mFragmentGiftBinding != null) {
            // The balance shown follows the type of the current tab: game coins for GIFT_GAMECOIN,
            // star beans for every other type.
            if ("GIFT_GAMECOIN".equals(mCurGiftType)) {
                mFragmentGiftBinding.tvGiftAccountResidual.setText(String.valueOf(mGameMoney));
            } else {
                mFragmentGiftBinding.tvGiftAccountResidual.setText(String.valueOf(mAccount));
            }
        }
    }

    private void choseUser(User user) {
        if (user != null) {
            mFragmentGiftBinding.tvSendto.setText(mSelectUser.getNickname());
        }
    }

    /**
     * 倒计时方法
     */
    private void countDownBursts() {
        // Shows the start value at once, then ticks every second on the main thread. With
        // RESET_TIME 5 the label reads 5, 4, 3, 2, 1, and the fifth tick reaches 0, resets the
        // button and unsubscribes. Each send tap sets mCountDown back to 5, so the same
        // subscription keeps running.
        changeSendBtnText("" + mCountDown);
        mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        synchronized (mSendObject) {
                            if (--mCountDown == 0) {
                                changeNormalStatus();
                                mSubscription.unsubscribe();
                            } else {
                                changeSendBtnText("" + mCountDown);
                            }
                        }
                    }
                });
    }

    /**
     * 发送礼物请求
     *
     * @param gift the gift item will be sent
     * @param num  the num of gift will be sent
     */
    private void payGift(Gift gift, User user, int num) {
        if (mGiftPresenter != null)
            mGiftPresenter.payGift(gift, user, num, getLiveInfoManager().getTopicId(), mGiftQuantity.getQuantity());
    }

    private void changeGifts(int index) {
        GiftGroup giftGroup = null;
        // index is 1-based. An index beyond the list is ignored; for example, with 3 groups, index
        // 4 leaves the data, type and group name unchanged.
        if (mGiftGroups.size() >= index) {
            giftGroup = mGiftGroups.get(index - 1);
        }
        if (giftGroup != null) {
            changeData(giftGroup);
            changeGiftType(giftGroup.getType());
            groupName = giftGroup.getGroupName();
        }
    }

    private void changeGiftType(String type) {
        // Sets the currency icon for the tab type and redraws the balance for that currency.
        mCurGiftType = type;
        if ("GIFT_GAMECOIN".equals(mCurGiftType)) {
            mFragmentGiftBinding.tvGiftAccountResidual.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.youxibi_), null, getActivity().getResources().getDrawable(R.drawable.chonhzhi), null);
        } else {
            mFragmentGiftBinding.tvGiftAccountResidual.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.xingdou), null, getActivity().getResources().getDrawable(R.drawable.chonhzhi), null);
        }
        updateMyAccount();
    }

    private void changeData(GiftGroup giftGroup) {
        if (mGiftLandListAdapter != null) {
            mGiftLandListAdapter.setData(giftGroup.getItemList());
        } else if (mGiftPortLayout != null) {
            mGiftPortLayout.setData(giftGroup.getItemList());
        }
    }

    /**
     * Synchronized and run once per built UI. It asks Glide to fetch every gift image at a 60dp
     * square size so tiles show quickly; a null group list skips it without setting the flag.
     */
    private synchronized void downloadOnly() {
        if (mGiftGroups == null) {
            return;
        }
        if (!mIsDownloaded) {
            mIsDownloaded = true;
        }else {
            return;
        }
        int dimen = getActivity().getResources().getDimensionPixelSize(R.dimen.image_aspect_60dp);
        for (GiftGroup gs : mGiftGroups) {
            for (Gift g : gs.getItemList()) {
                Glide.with(getActivity()).load(g.getItemUrl()).downloadOnly(dimen, dimen);
            }
        }
    }

    /**
     * show the gift window
     */
    public void showGift() {
        if (!mPopupWindow.isShowing()) {
            // Both balances are refreshed; the results arrive later through onUserInfoUpdated.
            UserInfoManager.getManager(getActivity()).refreshGameUserInfo();
            UserInfoManager.getManager(getActivity()).refreshUserInfo();
            // The gift list is requested 250 ms after opening, using the user type set by setData,
            // which therefore has to be called before showGift.
            mFragmentGiftBinding.llFragmentGiftView.postDelayed(mRequestGiftListRunnable, 250);
            mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            if (mIWindowChangeListener != null) {
                // Reports the height the panel view has at this moment, just after the popup is
                // shown.
                mIWindowChangeListener.onWindowChange(true, mFragmentGiftBinding.llFragmentGiftView.getHeight());
            }
        }
    }

    /**
     * hides the gift window if is showing
     */
    public void hideGift() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mFragmentGiftBinding.llFragmentGiftView.removeCallbacks(mRequestGiftListRunnable);
            if (mIWindowChangeListener != null) {
                mIWindowChangeListener.onWindowChange(false, mFragmentGiftBinding.llFragmentGiftView.getHeight());
            }
        }
    }

    /**
     * set the online users data when show the window
     *
     * @param users online users data
     */
    public void setUsers(List<User> users) {
        // A null or empty list keeps the previous users and selection. The first user becomes the
        // default recipient only when none has been chosen yet.
        if (users == null || users.isEmpty()) {
            return;
        }
        mUsers = users;
        if (mSelectUser == null) {
            if (!users.isEmpty()) {
                mSelectUser = users.get(0);
            }
        }
        mGiftGuest.setUsers(users, mSelectUser);
        choseUser(mSelectUser);
    }

    /**
     * get data from activity when show the window each time
     *
     * @param userType the user type when the activity called the {@link #showGift()}
     * @param isLive   specified whether is live room
     */
    public void setData(String userType, boolean isLive) {
        mUserType = userType;
        mIsLive = isLive;
    }

    @Override
    public void payError(String errorCode, String msg) {
        // Re-enables the horn dialog's send button after a failed payment, so the user can retry.
        if (mTrumpetPresenter != null)
            mTrumpetPresenter.setEnable(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch that reaches the root view, and is not consumed by a child, closes the panel.
        // Returning false leaves the event unconsumed.
        if (mPopupWindow.isShowing()) {
            hideGift();
        }
        return false;
    }

    @Override
    public void onPayGiftSuccess(Gift gift, User user, PayGiftResult payGiftResult) {
        // Game rooms and other rooms report the send to different statistics calls.
        if (mLiveInfoManager.isGameRoom()) {
            GiftStat.reportGameProp(getActivity(), gift.getId(), user.getId());
        } else {
            GiftStat.reportSendGift(getActivity(), gift.getId(), user.getId(), mIsLive);
        }
        // Items bought plus items taken from the pack. For example, 3 bought plus 2 from the pack
        // gives 5, and with price 10 the running total grows by 50.
        int giftCounts = payGiftResult.getQuantity() + payGiftResult.getPackCount();
        mTotalGiveAccount += gift.getPrice() * giftCounts;
        // The copy carries the rewritten unit and combo count into the chat message, so the list's
        // own Gift object keeps its values.
        Gift gift1 = gift.copy();
        //'3'用giftCouts来代替，排除空格之类的多余字符
        String Regex = "\\d+";
        // Every run of digits in the unit becomes the item count; for example "x3" with 5 items
        // becomes "x5".
        gift1.setItemUnit(gift1.getItemUnit().replaceAll(Regex, String.valueOf(giftCounts)));
        // The combo manager groups payments by the server's combo times, and the group's last
        // combo number becomes the count shown in chat.
        ComboGiftGroup group = mComboGiftGroupManager.addComboGiftGroup(payGiftResult.getComboTimes(),
                giftCounts);
        gift1.setGiftCount(String.valueOf(group.getLastComboNum()));
        // FUNC_LIVE posts a formatted text with the current user's nickname as message type 9,
        // instead of a gift message.
        if ("FUNC_LIVE".equals(gift1.getItemType())) {
            getMsgManager().sendMsg(String.format(getActivity().getResources().getString(R.string.live_start_live),
                    UserInfoManager.getManager(getActivity()).getUserInfo().getNickname()), 9);
        } else {
            if ("FUNC_HORN".equals(gift1.getItemType())) {
                // A successful horn send re-enables and closes the horn dialog and shows a toast,
                // then still posts the gift message below.
                mTrumpetPresenter.setEnable(true);
                mTrumpetPresenter.hideDialog();
                com.jalvazo.start.util.Toast.makeText(getActivity(), R.string.live_gift_send_horn_sucesshint, 1).show();
            }
            getMsgManager().sendMsg(null, user, gift1, 1);
        }
        // Only the balance for the gift's currency is reduced.
        if ("GIFT_GAMECOIN".equals(gift.getItemType())) {
            refreshGameMoney(payGiftResult);
        } else {
            refreshStarBeans(payGiftResult);
        }
        refreshPackStoreNum(gift, payGiftResult);
        // GAME items close the panel after a successful send.
        if ("GAME".equals(gift.getItemType())) {
            hideGift();
        }
        // Kept so the delayed crit message can name the last gift copy and recipient.
        mGift = gift1;
        mUser = user;
        // A lucky multiple counts as one crit and adds price times multiple to the game-coin
        // balance; for example, price 10 with multiple "3" adds 30. A non-numeric multiple makes
        // parseInt throw NumberFormatException, which is not caught here.
        if (payGiftResult.getLuckyMultiple() != null) {
            critTimes++;
            mPayGiftResult = payGiftResult;
            mGameMoney += mGift.getPrice() * Integer.parseInt(payGiftResult.getLuckyMultiple());
            updateMyAccount();
            mPayGiftResult.setCritTimes(critTimes);
        }
    }

    private void refreshPackStoreNum(Gift gift, PayGiftResult payGiftResult) {
        // Stock is taken from the list's own Gift, not the copy, so the tile shows the new count.
        // If the count drops below zero, it is clamped to 0 and the list is requested again.
        if (payGiftResult.getPackCount() > 0) {
            gift.setPackStoreNum(gift.getPackStoreNum() - payGiftResult.getPackCount());
            if (gift.getPackStoreNum() < 0) {
                gift.setPackStoreNum(0);
                mGiftPresenter.getGiftList(mUserType);
            }
            if (mGiftLandListAdapter != null) {
                mGiftLandListAdapter.notifyDataSetChanged();
            } else if (mGiftPortLayout != null) {
                mGiftPortLayout.notifyDatasetChanged();
            }
        }
    }

    private void refreshGameMoney(PayGiftResult payGiftResult) {
        // Cost is game-coin price times quantity; for example, 20 times 3 takes 60 off. A
        // NumberFormatException while computing it is logged and leaves the balance unchanged.
        if (payGiftResult.getQuantity() > 0) {
            try {
                mGameMoney -= payGiftResult.getGamecoinPrice()
                        * payGiftResult.getQuantity();
            } catch (NumberFormatException e) {
                L.e(TAG, e);
            }
            // A negative result means the local value was stale, so it shows 0 until the server
            // balance arrives.
            if (mGameMoney < 0) {
                mGameMoney = 0;
                UserInfoManager.getManager(getActivity()).refreshGameUserInfo();
            }
            updateMyAccount();
        }
    }

    private void refreshStarBeans(PayGiftResult payGiftResult) {
        // Same rule as refreshGameMoney, applied to star beans with the bean price.
        if (payGiftResult.getQuantity() > 0) {
            try {
                mAccount -= payGiftResult.getBeanPrice()
                        * payGiftResult.getQuantity();
            } catch (NumberFormatException e) {
                L.e(TAG, e);
            }
            if (mAccount < 0) {
                mAccount = 0;
                UserInfoManager.getManager(getActivity()).refreshUserInfo();
            }
            updateMyAccount();
        }
    }

    @Override
    public void onFunctionItemInfo(Gift gift) {

    }

    @Override
    public void onGetGift(List<GiftGroup> mGiftGroups) {
        if (!mIsLive) {
            for (int i = 0; mGiftGroups != null && i < mGiftGroups.size(); i++) {
                GiftGroup group = mGiftGroups.get(i);
                if (group != null && "GAME".equals(group.getType())) {
                    mGiftGroups.remove(i);
                    break;
                }
            }
        }
        if (mGiftGroups == null || mGiftGroups.isEmpty()) {
            return;
        }
        this.mGiftGroups = mGiftGroups;
        mGiftMenuAdapter.setGiftGroups(this.mGiftGroups);
        // Tabs are re-attached after the adapter gets new groups, so they rebuild for the new
        // group count.
        mFragmentGiftBinding.tabs.setViewPager(mFragmentGiftBinding.emptyPager);
        // Keeps the tab the user was on, as long as that index still exists in the new list.
        int curPositoin = mFragmentGiftBinding.emptyPager.getCurrentItem();
        if (curPositoin < mGiftGroups.size()) {
            changeGifts(curPositoin + 1);
        }
        downloadOnly();
    }

    @Override
    public void onGuestItemClick(User user) {
        mSelectUser = user;
        mGiftGuest.setSelectedUser(mSelectUser);
        choseUser(user);
        // Changing the recipient ends a running combo, so the next send starts again at count 1.
        if (mIsBursts) {
            mSubscription.unsubscribe();
            changeNormalStatus();
        }
        if (mGuestPopupWindow != null && mGuestPopupWindow.isShowing()) {
            mGuestPopupWindow.dismiss();
            mGuestPopupWindow = null;
        }
    }

    private void playChatterAudio() {
        AudioManager am = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales playback to the current music volume; for example, level 6 of a maximum 15 plays
        // at 0.4.
        float volumeRatio = volumeCurrent / audioMaxVolume;
        mSoundPool.play(mChatterResource, volumeRatio, volumeRatio, 1, 0, 1f);
    }

    @Override
    public void onClick(View v) {
        if (v == mFragmentGiftBinding.btnSend) {
            // Without a selected gift, the send button only shows a toast.
            if (mSelectGift == null) {
                Toast.makeText(getActivity(), R.string.live_gift_error_msg, 0).show();
            } else if ("FUNC_REDPACK".equals(mSelectGift.getItemType())) {
                // Red packets go through the red-packet service and only in a live room; review
                // rooms get a toast instead.
                if (mIsLive) {
                    if (getRedpacketManager() != null) {
                        getRedpacketManager().sendPacket();
                    }
                    hideGift();
                } else {
                    Toast.makeText(getActivity(), R.string.review_not_support_redpacket, 0).show();
                }
            } else if ("FUNC_HORN".equals(mSelectGift.getItemType())) {
                if (mTrumpetPresenter == null) {
                    mTrumpetPresenter = new TrumpetPresenter(getActivity());
                }
                mTrumpetPresenter.setHornPrice(mSelectGift);
                mTrumpetPresenter.showDialog();
                // The dialog's send listener is set again on each open. Empty input shows a hint;
                // otherwise the content is stored on the selected gift and payment starts, with
                // the button disabled until payError or success re-enables it.
                mTrumpetPresenter.getDialog().findViewById(R.id.bt_send).setOnClickListener(view -> {
                    String content = mTrumpetPresenter.getInputContent();
                    if (!StringUtil.isNullorEmpty(content)) {
                        mSelectGift.setHornContent(content);
                        payGift(mSelectGift, mSelectUser, mGiftNum);
                        mTrumpetPresenter.setEnable(false);
                    } else {
                        Toast.makeText(getActivity(), R.string.live_gift_send_hint, 0).show();
                    }
                });
                hideGift();
            } else {
                User user = mSelectUser;
                // GAME items always go to the first user in the online list, whoever is selected
                // as recipient.
                if ("GAME".equals(mSelectGift.getItemType())
                        && mUsers != null
                        && !mUsers.isEmpty()) {
                    user = mUsers.get(0);
                }
                // The request goes out before the balance check. A zero or negative local balance
                // only triggers a refresh and skips the combo handling below.
                payGift(mSelectGift, user, mGiftNum);
                if ("GIFT_GAMECOIN".equals(mSelectGift.getItemType())) {
                    if (mGameMoney <= 0) {
                        UserInfoManager.getManager(getActivity()).refreshGameUserInfo();
                        return;
                    }
                } else if ("GIFT_BASIC".equals(mSelectGift.getItemType())) {
                    if (mAccount <= 0) {
                        UserInfoManager.getManager(getActivity()).refreshUserInfo();
                        return;
                    }
                }

                if (mIsBursts) {
                    // Each tap during a combo sets the countdown back to RESET_TIME and redraws
                    // the label.
                    synchronized (mSendObject) {
                        mCountDown = RESET_TIME;
                        changeSendBtnText("" + mCountDown);
                    }
                }
                if (mSelectGift.isCanCombo()) {
                    // Only the first combo tap starts the countdown; later taps reuse the running
                    // subscription.
                    if (!mIsBursts) { // if is currently bursting, then ignore change status
                        changeBurstsStatus();
                        countDownBursts();
                    }
                    playChatterAudio();
                    ++mGiftNum;
                    // 幸运礼物连击时, 5秒后发送暴击消息
                    if (groupName.equals(mCritGift)) {
                        // flag allows one pending crit message at a time. The handler clears it
                        // after 5000 ms, and only then can a new combo schedule another.
                        if (!flag) {
                            flag = true;
                            Message msg = mhandler.obtainMessage();
                            msg.what = 1;
                            mhandler.sendEmptyMessageDelayed(1, 5000);
                        }
                    }
                }
            }
        } else if (v == mFragmentGiftBinding.tvGiftAccountResidual) {
            String scheme;
            // Opens the quick-charge screen for the currency of the current tab and records a
            // recharge statistic.
            if ("GIFT_GAMECOIN".equals(mCurGiftType)) {
                scheme = SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/quickCharge?chargeType=gameCoin";
            } else {
                scheme = SchemeManager.BASE_PROTOCOL + "://" + SchemeManager.BASE_DOMAIN + "/quickCharge?chargeType=starBean";
            }
            SchemeManager.getInstance().jumpToActivity(mContext, scheme);
            RechargeStat.rechargeStar(getActivity(), mIsLive);
        } else if (v == mFragmentGiftBinding.layoutSendto) {
            mGiftGuest.showGuestPopupWindow(v, isScreenLandscape());
        } else if (v == mFragmentGiftBinding.tvGiftNumber) {
            mGiftQuantity.showQuantityPopupWindow(v, isScreenLandscape());
        }
    }

    @Override
    public void onGiftItemClick(Gift gift, int position) {
        // Clicking the selected gift again, matched by id, clears the selection. Any gift click
        // first ends a running combo.
        if (gift == null) {
            return;
        }
        boolean positionChange = position != mCurPosition;
        mOldPosition = mCurPosition;
        mCurPosition = position;
        if (mIsBursts) {
            mSubscription.unsubscribe();
            changeNormalStatus();
        }
        // check if is the same selected gift, if so, deselected the gift
        if (mSelectGift != null && gift.getId().equals(mSelectGift.getId())) {
            mSelectGift = null;
        } else {
            mSelectGift = gift;
        }
        if (mGiftLandListAdapter != null) {
            mGiftLandListAdapter.setSelectGift(mSelectGift, mCurPosition, mOldPosition);
        }
        if (mGiftPortLayout != null) {
            mGiftPortLayout.setSelectGift(mSelectGift);
        }
        // positionChange is true when the clicked position differs from the last one, so
        // GiftQuantity can tell a new item from a re-click.
        mGiftQuantity.setSelectGift(mSelectGift, positionChange);
    }

    public void onDestroy() {
        // Unregisters from UserInfoManager first, so no balance update reaches the object while it
        // is being torn down.
        UserInfoManager.getManager(getActivity()).removeUserInfoUpdateListener(this);
        resetUI();
        mSoundPool.release();
        mSoundPool = null;
        mComboGiftGroupManager.onDestroy();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mGiftPresenter.onDetory();
        mGiftPresenter = null;
        // Drops any pending crit message, so the handler does not send after teardown.
        mhandler.removeCallbacksAndMessages(null);
    }

    private void resetUI() {
        // Stops the pending gift-list request, the countdown and the animator, and drops the list
        // views, leaving the object ready for initWindow to build a new UI.
        mFragmentGiftBinding.llFragmentGiftView.removeCallbacks(mRequestGiftListRunnable);
        if (mComboBgAnimator != null && mComboBgAnimator.isRunning()) {
            mComboBgAnimator.cancel();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        mSubscription = null;
        mComboBgAnimator = null;
        mIsBursts = false;
        // Cleared so that the next onGetGift prefetches images for the rebuilt list.
        mIsDownloaded = false;
        mGiftLandListAdapter = null;
        mGiftPortLayout = null;

        if (mGuestPopupWindow != null && mGuestPopupWindow.isShowing()) {
            mGuestPopupWindow.dismiss();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the panel for the new orientation and replays the cached groups into it. If no
        // groups were loaded yet, onGetGift returns at once. The popup is left closed.
        resetUI();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        initWindow();
        onGetGift(mGiftGroups);
    }

    public int getTotalGiveAccount() {
        return mTotalGiveAccount;
    }

    public void onDataReady() {
        // Requests the gift list directly, without the 250 ms delay used by showGift.
        mGiftPresenter.getGiftList(mUserType);
    }

    @Override
    public void onUserInfoUpdated() {
        User user = UserInfoManager.getManager(getActivity()).getUserInfo();
        // Game coins always come from the manager. Star beans are read only when the user's string
        // is present; a non-numeric value makes Integer.valueOf throw NumberFormatException.
        mGameMoney = UserInfoManager.getManager(getActivity()).getGameMoney();
        if (user != null && !StringUtil.isNullorEmpty(user.getStarBean())) {
            mAccount = Integer.valueOf(user.getStarBean());
        }
        updateMyAccount();
    }
}
