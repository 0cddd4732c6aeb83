/*
 * Shows square image thumbnails for a list of image URL strings. The item whose value equals the
 * one at mProPosition is drawn at full opacity and the others at half. The cell size is computed
 * once from the screen width in the constructor and reused for both the layout and the image
 * request sent through Glide. A click passes the view, position and raw URL to the listener and
 * records that position as the highlighted one.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

public class ArtistDynamicScrollAdapter extends RecyclerView.Adapter<ArtistDynamicScrollAdapter.ViewHold>
{
    private List<String> mDatas;
    private int mItemWidth;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted item. It defaults to 0 and is set on each click.
     */
    private int mProPosition;

    public interface OnItemClickListener
    {
        void onItemClick(View view,int position,String url);
    }

    public ArtistDynamicScrollAdapter(Context context, List<String> list)
    {
        mContext=context;
        mDatas=list;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer division happens before the multiply. For example, a 1080 px screen with 25 dp =
        // 75 px gives (1080 - 75) / 9 = 111, then * 2 = 222 px per side.
        mItemWidth = (metrics.widthPixels - (int)UIUtil.dip2px(context, 25))/9*2;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener=onItemClickListener;
    }
    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ImageView imageView=new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mItemWidth,mItemWidth);
        // The 5 dp left margin spaces the cells, so each takes up mItemWidth plus that margin.
        layoutParams.leftMargin=(int) UIUtil.dip2px(mContext,5);
        imageView.setLayoutParams(layoutParams);
        ViewHold viewHold=new ViewHold(imageView);
        return viewHold;
    }

    @Override
    public void onBindViewHolder(final ViewHold viewHold, final int position)
    {
        String item=mDatas.get(position);
        // Items are compared by string value, not by index, so every entry equal to the
        // highlighted URL is shown at full opacity.
        if (item.equals(mDatas.get(mProPosition)))
        {
            viewHold.imageView.setAlpha(1f);
        }
        else
        {
            viewHold.imageView.setAlpha(0.5f);
        }
        // The query suffix is built by ToolsUtil from mItemWidth, so the requested image is sized
        // to the cell; the unmodified URL is what the click listener reports.
        item=item + "?" + ToolsUtil.getOssImageProcess(mItemWidth);
        Glide.with(mContext).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(viewHold.imageView);
        if (mOnItemClickListener != null)
        {
            viewHold.imageView.setOnClickListener(view -> {
                // position is captured when the row is bound and is used both for the lookup and
                // as the new highlight index.
                mOnItemClickListener.onItemClick(view,position,mDatas.get(position));
                mProPosition = position;
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHold extends RecyclerView.ViewHolder
    {
        private final ImageView imageView;
        public ViewHold(View itemView)
        {
            super(itemView);
            imageView=(ImageView)itemView;
        }
    }
}
