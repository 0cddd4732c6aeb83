/*
 * Hosts the home screen: it turns incoming scheme URIs and tab-index extras into either a jump to
 * another screen or a tab switch inside MainTabFragment. In onCreate it reads the launch intent's
 * data URI, falling back to one held by JumpManager, then starts chat login, message,
 * system-parameter, location and current-game-room requests. It also schedules an invite-code
 * check. doJumpUri and onNewIntent repeat the routing for later URIs. Presenter results come back
 * through two callbacks: unread messages set the fragment's new-message flag, and a current game
 * room with an href offers a dialog to return to it. onDestroy stops chat and location reporting,
 * and kills the process only after a confirmed double back press.
 */
package com.jalvazo.start.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.common.GlobalConfigManager;
import com.jalvazo.start.databinding.ActivityMainBinding;
import com.jalvazo.start.manager.JumpManager;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.SpreaderReportManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.model.GameCurrentRoomBean;
import com.jalvazo.start.ui.home.presenter.GameCurrentRoomPresenter;
import com.jalvazo.start.ui.home.presenter.InviteCodePresenter;
import com.jalvazo.start.ui.home.presenter.ReportLocationPresenter;
import com.jalvazo.start.ui.home.presenter.SystemParamsPresenter;
import com.jalvazo.start.ui.live.presenter.ChatPresenter;
import com.jalvazo.start.ui.login.LoginChooseActivity;
import com.jalvazo.start.ui.user.model.UnReadMsgBean;
import com.jalvazo.start.ui.user.presenter.MsgPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.thinkdit.lib.util.StringUtil;

public class MainActivity extends BaseActivity implements MsgPresenter.OnUserMsgCallback ,GameCurrentRoomPresenter.IUserGameCurrentRoomListener {

    private ActivityMainBinding mActivityMainBinding;

    /**
     * Time in milliseconds of the last back press that only showed the exit toast. It starts at 0,
     * so the first press after launch always lands in the toast branch.
     */
    private long mBackTime;
    public static final String JUMP_HOME_PAGE_INDEX = "JUMP_HOME_PAGE_INDEX";
    //首页推荐页面
    public static final String JUMP_HOME_RECOMMEND = "JUMP_HOME_RECOMMEND";

    private MainTabFragment fragment;
    /**
     * Set only by a second back press within two seconds; onDestroy reads it to decide whether to
     * kill the process.
     */
    private boolean mIsUserWantQuit = false;
    public static final String ARG_LOGINOUT = "loginout";
    private MsgPresenter mMsgPresenter;
    private GameCurrentRoomPresenter mGameCurrentRoomPresenter;
    private InviteCodePresenter mInviteCodePresenter;
    private ReportLocationPresenter mReportLocationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Must run after setContentView, because the fragment comes from the inflated layout;
        // changeTab and both callbacks dereference it.
        fragment = (MainTabFragment) getFragmentManager().findFragmentById(R.id.fragment_home_tab);

        //app link
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null) {
            // When the intent carries no data, a URI held by JumpManager is routed instead.
            uri = JumpManager.getInstance().getJumpUri();
        }

        if (uri != null && uri.toString().startsWith(SchemeManager.BASE_PROTOCOL)) {
            recordInviteCodeBackGround();
            // Paths other than the home scheme open another screen; the home path stays here and
            // only selects a tab.
            if (!SchemeManager.SCHEME_START_HOME.equals(uri.getPath())) {
                SchemeManager.getInstance().jumpToActivity(MainActivity.this, uri.toString());
            } else {
                //本页跳转逻辑
                int index = SchemeManager.getInstance().getHomeIndex(MainActivity.this, uri);
                changeTab(index);
            }
        }

        // -1 means no extra was given. Because this runs after the URI step, an explicit index
        // overrides a tab chosen from a home-scheme URI.
        int index = intent.getIntExtra(JUMP_HOME_PAGE_INDEX, -1);
        if (index != -1) {
            changeTab(index);
        }

        //登录直播操作
        loginInfo();

        //MSG
        mMsgPresenter = new MsgPresenter(this);
        mMsgPresenter.setOnUserMsgCallback(this);
        //获取系统信息
        new SystemParamsPresenter(MainActivity.this, true).requestAppVersion();

        mReportLocationPresenter = new ReportLocationPresenter(this);
        mReportLocationPresenter.startReportLocation();
        //游戏主播进入房间
        mGameCurrentRoomPresenter = new GameCurrentRoomPresenter(MainActivity.this,this);
        // The result arrives later in onGameCurrentRoomListener.
        mGameCurrentRoomPresenter.requestCurrentRoom(UserInfoManager.getManager(MainActivity.this).getUserId());
        //广告
        SpreaderReportManager.getInstance().inMainActivity();

        //邀请码弹层（有渠道或链接邀请码时静默录入，否则弹出输入框）
        if (mInviteCodePresenter==null){
            // recordInviteCodeBackGround may already have created the presenter during URI
            // handling above, so that instance is reused rather than replaced.
            mInviteCodePresenter = new InviteCodePresenter();
        }
        // Posted on the root view with a 1000 ms delay, so the check runs after the layout is
        // attached.
        mActivityMainBinding.getRoot().postDelayed(() -> mInviteCodePresenter.checkInviteCode(this),1000);
        //更新用户信息
        UserInfoManager.getManager(this).refreshUserInfo();
        //更新游戏个人信息
        UserInfoManager.getManager(this).refreshGameUserInfo();
    }

    @Override
    protected void doJumpUri(Uri uri) {
        // Same routing as onCreate, but with no JumpManager fallback and no index extra.
        if (uri != null && uri.toString().startsWith(SchemeManager.BASE_PROTOCOL)) {

            recordInviteCodeBackGround();

            if (!SchemeManager.SCHEME_START_HOME.equals(uri.getPath())) {
                SchemeManager.getInstance().jumpToActivity(MainActivity.this, uri.toString());

            } else {
                //本页跳转逻辑
                int index = SchemeManager.getInstance().getHomeIndex(MainActivity.this, uri);
                changeTab(index);
            }
        }
    }

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    /**
     * 跳转到对应的tab
     *
     * @param index
     */
    private void changeTab(int index) {
        fragment.changeIndex(index);
    }

    /**
     * Runs only when the global invite-code switch is on and JumpManager holds a non-empty code.
     * It closes the invite dialog before recording that code, and creates the presenter lazily.
     */
    private void recordInviteCodeBackGround(){
        //后台邀请码录入
        if(GlobalConfigManager.isInviteCodeSwitch()
                && !StringUtil.isNullorEmpty(JumpManager.getInstance().getInviteCode())){
            if (mInviteCodePresenter==null){
                mInviteCodePresenter = new InviteCodePresenter();
            }
            mInviteCodePresenter.dismissDialogForHasRecord();
            mInviteCodePresenter.recordInviteCode(MainActivity.this,JumpManager.getInstance().getInviteCode());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //loginout
        boolean isLoginOut = intent.getBooleanExtra(ARG_LOGINOUT, false);
        // Logout opens the login chooser and finishes this activity, so no tab or URI handling
        // runs.
        if (isLoginOut) {
            startActivity(new Intent(MainActivity.this, LoginChooseActivity.class));
            MainActivity.this.finish();
        } else {
            //onNewIntent
            int index = intent.getIntExtra(JUMP_HOME_PAGE_INDEX, -1);
            if (index != -1) {
                changeTab(index);
            }

            if (intent.getBooleanExtra(JUMP_HOME_RECOMMEND, false)) {
                // Applied after the index extra, so this flag forces tab 1 even when an index was
                // also sent.
                fragment.changeIndex(1);
            }

            Uri uri = intent.getData();
            if (uri == null) {
                uri = JumpManager.getInstance().getJumpUri();
            }

            // Unlike onCreate, a home-scheme URI is ignored here, and no invite code is recorded.
            if (uri != null && uri.toString().startsWith(SchemeManager.BASE_PROTOCOL) &&
                    !SchemeManager.SCHEME_START_HOME.equals(uri.getPath())) {
                SchemeManager.getInstance().jumpToActivity(MainActivity.this, uri.toString());

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long tiem = System.currentTimeMillis();
            // Example: with mBackTime at 0, a press at t=10000 shows the toast, stores 10000 and
            // consumes the key. A press at t=11500 differs by 1500, which is under 2000, so it
            // marks the quit and finishes. A press at t=12500 instead would show the toast again.
            if (tiem - mBackTime >= 2000) {
                Toast.makeText(this, R.string.home_back_exit_toast, 0).show();
                mBackTime = tiem;
                return true;
            }
            mIsUserWantQuit = true;
            finish();
        }
        // Other keys, and a confirmed quit, go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    // Instance state is deliberately not saved
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void loginInfo() {
        ChatPresenter.login(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The answer arrives in onCheckNewMsgCallback; meanwhile the cached bean below restores
        // the flag at once.
        mMsgPresenter.checkNewMsg();

        // The cached bean is null until a check has completed, and the fragment is null if the
        // layout lacks it.
        if(MsgPresenter.getUnReadMsgBean()!=null
                && fragment!=null){
            fragment.hasNewMsg(MsgPresenter.getUnReadMsgBean().isMsgArrival());
        }
    }

    @Override
    protected void onDestroy() {
        ChatPresenter.loginOut();
        mReportLocationPresenter.stopReportLocation();
        mReportLocationPresenter.destroyTimerSchedule();
        JumpManager.getInstance().onDestroy();
        // The process is killed after super.onDestroy and only when the user confirmed exit, so
        // plain finishes or system destruction leave it running.
        super.onDestroy();
        if (mIsUserWantQuit) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onCheckNewMsgCallback(UnReadMsgBean unReadMsgBean) {
        // Passes the arrival flag straight to the fragment's new-message flag.
        fragment.hasNewMsg(unReadMsgBean.isMsgArrival());
    }
    @Override
    public void onGameCurrentRoomListener(GameCurrentRoomBean gameCurrentRoomBean) {
        // A dialog appears only when a room with a non-null href is returned. OK dismisses it and
        // routes the href through SchemeManager, while Cancel just dismisses it; both callbacks
        // return true.
        if(gameCurrentRoomBean!=null && gameCurrentRoomBean.getHref()!=null){
            final StarTDialog starTDialog = new StarTDialog(this, (ViewGroup) mActivityMainBinding.getRoot());
            starTDialog.show(getString(R.string.game_back_gameroom), getString(R.string.game_ok), getString(R.string.game_cancel));
            starTDialog.setBtnOkCallback(() -> {
                starTDialog.dismiss();
                SchemeManager.getInstance().jumpToActivity(this, gameCurrentRoomBean.getHref());
                return true;
            });
            starTDialog.setBtnCancelCallback(() -> {
                starTDialog.dismiss();
                return true;
            });
        }
    }
}
