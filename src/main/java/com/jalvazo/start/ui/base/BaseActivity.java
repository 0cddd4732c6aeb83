/*
 * Base screen for the app's activities, tying per-screen behavior to the Android lifecycle.
 * onCreate sets up the immersive status bar and creates the clipboard and login-task presenters.
 * It asks for login task info only when the user is logged in and the subclass allows it. Each
 * onResume rescans the clipboard and registers this activity with JumpManager as the receiver of
 * jump URIs. A jump is followed only if canJumpToOtherActivity agrees and the URI starts with
 * SchemeManager.BASE_PROTOCOL. The title bar presenter exists only after initToolBar is called,
 * and the right-menu helpers go through it.
 */
package com.jalvazo.start.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.jalvazo.start.manager.JumpManager;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.base.presenter.ClipboardCheckPresenter;
import com.jalvazo.start.ui.base.presenter.TitlePresenter;
import com.jalvazo.start.ui.home.presenter.LoginTaskPresenter;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.thinkdit.immersionbar.ImmersionBar;

public class BaseActivity extends AppCompatActivity implements JumpManager.IJumpUriNotify{
    /**
     * Stays null until initToolBar runs. setToolBarRightMenuVisibility checks for null, while both
     * initToolBarWithRightMenu methods create the presenter first.
     */
    private TitlePresenter mTitlePresenter;
    private LoginTaskPresenter mLoginTaskPresenter;
    private ClipboardCheckPresenter mClipboardCheckPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉侵式状态栏
        ImmersionBar.with(this).keyboardEnable(true).init();
        mClipboardCheckPresenter = new ClipboardCheckPresenter(this);
        mLoginTaskPresenter = new LoginTaskPresenter(this);
        if(UserInfoManager.getManager(this).isLogin() && canShowLoginTaskDialog())
            mLoginTaskPresenter.requestLoginTaskInfo();


    }

    //返回true 则支持滑动返回，默认返回true
    protected boolean canSwipeDismiss(){
        // When this returns true, onPostCreate hooks SwipeBackHelper into the activity; a subclass
        // returns false to opt out.
        return true;
    }

    /**
     * 返回canJumpToOtherActivity, 是否支持跳转，默认返回是否已登录,子类根据具体业务做修改
     * */
    protected boolean canJumpToOtherActivity(){
        return UserInfoManager.getManager(this).isLogin();
    }

    /**
     * A subclass returns false to skip the login task request made in onCreate.
     */
    protected boolean canShowLoginTaskDialog(){
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(canSwipeDismiss()) {
            SwipeBackHelper.onCreate(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text copied in another app is checked when the user comes back
        // to this screen.
        mClipboardCheckPresenter.checkText((ViewGroup) getWindow().getDecorView());
        // Registering on each resume makes whichever activity is now in front the one that
        // receives jump notifications.
        JumpManager.getInstance().setJumpUriNotify(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏软键盘
        if (getCurrentFocus() != null) {
            // Runs only when some view has focus, because that view's window token is needed to
            // close the keyboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化ToolBar
     */
    public View initToolBar() {
        return initToolBar(true);
    }

    @Override
    protected void onDestroy() {
        // Dismisses any login task dialog before the activity is destroyed, then drops the
        // presenter.
        mLoginTaskPresenter.dismissDialog();
        mLoginTaskPresenter = null;
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * 初始化ToolBar
     *
     */
    public View initToolBar(boolean disPlayHomeAsUp) {
        View titleLayout = findViewById(R.id.rl_title);
        // The back control calls OnBackpresseed, so a subclass that overrides it changes what the
        // title bar's back action does.
        mTitlePresenter = new TitlePresenter(titleLayout, disPlayHomeAsUp, v -> OnBackpresseed());
        return titleLayout;
    }

    /**
     * back press before finish
     */
    public void OnBackpresseed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The toolbar's home/up button closes this screen; other items get the default
            // handling.
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded so Glide can release image memory together with the system.
        Glide.with(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(this).onTrimMemory(level);
    }

    /**
     * 初始化标题栏（带有右侧按钮功能）
     *
     * @param mRightTitle 按钮文字
     */
    public void initToolBarWithRightMenu(String mRightTitle, View.OnClickListener righClickListener) {
        // Goes through initToolBar(), so the title bar is rebuilt with home-as-up shown before the
        // right button is added.
        initToolBar();
        mTitlePresenter.initToolBarRightMenu(mRightTitle, righClickListener);
    }


    /**
     * 初始化标题栏（带有右侧按钮功能）
     *
     */
    public void initToolBarWithRightMenu(final Drawable rightDrawable, View.OnClickListener righClickListener) {
        initToolBar();
        mTitlePresenter.initToolBarRightMenu(rightDrawable, righClickListener);
    }

    public void setToolBarRightMenuVisibility(boolean visibility){
        if (mTitlePresenter != null) {
            mTitlePresenter.setToolBarRightMenuVisibility(visibility);
        }
    }

    @Override
    public void notifyJumpUri(Uri jumpUri) {
        // Jumps are dropped unless canJumpToOtherActivity allows them, which by default means
        // logged in. A followed jump is taken from JumpManager, so it is not followed again.
        if(canJumpToOtherActivity())
            doJumpUri(JumpManager.getInstance().getJumpUri());
    }
    protected void doJumpUri(Uri jumpUri){
        // Ignores a null URI and any URI whose text does not begin with
        // SchemeManager.BASE_PROTOCOL.
        if(jumpUri == null || !jumpUri.toString().startsWith(SchemeManager.BASE_PROTOCOL))
        return;
        SchemeManager.getInstance().jumpToActivity(this, jumpUri.toString());
    }
}
