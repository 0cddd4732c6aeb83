// Stand-in for youth Banner 1.4.x (com.youth.banner), not served: only the members this app's classes call.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a ViewPager of images with a row of dots, turning every delay time while
 * auto-play is on (only with more than one image). Style 1 shows the dots, style 0 none;
 * indicator gravity 5 puts them left, 7 right, anything else centred.
 */
public class Banner extends FrameLayout {
    private static final int STYLE_NOT_INDICATOR = 0;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> mPages = new ArrayList<>();
    private List<?> mImageUrls = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mBannerStyle = 1;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mIndicatorGravity = Gravity.CENTER;

    /**
     * The library stops auto-play while the banner is touched and starts it again on release; this
     * stub has no touch handling, so pages keep turning during a drag.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // After the last page this scrolls back to page 0 past every page in between,
                // unlike the library, which pads the pager with a copy at each end and keeps
                // looping forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type == GRAVITY_LEFT ? Gravity.LEFT : type == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.CENTER;
        return this;
    }

    /** Builds the pages from the images set so far; call after the settings. */
    public Banner start() {
        mPages.clear();
        mIndicator.removeAllViews();
        int dotSize = dip(8);
        for (Object url : mImageUrls) {
            // As the library does: a plain ImageView, and no picture, while no loader is set.
            ImageView page = mImageLoader == null ? null : mImageLoader.createImageView(getContext());
            if (page == null) {
                page = new ImageView(getContext());
            }
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), url, page);
            }
            mPages.add(page);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.setMargins(dip(3), 0, dip(3), 0);
            mIndicator.addView(dot, lp);
        }
        LayoutParams indicatorLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | mIndicatorGravity);
        indicatorLp.setMargins(dip(10), 0, dip(10), dip(10));
        mIndicator.setLayoutParams(indicatorLp);
        // Every style but 0 shows dots in this stub; in the library, style 2 shows a page number
        // instead of dots, and styles 3 to 5 add titles.
        mIndicator.setVisibility(mBannerStyle != STYLE_NOT_INDICATOR && mPages.size() > 1 ? VISIBLE : GONE);
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        selectDot(0);
        if (mAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Shows these images instead, from the first. */
    public void update(List<?> imageUrls) {
        mImageUrls = new ArrayList<>(imageUrls);
        start();
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTurnTask);
        mHandler.postDelayed(mTurnTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTurnTask);
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dip(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
