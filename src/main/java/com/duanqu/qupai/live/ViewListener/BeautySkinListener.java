/*
 * Toggles a skin-beautifying effect when a view is clicked and mirrors that state onto the view,
 * an optional renderer and an optional label. A click flips the stored flag and goes through
 * enableBeautySkin, which is the single place that pushes the state outward: to the renderer when
 * one is set, to the view's activated state, and to the label as a short-lived open or close
 * message. The beauty degree is kept here and forwarded to the renderer when one is present.
 */
package com.duanqu.qupai.live.ViewListener;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.duanqu.qupai.beautyskin.BeautySkin;
import com.duanqu.qupai.recorder.R;
import com.duanqu.qupai.render.BeautifierNode;
import com.duanqu.qupai.render.BeautyRenderer;
import com.duanqu.qupai.render.BlurNode;
import com.duanqu.qupai.render.RendererProcessor;

public class BeautySkinListener implements View.OnClickListener, BeautySkin {

    private View mView;
    private boolean mBeautySkinEnabled = false;
    /**
     * Current strength, starting at 100; getBeautySkinDegree returns it even when no renderer is
     * set to receive it.
     */
    private int mBeautySkinDegree = 100;
    private BeautyRenderer mBeautyRenderer;
    TextView mTextView;
    /**
     * Created lazily on the first label update, so it binds to the looper of the thread that first
     * toggles. Both branches share it, so at most one hide task is pending.
     */
    private Handler mHandler;
    public BeautySkinListener(View view,
                              RendererProcessor livePocessor,
                              BlurNode mCoverBlurNode,
                              BlurNode mFrameBlurNode,
                              BeautifierNode mBeautifierNode) {
        view.setOnClickListener(this);
        mView = view;
        if(mBeautySkinEnabled) {
        }
    }

    /**
     * Only this constructor sets the label, so only listeners built with it show the open or close
     * text.
     */
    public BeautySkinListener(View skinDegreeView, RendererProcessor lprocessor, BlurNode coverBlurNode, BlurNode frameBlurNode, BeautifierNode beautifierNode, TextView mSkinDegreeLabel) {
        skinDegreeView.setOnClickListener(this);
        mView = skinDegreeView;
        mTextView = mSkinDegreeLabel;
    }

    @Override
    public void onClick(View v) {
        // Flips the flag and then routes through enableBeautySkin, so clicks and direct calls
        // update the view, renderer and label the same way.
        mBeautySkinEnabled = !mBeautySkinEnabled;
        enableBeautySkin(mBeautySkinEnabled);
    }

    @Override
    public void enableBeautySkin(boolean enabled) {
        mBeautySkinEnabled = enabled;
        if(mBeautyRenderer != null)mBeautyRenderer.setBeautyOn(mBeautySkinEnabled);
        // The view's activated state tracks the flag, e.g. true after the first click and false
        // after the second.
        if(mView != null)mView.setActivated(mBeautySkinEnabled);
        if(mTextView != null){
            if(isBeautySkinEnabled()){
                mTextView.setText(R.string.qupai_beautyskin_open);
                mTextView.setVisibility(View.VISIBLE);
                if(mHandler == null)mHandler = new Handler();
                // Drops any earlier hide task, so two quick toggles keep the label visible for a
                // full 2000 ms after the latest one.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        mTextView.setVisibility(View.INVISIBLE);
                    }
                }, 2000);
            }else {
                mTextView.setText(R.string.qupai_beautyskin_close);
                mTextView.setVisibility(View.VISIBLE);
                if(mHandler == null)mHandler = new Handler();
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        mTextView.setVisibility(View.INVISIBLE);
                    }
                }, 2000);
            }

        }
    }

    @Override
    public boolean isBeautySkinEnabled() {
        return mBeautySkinEnabled;
    }

    @Override
    public void setBeautySkinDegree(int value) {
        mBeautySkinDegree = value;
        // The value is stored and passed on unchanged, with no range check here.
        if(mBeautyRenderer != null)mBeautyRenderer.updateProgress(mBeautySkinDegree);
    }

    @Override
    public int getBeautySkinDegree() {
        return mBeautySkinDegree;
    }
}
