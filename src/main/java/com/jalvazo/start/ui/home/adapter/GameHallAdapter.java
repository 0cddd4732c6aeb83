/*
 * Shows a vertical list of game logos, one full-width ImageView per GameBean. Each row's height is
 * fixed from the screen width when the adapter is built. Glide loads each logo, and taps are
 * passed to the OnGameItemClickLisenter with the tapped bean.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.ui.home.model.GameListBean;
import com.jalvazo.start.ui.home.model.GameListBean.GameBean;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

/**
 * 游戏大厅列表
 */
public class GameHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int mItemHeight;
    private Context mContext;
    private List<GameListBean.GameBean> mDatas;
    private OnGameItemClickLisenter mItemClickLisenter;

    public interface OnGameItemClickLisenter {
        void onGameItemClicked(GameBean gameBean);
    }

    public GameHallAdapter(Context context, OnGameItemClickLisenter lisenter) {
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: on a 1080px-wide screen at density 3, 40dp is 120px, and (1080 - 120) * 0.288 =
        // 276.48, which truncates to 276px.
        mItemHeight = (int) ((dm.widthPixels - ((int) UIUtil.dip2px(context, 40f))) * 0.288f);
        mItemClickLisenter = lisenter;
    }

    public void setData(List<GameBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ImageView is created in code and is the whole item view. This is why
        // onBindViewHolder and Glide can cast itemView straight to ImageView.
        ImageView img = new ImageView(mContext);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mItemHeight);
        img.setLayoutParams(lp);
        return new GameHallViewHolder(img);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) params;
        // The last row gets a 10dp bottom margin and all other rows get 2dp. This is recomputed on
        // every bind, because a recycled view may have been the last row before.
        lp.bottomMargin = position == getItemCount() - 1 ? (int) UIUtil.dip2px(mContext, 10f) : (int) UIUtil
                .dip2px(mContext, 2f);
        holder.itemView.setLayoutParams(lp);
        GameBean gameBean = mDatas.get(position);
        if (gameBean.getGameLogo() != null) {
            Glide.with(mContext).load(gameBean.getGameLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into
                    ((ImageView) holder.itemView);
        } else {
            // When there is no logo, the pending Glide request is cancelled and the drawable is
            // cleared. Without this, a recycled view could show the previous game's logo.
            Glide.clear(holder.itemView);
            ((ImageView) holder.itemView).setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class GameHallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public GameHallViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition reads the row's position at tap time, so the bean reported is the
            // one currently shown in that row.
            if (mItemClickLisenter != null)
                mItemClickLisenter.onGameItemClicked(mDatas.get(getLayoutPosition()));
        }
    }
}
