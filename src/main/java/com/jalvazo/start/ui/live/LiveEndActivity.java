/*
 * Shows the screen after a live broadcast ends, in one of two layouts chosen by an intent flag:
 * the broadcaster's summary with the broadcast duration, or the viewer's screen with a follow
 * button and up to four recommended broadcasts. For viewers, onCreate starts two presenter
 * requests whose callbacks (isFollowed/followed and onGetSucceed) later fill in the follow button
 * and the recommendation slots. Leaving the broadcaster layout through the back button or a back
 * press may publish a replay post before finishing. The static binding adapters format the
 * duration as hh:mm:ss and load cover images for the bound layouts.
 */
package com.jalvazo.start.ui.live;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityLiveEndAudienceBinding;
import com.jalvazo.start.databinding.ActivityLiveEndPushBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.presenter.PublishDynamicPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.live.model.LiveEndInfo;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.ui.live.presenter.LiveEndAudiencePresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 开播结束界面
 */
public class LiveEndActivity extends BaseActivity implements FollowPresenter.IFollowCallback, LiveEndAudiencePresenter.onGetRecommendCallback {

    /**
     * Intent extra keys read by onCreate and the back handlers; JUMP_LIVE_END_DATA carries a
     * LiveEndInfo for the broadcaster but an int audience count for viewers.
     */
    public final static String JUMP_LIVE_END_IS_PUSH   = "JUMP_LIVE_END_IS_PUSH";
    public final static String JUMP_LIVE_END_DATA      = "JUMP_LIVE_END_DATA";
    public final static String JUMP_LIVE_END_MSG_COUNT = "JUMP_LIVE_END_MSG_COUNT";
    public static final String JUMP_LIVE_END_USERID = "JUMP_LIVE_END_USERID";
    public static final String JUMP_LIVE_END_LIVEID = "JUMP_LIVE_END_LIVEID";
    public static final String JUMP_LIVE_END_TOPIC = "topic";
    public static final String JUMP_LIVE_END_KICKED = "kicked";

    public static final String JUMP_LIVE_END_GAMEROOM = "JUMP_LIVE_END_GAMEROOM";

    /**
     * Only one of the two bindings is set per instance, depending on the push flag; the back
     * handlers test the push binding for null to tell which layout is shown.
     */
    private ActivityLiveEndAudienceBinding mActivityLiveEndAudienceBinding;
    private ActivityLiveEndPushBinding     mActivityLiveEndPushBinding;
    private FollowPresenter                mFollowPresenter;
    /**
     * Starts false and is written only by the isFollowed callback; followed() disables the button
     * instead of changing this flag.
     */
    private boolean                        mIsFollowed;
    private String                         mUserId;
    private LiveEndAudiencePresenter       mLiveEndAudiencePresenter;
    /**
     * Holds the recommendation list after the anchor's own entry is removed; the slot click
     * handlers index into it by position.
     */
    private List<UserMediaInfo>            mUserMediaInfoList;
    private boolean mPublishPlayBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        boolean isPush = intent.getBooleanExtra(JUMP_LIVE_END_IS_PUSH, false);
        long msgCount = intent.getLongExtra(JUMP_LIVE_END_MSG_COUNT, 0);

        boolean isGameRoom = intent.getBooleanExtra(JUMP_LIVE_END_GAMEROOM, false);

        //如果是主播，显示主播的界面，否则显示观众的界面
        if (isPush) {
            // Defaults to true when the extra is absent; the duration check below can still force
            // it to false.
            mPublishPlayBack = intent.getBooleanExtra("PUBLISH_PLAY_BACK", true);
            LiveEndInfo liveEndInfo = (LiveEndInfo) intent.getSerializableExtra(JUMP_LIVE_END_DATA);
            //推荐发布回放，默认同意；生成视频回放＞10min
            mActivityLiveEndPushBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_end_push);
            mActivityLiveEndPushBinding.title.setText(isGameRoom ? R.string.live_game_end_title : R.string.live_end_title);
            mActivityLiveEndPushBinding.labelTime.setText(isGameRoom ? R.string.live_game_end_time : R.string.live_end_time);

            if (liveEndInfo != null) {
                int liveDuration = liveEndInfo.getDuration();
                // Duration is in seconds, and integer division decides the cut-off: 599 seconds
                // gives 9 and turns replay publishing off, while 600 gives 10 and keeps the
                // intent's value.
                if (liveDuration / 60 < 10) {
                    mPublishPlayBack = false;
                }
                mActivityLiveEndPushBinding.setEndinfo(liveEndInfo);
            }
        } else {
            mActivityLiveEndAudienceBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_end_audience);
            // Defaults to 1 when the extra is missing.
            int audience = intent.getIntExtra(JUMP_LIVE_END_DATA, 1);
            mUserId = intent.getStringExtra(JUMP_LIVE_END_USERID);//主播id

            mActivityLiveEndAudienceBinding.setAudience(audience);

            // The button stays hidden until isFollowed() reports the real state, so it cannot be
            // pressed too early; INVISIBLE keeps its space in the layout.
            mActivityLiveEndAudienceBinding.btnLiveEndFollow.setSelected(mIsFollowed);
            mActivityLiveEndAudienceBinding.btnLiveEndFollow.setVisibility(View.INVISIBLE);

            if (!StringUtil.isNullorEmpty(mUserId)) {
                // On the user's own broadcast the button is removed and no follow check is made,
                // so mFollowPresenter stays null.
                if (mUserId.equals(UserInfoManager.getManager(this).getUserId())) {
                    mActivityLiveEndAudienceBinding.btnLiveEndFollow.setVisibility(View.GONE);
                } else {
                    mFollowPresenter = new FollowPresenter(this, this);
                    mFollowPresenter.isFollowed(mUserId);
                }
            } else {
                mActivityLiveEndAudienceBinding.btnLiveEndFollow.setVisibility(View.GONE);
            }

            mActivityLiveEndAudienceBinding.tvEndTitle.setText(isGameRoom ? R.string.live_game_end_title : R.string.live_end_title);

            mLiveEndAudiencePresenter = new LiveEndAudiencePresenter(this, this);
            // Recommendations are delivered through onGetSucceed.
            mLiveEndAudiencePresenter.getRecommendList();

            // Checked last so the kicked title replaces the game-room or normal title set above.
            boolean isKicked = getIntent().getBooleanExtra(JUMP_LIVE_END_KICKED, false);
            if (isKicked) {
                mActivityLiveEndAudienceBinding.tvEndTitle.setText(R.string.live_end_title_kicked);
            }
        }
    }

    /**
     * Shows the button once the follow state is known; a followed state also disables it so the
     * follow cannot be sent again.
     */
    private void setFollowView(boolean isFollowed) {
        mActivityLiveEndAudienceBinding.btnLiveEndFollow.setVisibility(View.VISIBLE);
        mActivityLiveEndAudienceBinding.btnLiveEndFollow.setSelected(isFollowed);
        if (isFollowed) {
            mActivityLiveEndAudienceBinding.btnLiveEndFollow.setEnabled(false);
            mActivityLiveEndAudienceBinding.btnLiveEndFollow.setText(getString(R.string.user_followed));
        } else {
            mActivityLiveEndAudienceBinding.btnLiveEndFollow.setText(getString(R.string.user_follow));
        }
    }
    /**
     * Resolves the item's link through ToolsUtil.interceptLiveHref, opens it via SchemeManager,
     * then closes this screen.
     */
    private void jumpToActivity(UserMediaInfo model){
        SchemeManager.getInstance().jumpToActivity(this,ToolsUtil.interceptLiveHref(model));
        finish();
    }
    /**
     * 返回
     *
     * @param view
     */
    public void OnGoBackClick(View view) {
        // Replay publishing applies only to the broadcaster layout, and only when mPublishPlayBack
        // survived the duration check in onCreate.
        if (mActivityLiveEndPushBinding != null) {
            if (mPublishPlayBack) {
                // Given the application context and a null callback; no result is handled here
                // because finish() follows at once.
                PublishDynamicPresenter presenter = new PublishDynamicPresenter(getApplicationContext(), null);
                presenter.publishReplayDynamic(getIntent().getStringExtra(JUMP_LIVE_END_LIVEID), UserInfoManager.getManager(this).getUserInfo().getAvatarUrl(), getIntent().getStringExtra(JUMP_LIVE_END_TOPIC));
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so a back press publishes the replay post the same
        // way OnGoBackClick does.
        if (mActivityLiveEndPushBinding != null) {
            if (mPublishPlayBack) {
                PublishDynamicPresenter presenter = new PublishDynamicPresenter(getApplicationContext(), null);
                presenter.publishReplayDynamic(getIntent().getStringExtra(JUMP_LIVE_END_LIVEID), UserInfoManager.getManager(this).getUserInfo().getAvatarUrl(), getIntent().getStringExtra(JUMP_LIVE_END_TOPIC));
            }
        }
        finish();
    }

    /**
     * 关注
     *
     * @param view
     */
    public void onFollowClick(View view) {
        // Only sends a follow request; this screen offers no unfollow, and a successful follow
        // comes back through followed().
        if (!mIsFollowed) {
            mFollowPresenter.follow(mUserId);
        }
    }

    @BindingAdapter("liveDuration")
    public static void liveDuration(TextView view, int liveDuration) {

        // For 3725 seconds: hour = 1, min = (3725 - 3600) / 60 = 2, sec = 3725 - 3600 - 120 = 5,
        // shown as 01:02:05; the "00" pattern pads each part to two digits, but an hour count
        // above 99 prints in full.
        DecimalFormat df = new DecimalFormat("00");
        //直播时长，单位：秒
        int hour = liveDuration / 3600;
        int min = (liveDuration - hour * 3600) / 60;
        int sec = liveDuration - hour * 3600 - min * 60;

        String time = df.format(hour) + ":" + df.format(min) + ":" + df.format(sec);
        view.setText(time);
    }

    @Override
    public void followed() {
        setFollowView(true);
    }

    @Override
    public void unfollowed() {

    }

    @Override
    public void isFollowed(boolean isfollowed) {
        // Stored so onFollowClick skips the request when the anchor is already followed.
        mIsFollowed = isfollowed;
        setFollowView(isfollowed);
    }

    @Override
    public void onGetSucceed(List<UserMediaInfo> list) {
        // The field points to the same list object that is edited below, so the removal also
        // shifts the indices used by the click handlers.
        mUserMediaInfoList = list;

        if(list!=null &&!StringUtil.isNullorEmpty(mUserId)){
            for(int i=0;i<list.size();i++){
                UserMediaInfo model = list.get(i);
                User user = model.getAnchorInfo();
                // Removes at most one entry, the first whose anchor id matches mUserId, so the
                // broadcast that just ended is not recommended; breaking right after remove avoids
                // walking the shifted indices.
                if(user !=null && user.getId().equals(mUserId)) {
                    list.remove(i);/*移除主播自己*/
                    break;
                }
            }
        }
        // When nothing is left to recommend, the section stays visible but its label is hidden and
        // a fallback image is shown.
        if (list == null || list.isEmpty()) {
            mActivityLiveEndAudienceBinding.rlLiveEndRecommend.setVisibility(View.VISIBLE);
            mActivityLiveEndAudienceBinding.tvLiveEndRecommend.setVisibility(View.INVISIBLE);
            mActivityLiveEndAudienceBinding.ivLiveEndNormal.setVisibility(View.VISIBLE);
        } else {
            if (mUserMediaInfoList != null && !mUserMediaInfoList.isEmpty()) {
                mActivityLiveEndAudienceBinding.rlLiveEndRecommend.setVisibility(View.VISIBLE);
            }

            // One item goes into the large live0 slot; two to four items fill live1 to live4 in
            // order, and any beyond four are ignored. With 3 items, live1 to live3 get indices 0
            // to 2 and live4 stays unset.
            if (list.size() == 1) {
                mActivityLiveEndAudienceBinding.setLive0(list.get(0));
            } else if (list.size() > 1) {
                mActivityLiveEndAudienceBinding.setLive1(list.get(0));
                mActivityLiveEndAudienceBinding.setLive2(list.get(1));

                if (list.size() > 2) {
                    mActivityLiveEndAudienceBinding.setLive3(list.get(2));
                }

                if (list.size() > 3) {
                    mActivityLiveEndAudienceBinding.setLive4(list.get(3));
                }
            }

        }
    }

    @BindingAdapter("liveimage")
    public static void imageLoader(ImageView view, UserMediaInfo live) {
        // The cover URL takes precedence over the anchor's avatar; discovery_default_cover is the
        // error image when a load fails.
        String imageUrl = "";
        if (live != null) {
            if (!StringUtil.isNullorEmpty(live.getCoverPicUrl())) {
                imageUrl = live.getCoverPicUrl();
            } else if (live.getAnchorInfo() != null) {
                imageUrl = live.getAnchorInfo().getAvatarUrl();
            }
        }

        Glide.with(view.getContext()).load(imageUrl).error(R.drawable.discovery_default_cover).centerCrop().into(view);
    }

    /**
     * The large slot is bound only when exactly one recommendation exists, so it opens index 0,
     * like onLive1Click.
     */
    public void onBigLiveClick(View view) {
        jumpToActivity(mUserMediaInfoList.get(0));
    }

    public void onLive4Click(View view) {
        jumpToActivity(mUserMediaInfoList.get(3));
    }

    public void onLive3Click(View view) {
        jumpToActivity(mUserMediaInfoList.get(2));
    }

    public void onLive2Click(View view) {
        jumpToActivity(mUserMediaInfoList.get(1));
    }

    public void onLive1Click(View view) {
        jumpToActivity(mUserMediaInfoList.get(0));
    }
}
