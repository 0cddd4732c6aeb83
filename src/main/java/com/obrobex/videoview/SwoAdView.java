/*
 * A ViewGroup that shows one ad creative, with its child view chosen by the style of an
 * AdResValue. init must run before setIntentActivity or play, since both switch on mAdResValue and
 * call the child that selectControl built. play passes its arguments to that child and returns the
 * child's result. Children are stacked vertically and measured with this view's own specs.
 */
package com.obrobex.videoview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SwoAdView extends ViewGroup{

    private Context mContext;
    private AdVideoView mAdVideoView;
    private AdImageView mAdImageView;
    private AdGifView mAdGifView;
    private AdResValue mAdResValue;

    public SwoAdView(Context context) {
        super(context);
    }

    public SwoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwoAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwoAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * resValue must be non-null. Its style selects the view that is built.
     */
    public void init(AdResValue resValue) {
        // The context is cached here because selectControl builds the child views with it.
        mContext = getContext();
        //重用前先移除所有子View
        removeAllViews();
        mAdResValue = resValue;
        selectControl();
    }

    private void selectControl() {
        // Each child asks for MATCH_PARENT in both directions. onMeasure does not read these
        // params, though, and passes the parent's specs through unchanged.
        ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A switch on a String compares with equals, so a null style throws NullPointerException.
        // An unlisted style, or TABLE_PLAQUE, adds no child.
        switch (mAdResValue.getStyle()) {
            case Style.PEACOCK:
            case Style.PEACOCK_VIDEO:
                // 视频样式
                mAdVideoView = new AdVideoView(mContext);
                addView(mAdVideoView,lp);
                break;
            case Style.PEACOCK_IMG:
                // 静态图样式
                mAdImageView = new AdImageView(mContext);
                addView(mAdImageView,lp);
                break;
            case Style.PEACOCK_GIF:
                // gif样式
                mAdGifView = new AdGifView(mContext);
                addView(mAdGifView,lp);
                break;
            case Style.INFORMATION_FLOW:
                //信息流
                mAdVideoView = new AdVideoView(mContext);
                addView(mAdVideoView,lp);
                break;

            case Style.TABLE_PLAQUE:
                //插屏

                break;
        }
    }

    /**
     * <p>说明:设置需要跳转到deeplint链接所需要的activity，注意：如果有启动的deeplint连接需要跳转到指定的activity才能传入此activity
     *
     * @param from 启动deeplink的Activity
     * @param to   deeplink链接响应到的Activity
     */
    public void setIntentActivity(Activity from, Class<?> to) {
        // For the video, image and gif styles, the matching field exists only if init ran with
        // that same style. INFORMATION_FLOW and TABLE_PLAQUE do nothing here.
        switch (mAdResValue.getStyle()) {
            case Style.PEACOCK_VIDEO:
            case Style.PEACOCK:
                // 视频样式
                mAdVideoView.setIntentActivity(from,to);
                break;
            case Style.PEACOCK_IMG:
                // 静态图样式
                mAdImageView.setIntentActivity(from,to);
                break;
            case Style.PEACOCK_GIF:
                // gif样式
                mAdGifView.setIntentActivity(from,to);
                break;
            case Style.INFORMATION_FLOW:
                //信息流

                break;

            case Style.TABLE_PLAQUE:
                //插屏

                break;
        }

    }
    /**
     * jumpStyle and isQuiet reach the child unchanged. The result stays false for TABLE_PLAQUE or
     * for any style not listed.
     */
    public boolean play(int jumpStyle, boolean isQuiet) {
        boolean valid = false;
        switch (mAdResValue.getStyle()) {
            case Style.PEACOCK_VIDEO:
            case Style.PEACOCK:
            case Style.INFORMATION_FLOW:
                // 视频样式
                valid = mAdVideoView.play(mAdResValue, jumpStyle, isQuiet);
                break;
            case Style.PEACOCK_IMG:
                // 静态图样式
                valid = mAdImageView.play(mAdResValue, jumpStyle, isQuiet);
                break;
            case Style.PEACOCK_GIF:
                // gif样式
                valid = mAdGifView.play(mAdResValue, jumpStyle, isQuiet);
                break;

            case Style.TABLE_PLAQUE:
                //插屏

                break;
        }
        return valid;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The bounds l, t, r, b are ignored. Children sit at the left edge at their measured size,
        // stacked from the top. For example, heights 300 and 200 give rows from 0 to 300 and from
        // 300 to 500.
        int count = getChildCount();
        int mTotalHeight = 0;
        int measureHeight = 0;
        int measuredWidth = 0;
        View childView = null;

        // 子View自上而下依次排列
        for (int i = 0; i < count; i++) {
            childView = getChildAt(i);
            measureHeight = childView.getMeasuredHeight();
            measuredWidth = childView.getMeasuredWidth();
            childView.layout(0,mTotalHeight,measuredWidth,mTotalHeight+measureHeight);
            mTotalHeight += measureHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's size from the specs. Each child then gets the identical
        // specs rather than specs derived from its layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View ChildView = getChildAt(i);
            ChildView.measure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
