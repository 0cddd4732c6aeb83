/*
 * Holds one media card bound to a UserMediaInfo, showing a cover image, a review overlay, an
 * optional tag and an optional time. setData binds the item and must run before clicks do
 * anything, since onClick ignores taps while no item is set. A tap on the user area opens
 * ArtistHomeActivity for the anchor. A tap anywhere else goes to the first available of the item
 * listener, the fragment route or a plain context jump.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.app.Fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTwoMediaBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.model.UserMediaInfo;

/**
 * 在线用户或视频数据
 */
public class TwoMeidaViewHolder extends BaseViewHolder implements View.OnClickListener {
    public TemplateItemTwoMediaBinding mMediaBinding;
    private UserMediaInfo mUserMediaInfo;
    private boolean mIsShowMediaTag;
    private boolean mIsshowMediaTime;
    /**
     * Optional callback. When set, it takes over card clicks from both scheme routes.
     */
    private MeidaItemClickedListener mClickedListener;
    /**
     * May be null when the two-argument constructor is used. When non-null, card clicks are routed
     * through the fragment with the request code 88.
     */
    private Fragment mFragment;

    public TwoMeidaViewHolder(TemplateItemTwoMediaBinding binding, boolean mIsShowMediaTag, boolean mIsshowMediaTime) {
        this(null, binding, mIsShowMediaTag, mIsshowMediaTime);
    }

    public TwoMeidaViewHolder(Fragment fragment, TemplateItemTwoMediaBinding binding, boolean mIsShowMediaTag, boolean mIsshowMediaTime) {
        super(binding.getRoot());
        this.mIsShowMediaTag = mIsShowMediaTag;
        this.mIsshowMediaTime = mIsshowMediaTime;
        mMediaBinding = binding;
        this.mFragment = fragment;
        // The root and the user area share this listener; onClick tells them apart by comparing
        // the view.
        binding.getRoot().setOnClickListener(this);
        binding.llUser.setOnClickListener(this);
    }

    public void setMeidaItemClickedListener(MeidaItemClickedListener clickedListener) {
        this.mClickedListener = clickedListener;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        mUserMediaInfo = (UserMediaInfo) data;
        mMediaBinding.setUserMediaInfo(mUserMediaInfo);
        // The review overlay is shown only when the media type is "VIDEO" and the status is
        // "IN_AUDIT"; any other pair hides it.
        if (TextUtils.equals(mUserMediaInfo.getMediaType(), "VIDEO")
                && TextUtils.equals(mUserMediaInfo.getStatus(), "IN_AUDIT")) {
            mMediaBinding.layoutReview.setVisibility(View.VISIBLE);
        } else {
            mMediaBinding.layoutReview.setVisibility(View.GONE);
        }
        // When the cover URL is empty, the anchor's avatar URL is loaded in its place. A failed
        // load shows discovery_default_cover.
        String url = TextUtils.isEmpty(mUserMediaInfo.getCoverPicUrl()) ? mUserMediaInfo.getAnchorInfo().getAvatarUrl() : mUserMediaInfo.getCoverPicUrl();
        Glide.with(itemView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.discovery_default_cover)
                .into(mMediaBinding.ivCover);

        // Bound values are applied immediately, before the visibility of the tag and time views is
        // set from the constructor flags.
        mMediaBinding.executePendingBindings();
        mMediaBinding.tvGameName.setVisibility(mIsShowMediaTag ? View.VISIBLE : View.GONE);
        mMediaBinding.time.setVisibility(mIsshowMediaTime ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mUserMediaInfo != null) {
            // The check order sets priority: user area first, then the listener with the adapter
            // layout position, then the fragment route, and the context jump last.
            if (v == mMediaBinding.llUser) {
                Intent intent = new Intent(itemView.getContext(), ArtistHomeActivity.class);
                intent.putExtra("userId", mUserMediaInfo.getAnchorInfo().getUserID());
                itemView.getContext().startActivity(intent);
            } else if (mClickedListener != null) {
                mClickedListener.onMeidaItemClicked(getLayoutPosition());
            } else if (mFragment != null) {
                SchemeManager.getInstance().jumpToActivity(mFragment, mUserMediaInfo.getHref(), true, 88);
            } else {
                SchemeManager.getInstance().jumpToActivity(itemView.getContext(), mUserMediaInfo.getHref());
            }
        }
    }

    public interface MeidaItemClickedListener {
        void onMeidaItemClicked(int position);
    }

}
