/*
 * Binds a list of ranking beans into fixed-width cards for a RecyclerView, with a crown for ranks
 * one to three, a number otherwise, a follow button, and a tap on the card that opens the user's
 * home page. initParams sets the card width and gap from the screen width, and onBindViewHolder
 * applies them to each card. Follow results come back through updateFollowed, which changes the
 * bean and rebinds only that row. setData keeps the caller's list by reference, so rows are found
 * with indexOf on the same beans.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemBoard2Binding;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.model.RankBoardItemBean;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

/**
 * Horizontal ranking cards with a follow button each. Each follow tap gets its own callback, which
 * updates the tapped bean.
 */
public class BoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<RankBoardItemBean> mDataList;
    /**
     * getItemViewType returns COVER only for position 0 when mCoverUrl is non-empty;
     * onCreateViewHolder inflates item_board2 for every type.
     */
    private static int COVER = 1;
    private static int USER = 2;
    private Context mContext;

    private int mItemWidth = 0;
    private int mGap = 0;
    /**
     * Starts at 0, so the constructor's initParams(3) always computes the sizes on its first call.
     */
    private int mItemCount = 0;
    private String mCoverUrl = null;

    public BoardAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        initParams(3);
    }

    /**
     * Recomputes only when the count changes. The width is the share for count cards, cut to
     * count/(count+1) of that, then raised by half a card split over count. For example, a 1080 px
     * screen with mGap at 30 px and count 3 gives (1080 - 120) / 3 = 320, then 320 * 3 / 4 = 240,
     * then 240 + 40 = 280.
     */
    public void initParams(int count) {
        if (mItemCount != count) {
            mItemCount = count;
            mGap = (int) UIUtil.dip2px(mContext, 10);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            mItemWidth = (dm.widthPixels - (count + 1) * mGap) / count;
            mItemWidth = mItemWidth * count / (count + 1);
            mItemWidth = mItemWidth + (int) ((mItemWidth * 0.5) / (count));
        }
    }

    public void setData(List<RankBoardItemBean> dataList) {
        // Replaces the whole list and rebinds every row; later follow updates change these same
        // bean objects in place.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBoard2Binding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_board2, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        final RankBoardItemBean bean = mDataList.get(position);
        // Each card gets a right gap, and only the first card also gets a left gap, so the row
        // starts with one gap and every pair of cards is one gap apart.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) bindingViewHolder.binding.rootView.getLayoutParams();
        lp.width = mItemWidth;
        lp.leftMargin = position == 0 ? mGap : 0;
        lp.rightMargin = mGap;
        bindingViewHolder.binding.getRoot().setLayoutParams(lp);

        // Every branch sets the background, the crown and the rank badge, because a recycled
        // holder may still show another rank's look.
        if (bean.getNo() == 1) {
            bindingViewHolder.binding.frameLiveIconItemBg.setImageResource(R.drawable.bg_circle_live_rank1);
            bindingViewHolder.binding.ivRankBg.setVisibility(View.GONE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setImageResource(R.drawable.sort__crown__1);
        } else if (bean.getNo() == 2) {
            bindingViewHolder.binding.frameLiveIconItemBg.setImageResource(R.drawable.bg_circle_live_rank2);
            bindingViewHolder.binding.ivRankBg.setVisibility(View.GONE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setImageResource(R.drawable.sort__crown__2);
        } else if (bean.getNo() == 3) {
            bindingViewHolder.binding.frameLiveIconItemBg.setImageResource(R.drawable.bg_circle_live_rank3);
            bindingViewHolder.binding.ivRankBg.setVisibility(View.GONE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setImageResource(R.drawable.sort__crown__3);
        } else {
            bindingViewHolder.binding.frameLiveIconItemBg.setImageResource(R.drawable.bg_circle_live_rank_normal);
            bindingViewHolder.binding.ivRankBg.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.ivLiveJoinItemRank.setVisibility(View.GONE);
            bindingViewHolder.binding.tvRankNum.setText(""+bean.getNo());
            // Only this branch clears the background colour. A holder reused for rank one, two or
            // three keeps whatever background it had.
            bindingViewHolder.binding.frameLiveIconItemBg.setBackgroundColor(Color.parseColor("#00000000"));
        }

        // The button is enabled and clickable only while the bean is not followed; the followed
        // branch disables it and removes the listener so a recycled holder keeps no old click.
        if(!bean.getFollowed()){
            bindingViewHolder.binding.notice.setBackgroundResource(R.drawable.shape_rank_follow);
            bindingViewHolder.binding.notice.setText(R.string.user_follow);
            bindingViewHolder.binding.notice.setEnabled(true);
            bindingViewHolder.binding.notice.setTextColor(mContext.getResources().getColor(R.color.text_black_main));
            bindingViewHolder.binding.notice.setOnClickListener((view)->{
                // Each request gets its own callback, so the result updates the bean that was clicked.
                FollowPresenter presenter = new FollowPresenter(mContext, new FollowPresenter.IFollowCallback() {
                    @Override
                    public void followed() {
                        updateFollowed(bean, true);
                    }

                    @Override
                    public void unfollowed() {
                        updateFollowed(bean, false);
                    }

                    @Override
                    public void isFollowed(boolean isfollowed) {
                    }
                });
                // Reads the bean again at tap time, so the request sent matches the bean's state
                // when tapped rather than when the row was bound.
                if(!bean.getFollowed()){
                    presenter.follow(bean.getUserinfo().getUserID());
                }else{
                    presenter.unfollow(bean.getUserinfo().getUserID());
                }
            });
        }else{
            bindingViewHolder.binding.notice.setBackgroundResource(R.drawable.shape_rank_no_follow);
            bindingViewHolder.binding.notice.setEnabled(false);
            bindingViewHolder.binding.notice.setText(R.string.user_followed2);
            bindingViewHolder.binding.notice.setTextColor(mContext.getResources().getColor(R.color.text_8d8d8d));
            bindingViewHolder.binding.notice.setOnClickListener(null);
        }
        // Set on every bind so the card always opens the home page of the bean now in this row.
        bindingViewHolder.binding.getRoot().setOnClickListener((view)->{
            Intent intent = new Intent(mContext, ArtistHomeActivity.class);
            intent.putExtra("userId", bean.getUserinfo().getUserID());
            mContext.startActivity(intent);
        });
        // Set last, after the manual view changes above, so the layout's bound fields also show
        // this bean.
        bindingViewHolder.binding.setBoard(bean);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && !StringUtil.isNullorEmpty(mCoverUrl) ? COVER : USER;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    public class BindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemBoard2Binding binding;

        public BindingViewHolder(ItemBoard2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Sets the flag on the bean itself, then finds its row by indexOf. If setData has replaced the
     * list and the bean is no longer in it, the result is -1 and no row is rebound.
     */
    private void updateFollowed(RankBoardItemBean bean, boolean followed) {
        bean.setFollowed(followed);
        int position = mDataList != null ? mDataList.indexOf(bean) : -1;
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

}
