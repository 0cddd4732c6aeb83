/*
 * Shows each banner's picture as one full-width page of a ViewPager and passes taps to an optional
 * listener. setDataList and changeHeight both store their value and call notifyDataSetChanged;
 * because getItemPosition always answers POSITION_NONE, the pager then drops its existing pages
 * and builds new ones at the current height.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.Banner;

import java.util.List;

public class TemplateBannerAdapter extends PagerAdapter {
    private Context mContext;
    private int mWidth, mHeight;
    private List<Banner.BannerData> mList;
    private onImageItemClickListener mListener;

    public TemplateBannerAdapter(Context context, int heigth) {
        this.mContext = context;
        this.mHeight = heigth;
        final DisplayMetrics dm = this.mContext.getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
    }

    public void setDataList(List<Banner.BannerData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void changeHeight(int height) {
        mHeight = height;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuild existing pages on notifyDataSetChanged so they pick up the current height.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's ImageView itself as the key, so a plain identity
        // check matches a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh ImageView is built for each page; views are not reused between pages.
        final ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final Banner.BannerData banner = mList.get(position);
        final ViewGroup.LayoutParams ps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        // Glide loads the image into the view, showing the default banner drawable while loading
        // and also if the load fails.
        Glide.with(mContext).load(banner.getPicUrl()).asBitmap().placeholder(R.drawable.cover_default_banner).error(R.drawable.cover_default_banner).centerCrop().into(imageView);
        imageView.setLayoutParams(ps);
        imageView.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after the pages were built still
            // receives the click.
            if (mListener != null) mListener.onItemClick(banner);
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem so pages the pager releases leave the container.
        container.removeView((View) object);
    }

    public void setOnImageItemClickListener(onImageItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onImageItemClickListener {
        void onItemClick(Banner.BannerData banner);
    }
}
