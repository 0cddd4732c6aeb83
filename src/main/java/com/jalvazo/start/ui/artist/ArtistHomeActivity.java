/*
 * Hosts a user's home page. It requires a logged-in viewer, reads the target user id from the
 * intent, and lets ArtistHeadView fill the header. It also fades the toolbar as the layout
 * collapses and sets up the media tabs. A "radar" entry leads to the user's game room. The
 * activity acts as both the nickname callback and the follow callback for the head view. Each
 * follow result and the live-info result recompute the radar visibility from mGameRoomHref. Rooms
 * reached without a password go through a dialog whose input is checked by GameRoomGetPresenter,
 * which answers in isGameRoomExit. Of the game-room listener methods shown, only isGameRoomExit
 * has a body.
 */
package com.jalvazo.start.ui.artist;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityArtistHomeBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.GameStat;
import com.jalvazo.start.stat.UserStat;
import com.jalvazo.start.ui.artist.adapter.ArtistMediaPagerAdapter;
import com.jalvazo.start.ui.artist.model.DynamicLiveInfoBean;
import com.jalvazo.start.ui.artist.presenter.DynamicLiveInfoPresenter;
import com.jalvazo.start.ui.artist.presenter.ToolbarPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.GameRoomPassWordView;
import com.jalvazo.start.ui.home.model.CreateGameBean;
import com.jalvazo.start.ui.home.model.GameBannerBean;
import com.jalvazo.start.ui.home.model.GameFriendBean;
import com.jalvazo.start.ui.home.model.GameHintBean;
import com.jalvazo.start.ui.home.model.GameListBean;
import com.jalvazo.start.ui.home.model.GameRoomNum;
import com.jalvazo.start.ui.home.presenter.GameRoomGetPresenter;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.CollapsingLayout;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

/**
 * @category: 用户个人主页，包括粉丝数、关注数、Tab标签页等。
 */
public class ArtistHomeActivity extends BaseActivity implements DynamicLiveInfoPresenter.IGetDynamicLiveInfoCallback,
		ArtistHeadView.OnNickNameCallback,FollowPresenter.IFollowCallback,GameRoomGetPresenter.IUserGameRoomNumListener {
	/**
	 * Intent extra keys: the id of the user whose page is shown, and whether the page was opened
	 * from a chat.
	 */
	public static final String ARG_USERID = "userId";
	public static final String ARG_IS_FROM_CHATFRAGMENT = "isFromChatfragment";
	private ActivityArtistHomeBinding mActivityBinding;
	private ArtistMediaPagerAdapter mMediaPagerAdapter;
	private String mUserId;
	private ArtistHeadView mArtistHeadView;
	private Dialog mDialog;
	private GameRoomPassWordView mPassWordView;
	private GameRoomGetPresenter mRoomGetPresenter;
	private ToolbarPresenter mToolbarPresenter;
	/**
	 * An empty value means no game room. It stays empty until onDynamicInfoResult runs, which
	 * keeps the radar hidden and makes its click do nothing.
	 */
	private String mGameRoomHref = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a logged-in user id, the activity finishes before any layout is inflated or any
		// request is sent.
		if(StringUtil.isNullorEmpty(UserInfoManager.getManager(this).getUserId())){
			finish();
		}else{
			mUserId = getIntent().getStringExtra(ARG_USERID);
			boolean isFromChatFragment = getIntent().getBooleanExtra(ARG_IS_FROM_CHATFRAGMENT,false);

			UserStat.reportUserDetail(this, mUserId);

			mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_artist_home);
			// Must come after setContentView, because the factory inflates the header into the
			// rlHead view of this binding.
			mArtistHeadView = ArtistHeadView.getArtistHeadView(this, mActivityBinding, mUserId);
			mArtistHeadView.setFromChatFragment(isFromChatFragment);
			// Required here because ArtistHeadView passes every follow result to this callback
			// without a null check.
			mArtistHeadView.setIFollowCallback(this);
			// 标题栏返回按钮使用白色图标
			mActivityBinding.rlTitle.ivTitleBarBack.setImageResource(R.drawable.btn_whitespac);
			initView();
		}
	}

	private void initView(){

		mRoomGetPresenter = new GameRoomGetPresenter(this, this);

		View topbarView = initToolBar();
		topbarView.setBackgroundResource(R.color.transparent);
		mToolbarPresenter = new ToolbarPresenter(topbarView, mActivityBinding.artishHomeTopbarBg);
        // The toolbar background fades in over the first 160dp of collapse, and the absolute
        // offset below drives it.
        mToolbarPresenter.setScrollHeight((int) UIUtil.dip2px(this, 160));
		mActivityBinding.rootLayout.setOnOffsetChangedListener(new CollapsingLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(int verticalOffset) {
				mToolbarPresenter.setVerticalOffset(Math.abs(verticalOffset));
			}
		});

		//Tab区域
		mMediaPagerAdapter = new ArtistMediaPagerAdapter(getFragmentManager(),  mUserId, getResources().getStringArray(R.array.artist_media_tabs));
		mActivityBinding.viewPager.setAdapter(mMediaPagerAdapter);
		mActivityBinding.tabs.setupWithViewPager(mActivityBinding.viewPager);
		mActivityBinding.tvRadar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!StringUtil.isNullorEmpty(mGameRoomHref)){
					Uri uri = Uri.parse(mGameRoomHref);
					// Hrefs whose path contains "live" are opened directly. Other hrefs open
					// directly only when they carry a non-empty password query parameter;
					// otherwise the password dialog is shown. The statistic is reported for every
					// click with a non-empty href, including ones that only open the dialog.
					if (uri.getPath().contains("live")) {
						SchemeManager.getInstance().jumpToActivity(ArtistHomeActivity.this,mGameRoomHref);
					} else if (StringUtil.isNullorEmpty(uri.getQueryParameter("password"))) {
						showInputPwdDialog();
					} else {
						SchemeManager.getInstance().jumpToActivity(ArtistHomeActivity.this,mGameRoomHref);
					}
					GameStat.reportGameOperation(ArtistHomeActivity.this, GameStat.GameOperation.RADAR);
				}

			}
		});
		mActivityBinding.viewPager.setCurrentItem(1);//默认显示第二个Tab

		// Its result sets mGameRoomHref, decides the radar visibility and may show the live
		// indicator in the header.
		new DynamicLiveInfoPresenter(this, this).getDynamicLiveInfo(mUserId);
	}
	/**
	 * 游戏密码弹窗
	 */
	public void showInputPwdDialog() {
		// The dialog and its listeners are built once and reused on later calls. mPassWordView is
		// set only here.
		if (mDialog == null) {
			mDialog = new Dialog(this, R.style.Dialog_Fullscreen);
			mDialog.setContentView(R.layout.layout_gamepupwindow_add);
			mDialog.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mDialog.dismiss();
				}
			});
			mPassWordView = (GameRoomPassWordView) mDialog.findViewById(R.id.pwd_view);
			mPassWordView.setOnFinishInput(new GameRoomPassWordView.OnPasswordResultListener() {
				@Override
				public void onPasswordResult(String password) {
					// 查询房间验证
					mRoomGetPresenter.requestRoomExit(password);
				}
			});

		}
		mDialog.show();
	}
	private boolean isMyself(){
		return UserInfoManager.getManager(this).getUserId().equals(mUserId);
	}
	private void setRadarViewVisibility(){
		// The radar is hidden when there is no game-room href or when the page belongs to the
		// viewer.
		if(StringUtil.isNullorEmpty(mGameRoomHref) || isMyself()){
			mActivityBinding.tvRadar.setVisibility(View.GONE);
		}else{
			mActivityBinding.tvRadar.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onDynamicInfoResult(DynamicLiveInfoBean liveInfoBean) {
		// A null result keeps the previous href, but the visibility is still recomputed.
		if(liveInfoBean  != null){
			mGameRoomHref = liveInfoBean.getGameRoomhref();
		}
		setRadarViewVisibility();
		if(liveInfoBean != null && liveInfoBean.getLiveInfo() != null){

			mArtistHeadView.setLiveData(liveInfoBean.getLiveInfo());
		}
	}

	@Override
	public void onNickname(User user) {
		mActivityBinding.rlTitle.setTitle(user.getNickname());
	}

	@Override
	public void followed() {
		// The follow callbacks only recompute the radar visibility, which depends on mGameRoomHref
		// and isMyself.
		setRadarViewVisibility();
	}

	@Override
	public void unfollowed() {
		setRadarViewVisibility();
	}

	@Override
	public void isFollowed(boolean isfollowed) {
		setRadarViewVisibility();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for request code 88 refreshes the current tab, and it is cast to
		// ArtistMediaListFragment.
		if(resultCode == RESULT_OK && requestCode == 88 && mMediaPagerAdapter != null && mMediaPagerAdapter.getCurrentFragment() != null){
			((ArtistMediaListFragment)mMediaPagerAdapter.getCurrentFragment()).refresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passes the lifecycle to the header so the banner auto-scroll resumes and pauses with the
		// page.
		mArtistHeadView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mArtistHeadView.onPause();
	}

	@Override
	public void onGameRoomNumData(GameRoomNum roomNum) {

	}

	@Override
	public void onGameListDataFailure() {

	}

	@Override
	public void onGameListDataListener(List<GameListBean.GameBean> mLiveGameList) {

	}

	@Override
	public void onIsCreatedGameRoomListener(CreateGameBean createGameBean) {

	}

	@Override
	public void onGameRoomHintData(GameHintBean gameHintBean) {

	}

	@Override
	public void isGameRoomExit(boolean isGameRoomExit) {
		// Only the password dialog calls requestRoomExit, so mDialog and mPassWordView already
		// exist here. On success the dialog closes and LiveActivity opens with the entered
		// password. Otherwise a toast is shown.
		if (isGameRoomExit) {
			mDialog.dismiss();
			Intent intent = new Intent(this, LiveActivity.class);
			intent.putExtra("JUMP_TO_LIVE_GAME",mPassWordView.getStrPassword());
			startActivity(intent);
		} else {
			Toast.makeText(this,R.string.game_room_notexit,0).show();
		}
	}

	@Override
	public void onGameBannerDataListener(List<GameBannerBean.GameBean> gameBannerBean) {

	}

	@Override
	public void onGameFriendDataListener(List<GameFriendBean> gameFriendBean) {
	}

	@Override
	public void onGamePeopleNumListener(int playerNum) {
	}
}
