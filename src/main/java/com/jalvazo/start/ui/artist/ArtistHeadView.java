/*
 * Builds and runs the header of a user's home page. It fills the inflated head layout and parts of
 * the activity layout with the user's profile, a photo banner, the follow state and up to three
 * top contributors, and sends clicks on those areas to other screens. The constructor attaches
 * click listeners and starts the banner, then sends the data requests, and their results come back
 * through the callback methods. The follow state is kept in mIsfollowed, copied to the activity
 * binding and passed on to mIFollowCallback, so setIFollowCallback must be called before any
 * follow result arrives.
 */
package com.jalvazo.start.ui.artist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.common.UrlConstant;
import com.jalvazo.start.databinding.ActivityArtistHomeBinding;
import com.jalvazo.start.databinding.LayoutArtisthomeHeadBinding;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.model.ContributionItemBean;
import com.jalvazo.start.ui.artist.presenter.ContributionPresenter;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.ui.user.ImageGalleryActivity;
import com.jalvazo.start.ui.user.model.BannerImageLoader;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.ui.user.model.UserPhotoItem;
import com.jalvazo.start.ui.user.presenter.UserInfoPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @category: 头视图类
 */
public class ArtistHeadView implements UserInfoPresenter.IGetUserInfoCallback,FollowPresenter.IFollowCallback,ContributionPresenter.IContributionDataListener,View.OnClickListener {
	private LayoutArtisthomeHeadBinding mHeadBinding;
	private ActivityArtistHomeBinding mArtistHomeBinding;
	private UserInfoPresenter mUserInfoPresenter;
	private FollowPresenter mFollowPresenter;
	private boolean mIsfollowed;//是否已经关注过了
	private OnNickNameCallback onNickNameCallback;
	private String mUserId;
	private Context mContext;
	private User mUser;
	/**
	 * Set through setFromChatFragment; when true, the chat entry closes the hosting activity
	 * instead of opening a new chat screen.
	 */
	private boolean mIsFromChatFragment = false;
	/**
	 * Every follow result is passed to this callback without a null check.
	 */
	private FollowPresenter.IFollowCallback mIFollowCallback;
	public void setIFollowCallback(FollowPresenter.IFollowCallback callback){
		this.mIFollowCallback = callback;
	}
	/**
	 * The context comes from the head layout's root view, so it is the context the layout was
	 * inflated with.
	 */
	public ArtistHeadView(LayoutArtisthomeHeadBinding headBinding, String userId, OnNickNameCallback onNickNameCallback, ActivityArtistHomeBinding activityBinding){
		mHeadBinding = headBinding;
		mContext = headBinding.getRoot().getContext();
		mUserId = userId;
		mArtistHomeBinding = activityBinding;
		this.onNickNameCallback = onNickNameCallback;
		initView();
		// initView runs first so that listeners and the banner are ready before initData sends the
		// requests whose callbacks update these views.
		initData();
	}
	private void initView(){
		mHeadBinding.llFans.setOnClickListener(this);
		mHeadBinding.llFollowed.setOnClickListener(this);
		mHeadBinding.llContributorItem.setOnClickListener(this);
		mArtistHomeBinding.llImEnter.setOnClickListener(this);
		mHeadBinding.llGuards.setOnClickListener(this);
		// btnFollow gets no listener here; isFollowed attaches it, so the follow button does
		// nothing until the follow state is known.
		mArtistHomeBinding.btnGuard.setOnClickListener(this);
		//banner
		// 设置Banner样式
		mHeadBinding.images.setBannerStyle(1);
		// 设置图片加载器
		mHeadBinding.images.setImageLoader(new BannerImageLoader());
		// 设置banner动画效果
		mHeadBinding.images.setBannerAnimation(Transformer.Default);
		// 设置自动轮播
		mHeadBinding.images.isAutoPlay(true);
		// 设置轮播时间
		mHeadBinding.images.setDelayTime(3000);
		// 设置指示器位置
		mHeadBinding.images.setIndicatorGravity(5);
		// banner设置方法全部调用完毕时最后调用
		mHeadBinding.images.start();
	}
	/**
	 * Called from the host's onResume so the banner scrolls only while the page is visible;
	 * onPause stops it.
	 */
	public void onResume(){
		mHeadBinding.images.startAutoPlay();
	}
	public void onPause(){
		mHeadBinding.images.stopAutoPlay();
	}

	private void initData(){
		mUserInfoPresenter = new UserInfoPresenter(mContext,this);
		mUserInfoPresenter.getUserInfo(mUserId);
		// On the viewer's own page the follow and chat buttons are hidden and mFollowPresenter
		// stays null, which is why onClick checks it before following or unfollowing.
		if(UserInfoManager.getManager(mContext).getUserId().equals(mUserId)){
			mArtistHomeBinding.llBtns.setVisibility(View.GONE);
		}else{
			mArtistHomeBinding.llBtns.setVisibility(View.VISIBLE);
			mFollowPresenter = new FollowPresenter(mContext,this);
			mFollowPresenter.isFollowed(mUserId);
		}
		//请求贡献值榜单，显示前三名
		ContributionPresenter contributionPresenter = new ContributionPresenter(mContext,this);
		contributionPresenter.reqestContribTop10(mUserId,false,0);
	}
	/**
	 * Inflates the head layout into rlHead and attaches it there. The context is cast to
	 * OnNickNameCallback, so a context that does not implement it throws ClassCastException.
	 */
	public static final ArtistHeadView getArtistHeadView(Context context, ActivityArtistHomeBinding activityArtistHomeBinding, String userId){
		LayoutArtisthomeHeadBinding headBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.layout_artisthome_head, activityArtistHomeBinding.rlHead, true);

		return new ArtistHeadView(headBinding, userId, (OnNickNameCallback) context, activityArtistHomeBinding);
	}
	@Override
	public void onContributionDataList(List<ContributionItemBean> list) {
		if(list != null && list.size() > 0){
			// Limits the icons to three. For example, 10 entries give indices 0 to 2, and 2
			// entries give indices 0 and 1.
			int size = Math.min(3, list.size());
			ContributionItemBean contribution;
			for( int idx = 0 ; idx < size; idx++ ){
				contribution = list.get(idx);
				ImageView imageView = getContributionItemView(contribution.getContributor().getAvatarUrl(),idx);
				mHeadBinding.llContributorList.addView(imageView);
			}
		}
	}
	/**
	 * @setFromChatFragment 是否来自和TA聊天
	 * @param fromChatFragment
	 */
	public void setFromChatFragment(boolean fromChatFragment){
		this.mIsFromChatFragment = fromChatFragment;
	}

	/**
	 * Builds one square avatar icon sized by contributor_icon_size. Every icon after the first
	 * gets a 5dp left margin, so the first one sits flush against the edge.
	 */
	private ImageView getContributionItemView(String avatarUrl,int idx){
		ImageView imageView = new ImageView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				mContext.getResources().getDimensionPixelSize(R.dimen.contributor_icon_size),
				mContext.getResources().getDimensionPixelSize(R.dimen.contributor_icon_size));
		if(idx > 0){
			params.leftMargin = (int)UIUtil.dip2px(mContext,5);
		}
		imageView.setLayoutParams(params);
		ImageLoadUtil.loadUserAvatar30(imageView,avatarUrl);
		return imageView;
	}

	/**
	 * Called after a follow succeeds. It updates the cached flag, the binding and the button's
	 * selected state, then passes the result to the host.
	 */
	@Override
	public void followed() {
		mIsfollowed = true;
		mArtistHomeBinding.setFollowed(true);
		mArtistHomeBinding.btnFollow.setSelected(true);
		mIFollowCallback.followed();
	}

	@Override
	public void unfollowed() {
		mIsfollowed = false;
		mArtistHomeBinding.setFollowed(false);
		mArtistHomeBinding.btnFollow.setSelected(false);
		mIFollowCallback.unfollowed();
	}

	/**
	 * Reports the initial follow state. It is the only place btnFollow gets its click listener.
	 */
	@Override
	public void isFollowed(boolean isfollowed) {
		mIsfollowed = isfollowed;
		mArtistHomeBinding.setFollowed(isfollowed);
		mArtistHomeBinding.btnFollow.setSelected(isfollowed);
		mArtistHomeBinding.btnFollow.setOnClickListener(this);
		mIFollowCallback.isFollowed(isfollowed);
	}

	/**
	 * The host gets the user first so it can set the title. An empty signature is replaced with a
	 * placeholder string before binding, so the layouts always show some text.
	 */
	@Override
	public void onUserInfo(User user) {
		mUser = user;
		onNickNameCallback.onNickname(mUser);
		if (StringUtil.isNullorEmpty(user.getSignatureText())) {
			user.setSignatureText(mContext.getString(R.string.null_signature));
		}
		mHeadBinding.setUser(user);
		mArtistHomeBinding.setUser(user);
		mHeadBinding.setIsMale(user.isMale());
		//绑定banner数据
		List<String> urls = new ArrayList<>();
		urls.add(user.getAvatarUrl());
		if(user.getPhotoList() != null && user.getPhotoList().size() > 0){
			for(UserPhotoItem item : user.getPhotoList()){
				urls.add(item.getImageUrl());
			}
		}
        mHeadBinding.images.update(urls);
	}
	/**
	 * A null argument changes nothing. Otherwise the media info is stored as the view's tag, which
	 * the default branch of onClick reads, and the live animation is started.
	 */
	public void setLiveData(UserMediaInfo userMediaInfo){
		if(userMediaInfo != null){
			mHeadBinding.liveInfo.setVisibility(View.VISIBLE);
			mHeadBinding.liveInfo.setOnClickListener(this);
			mHeadBinding.liveInfo.setTag(userMediaInfo);
			AnimationDrawable animationDrawable = (AnimationDrawable) mHeadBinding.liveAnim.getBackground();
			animationDrawable.start();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_follow:
				if(mFollowPresenter != null){
					// Chooses between unfollow and follow using the cached flag set by the follow
					// callbacks.
					if(mIsfollowed){
						mFollowPresenter.unfollow(mUserId);
					}else{
						mFollowPresenter.follow(mUserId);
					}
				}
				break;
			case R.id.ll_ImEnter://和TA聊天
				// When the page was opened from a chat and is hosted in ArtistHomeActivity,
				// finishing it returns the user to that chat.
				if (mContext instanceof ArtistHomeActivity && mIsFromChatFragment) {
					((ArtistHomeActivity) mContext).finish();
				}else {
					Intent intentIM = new Intent(mContext, IMActivity.class);
					// mUser is null until onUserInfo has run; IMActivity then loads the user by id.
					if (mUser != null) {
						intentIM.putExtra("chatAccount", (Parcelable) mUser);
					} else {
						intentIM.putExtra(IMActivity.CHAT_USER_ID, mUserId);
					}
					mContext.startActivity(intentIM);
				}
				break;
			case R.id.btn_guard:
				// The guard URL needs the loaded user's guarded flag (1 if guarded, else 0), so
				// clicks are ignored until onUserInfo has run.
				if(mUser != null){
					Intent guardIntent = new Intent(mContext, WebActivity.class);
					guardIntent.putExtra("JUMP_WEB_VIEW_URL",
							UrlConstant.getBuyGuardUrl(mUserId,
									UserInfoManager.getManager(mContext).getUserId(),
									mUser.getGuardedAnchor() ? 1 : 0));
					mContext.startActivity(guardIntent);
				}
				break;
			case R.id.ll_followed:
				Intent followedIntent = new Intent(mContext, FollowedActivity.class);
				followedIntent.putExtra("userId",mUserId);
				mContext.startActivity(followedIntent);
				break;
			case R.id.ll_fans:
				Intent fansIntent = new Intent(mContext, FansActivity.class);
				fansIntent.putExtra("userId",mUserId);
				mContext.startActivity(fansIntent);
				break;
			case R.id.ll_guards:
				Intent guardIntent = new Intent(mContext, UserGuardListActivity.class);
				guardIntent.putExtra("userId",mUserId);
				mContext.startActivity(guardIntent);
				break;
			case R.id.ll_contributor_item://贡献值列表
				Intent contributionListIntent = new Intent(mContext,ContributionListActivity.class);
				contributionListIntent.putExtra("JUMP_CONTRIBUTION_LIST_UID",mUserId);
				mContext.startActivity(contributionListIntent);
				break;
			case R.id.avatar:
				// Opens the gallery only when a user is loaded and has a non-empty avatar URL.
				if(mUser != null && !StringUtil.isNullorEmpty(mUser.getAvatarUrl())){
					ImageGalleryActivity.show(mContext, mUser.getAvatarUrl());
				}
				break;
			default: //进入主播直播间
				// Relies on the tag set by setLiveData. A view without that tag yields null, and
				// the click is ignored.
				UserMediaInfo userMediaInfo = (UserMediaInfo)v.getTag();
				if(userMediaInfo != null){
					SchemeManager.getInstance().jumpToActivity(mContext, ToolsUtil.interceptLiveHref(userMediaInfo));
				}

				break;
		}

	}
	/**
	 * Implemented by the host, which receives the loaded user so it can show the nickname.
	 */
	public interface OnNickNameCallback{
		void onNickname(User user);
	}

}
