/*
 * Announces a user's arrival in a live room with a banner that slides across this frame. Two
 * banner layouts are inflated once and added hidden: one for the KING role and one for every other
 * user. showUser fills the matching banner, caps its width at four fifths of the screen and parks
 * it past the right edge. playMoveAnimator then runs a four-second slide in, a slow drift and an
 * exit to the left. mIsPlaying and the end listener let a caller wait for one banner to finish
 * before showing the next, and a click on either banner reports the most recently shown user.
 */
package com.jalvazo.start.ui.live;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutUserenterNobilityKingBinding;
import com.jalvazo.start.databinding.LayoutUserenterNobilityNormalBinding;
import com.jalvazo.start.ui.user.model.User;
import com.thinkdit.lib.util.UIUtil;

/**
 * KING： 从右侧滑入，停留后往左滑出
 * NORMAL：从右侧滑入，停留后往左滑出
 */

public class SpecialUserEnterAnimationView extends FrameLayout implements View.OnClickListener {
    //用户进来停留时的移动距离
    private int mMoveDistance;
    /**
     * Replaced by a new animator on every playMoveAnimator call; destroy cancels whichever one it
     * holds last.
     */
    private ObjectAnimator mMoveAimator;
    private int mScreenWidth;
    /**
     * True from the start of playMoveAnimator until the posted end step runs or the animation is
     * cancelled; callers read it through isAnimationPlaying.
     */
    boolean mIsPlaying=false;
    /**
     * The banner being animated; it must be set before playMoveAnimator, which reads its current
     * translation as the first keyframe value.
     */
    View mPlayingView;

    /**
     * Both caps are set to 4/5 of the screen width in initView (864px on a 1080px-wide screen) and
     * clamp the measured banner width.
     */
    private int mNormalMaxWidth;
    private int mKingMaxWidth;
    private User mUser;
    private OnUserClickListener mOnUserClickListener;
    private LayoutUserenterNobilityNormalBinding mNormalBinding;
    private LayoutUserenterNobilityKingBinding mKingBinding;

    public interface OnUserClickListener {
        void onUserClicked(User model);
    }
    public interface OnAnimationEndListener{
        void onAnimationEnd();
    }
    /**
     * Called once per finished banner, after mIsPlaying has been cleared.
     */
    OnAnimationEndListener mListener;
    public void setOnAnimationEndListener(OnAnimationEndListener listener){
        mListener=listener;
    }



    public SpecialUserEnterAnimationView(Context context) {
        this(context, null);
    }

    public SpecialUserEnterAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialUserEnterAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Both banners are children from the start and are only toggled between GONE, VISIBLE and
     * INVISIBLE, so showing a user never re-inflates a layout. The screen width read here also
     * sets the width caps and the off-screen start position.
     */
    private void initView() {
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mMoveDistance = (int) UIUtil.dip2px(getContext(), 20);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so the layout params set below replace the XML ones before
        // addView.
        mNormalBinding = LayoutUserenterNobilityNormalBinding.inflate(inflater, this, false);
        // setting layout params of normal root view
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        mNormalBinding.getRoot().setLayoutParams(lp);
        mNormalBinding.getRoot().setVisibility(GONE);
        mNormalBinding.getRoot().setOnClickListener(this);
        addView(mNormalBinding.getRoot());
        mNormalMaxWidth = mScreenWidth * 4 / 5;

        mKingBinding = LayoutUserenterNobilityKingBinding.inflate(inflater, this, false);
        // Unlike the normal banner, the king banner takes the full height of this frame.
        LayoutParams lpKing =
                new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        lpKing.gravity = Gravity.CENTER_VERTICAL;
        mKingBinding.getRoot().setLayoutParams(lpKing);
        mKingBinding.getRoot().setVisibility(GONE);
        mKingBinding.getRoot().setOnClickListener(this);
        addView(mKingBinding.getRoot());
        mKingMaxWidth = mScreenWidth * 4 / 5;
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        mOnUserClickListener = listener;
    }

    /**
     * Any role other than exactly "KING", including a null one, goes to the normal banner; the
     * user is kept so a later click can report it.
     */
    public void showUser(User user) {
        mUser = user;
        if (TextUtils.equals(user.getNobilityRole(), "KING")) {
            setKingView(user);
        } else {
            setNormalView(user);
        }
    }

    private void setKingView(User user) {
        mKingBinding.nickname.setText(user.getNickname());

        // Without a mount image the view goes INVISIBLE rather than GONE, so it still takes up
        // space when the banner is measured below.
        if (user.getMount() != null && !TextUtils.isEmpty(user.getMount().getPicUrl())) {
            mKingBinding.mount.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(user.getMount().getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mKingBinding.mount);
        } else {
            mKingBinding.mount.setVisibility(View.INVISIBLE);
        }

        View view = mKingBinding.getRoot();
        // A 0 measure spec is UNSPECIFIED, so this gives the banner's natural width for the
        // current text and images before it is clamped.
        view.measure(0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        int width = view.getMeasuredWidth();
        lp.width = width > mKingMaxWidth ? mKingMaxWidth : width;
        view.setLayoutParams(lp);
        // A translation of screen width plus banner width starts the banner beyond the right edge
        // of a frame that begins at the screen's left. The middle target (screen - width)/2
        // centres it, and -width ends it just past the left edge.
        view.setTranslationX(mScreenWidth + lp.width);
        view.setVisibility(VISIBLE);
        mPlayingView=view;
        playMoveAnimator((mScreenWidth - lp.width) / 2,-lp.width);
    }

    private void setNormalView(User user) {
        int icon = getRoleIcon(user);
        // Integer.MAX_VALUE is the value getRoleIcon returns for a user with neither a listed
        // nobility role nor a guard flag.
        if (icon == Integer.MAX_VALUE) {
            mNormalBinding.role.setVisibility(View.INVISIBLE);
        } else {
            mNormalBinding.role.setImageResource(icon);
            mNormalBinding.role.setVisibility(VISIBLE);
        }

        mNormalBinding.nickname.setBackgroundResource(getBackground(user));
        mNormalBinding.nickname.setText(user.getNickname() + getResources().getString(R.string.highvl_enter));

        if (user.getMount() != null && !TextUtils.isEmpty(user.getMount().getPicUrl())) {
            mNormalBinding.mount.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(user.getMount().getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mNormalBinding.mount);
        } else {
            mNormalBinding.mount.setVisibility(View.INVISIBLE);
        }

        View view = mNormalBinding.getRoot();
        view.measure(0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        int width = view.getMeasuredWidth();
        lp.width = width > mNormalMaxWidth ? mNormalMaxWidth : width;
        view.setLayoutParams(lp);

        view.setTranslationX(mScreenWidth + lp.width);
        mNormalBinding.getRoot().setVisibility(VISIBLE);

        mPlayingView=mNormalBinding.getRoot();
        playMoveAnimator((mScreenWidth - lp.width) / 2,-lp.width);
    }

    /**
     * Only DUKE, EARL, VISCOUNT and KNIGHT have their own background; any other role, or none,
     * falls through to the guard or plain one.
     */
    private int getBackground(User user) {
        if (!TextUtils.isEmpty(user.getNobilityRole())) {
            switch (user.getNobilityRole()) {
                case "DUKE":
                    return R.drawable.userenter_bg_role_gong;
                case "EARL":
                    return R.drawable.userenter_bg_role_bo;
                case "VISCOUNT":
                    return R.drawable.userenter_bg_role_zi;
                case "KNIGHT":
                    return R.drawable.userenter_bg_role_qi;
            }
        }
        return user.getGuardedAnchor() ? R.drawable.userenter_bg_role_guard : R.drawable.userenter_bg_role_normal;
    }

    /**
     * Follows the same role order as getBackground; a plain user gets Integer.MAX_VALUE instead of
     * a drawable, so the caller can hide the icon.
     */
    private int getRoleIcon(User user) {
        if (!TextUtils.isEmpty(user.getNobilityRole())) {
            switch (user.getNobilityRole()) {
                case "DUKE":
                    return R.drawable.ic_nobility_gong;
                case "EARL":
                    return R.drawable.ic_nobility_bo;
                case "VISCOUNT":
                    return R.drawable.ic_nobility_zi;
                case "KNIGHT":
                    return R.drawable.ic_nobility_qi;
            }
        }
        return user.getGuardedAnchor() ? R.drawable.ic_guard3 : Integer.MAX_VALUE;
    }

    /**
     * Uses four keyframes over 4000 ms: slide in to mid+mMoveDistance by 20%, drift to
     * mid-mMoveDistance/2 until 80%, then leave for end. Each keyframe's interpolator shapes the
     * stretch leading up to it, so the exit accelerates. Example with a 1080px screen, a 600px
     * banner and 20dp = 60px: start 1680, mid 240, so 300 at 800 ms, 210 at 3200 ms and -600 at
     * 4000 ms.
     */
    private void playMoveAnimator(final int mid,final int end) {
        mIsPlaying=true;
        Keyframe kf1 = Keyframe.ofFloat(0f, mPlayingView.getTranslationX());
        kf1.setInterpolator(new DecelerateInterpolator(2f));
        Keyframe kf2 = Keyframe.ofFloat(0.2f, mid+mMoveDistance);
        kf2.setInterpolator(new LinearInterpolator());
        Keyframe kf3 = Keyframe.ofFloat(0.8f, mid-mMoveDistance/2);
        kf3.setInterpolator(new LinearInterpolator());
        Keyframe kf4 = Keyframe.ofFloat(1f, end);
        kf4.setInterpolator(new AccelerateInterpolator(2f));
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                kf1,kf2,kf3,kf4);
        mMoveAimator = ObjectAnimator.ofPropertyValuesHolder(mPlayingView, pvhTranslateX);
        mMoveAimator.setDuration(4*1000);
        mMoveAimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The banner is hidden rather than made GONE. The flag reset and listener call are
                // posted, so a listener that calls showUser again starts the next animation
                // outside this callback.
                mPlayingView.setVisibility(INVISIBLE);
                post(()->{
                    mIsPlaying=false;
                    if (mListener != null) {
                        mListener.onAnimationEnd();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // When the animator was running, Animator.cancel also delivers onAnimationEnd
                // afterwards, so a cancelled banner is still hidden and the end listener is still
                // notified through the post above.
                mIsPlaying=false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mMoveAimator.start();
    }

    @Override
    public void onClick(View v) {
        // Both banners share this handler, so the report carries the user from the latest showUser
        // call, whichever banner was tapped.
        if (mUser != null && mOnUserClickListener != null) {
            mOnUserClickListener.onUserClicked(mUser);
        }
    }

    public boolean isAnimationPlaying(){
        return mIsPlaying;
    }

    /**
     * Cancels and drops the current animator; mIsPlaying is cleared here as well, for the case
     * where no animator was ever started.
     */
    public void destroy(){
        if(mMoveAimator!=null){
            mMoveAimator.cancel();
            mMoveAimator=null;
        }
        mIsPlaying=false;
    }

}
