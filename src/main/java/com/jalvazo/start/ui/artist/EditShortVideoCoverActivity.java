/*
 * Lets the user pick a cover frame for a recorded short video and enter a title, then returns both
 * to the caller. onCreate reads the record result from the intent and shows its thumbnail as both
 * background and cover. It then starts CaptureFiveThumbnailsTask, which saves five evenly spaced
 * frames as jpg files beside the video and collects their paths in mUrls. Once the task finishes,
 * those paths feed the gallery pager. Selecting a page updates the large cover and
 * mSelectedPosition, and onConfirm returns that frame's path and the typed title.
 */
package com.jalvazo.start.ui.artist;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityEditPublishVideoBinding;
import com.jalvazo.start.manager.VideoRecordManager;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.widget.GlideRoundTransform;
import com.jalvazo.start.widget.XGallery;
import com.yixia.camera.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditShortVideoCoverActivity extends BaseActivity implements XGallery.OnGalleryPageSelectListener {
    /**
     * Intent extra key for the Bundle that VideoRecordManager.getRecordResult turns into the
     * record result.
     */
    public static final String KEY_VIDEO_RESULT = "KEY_VIDEO_RESULT";
    public static final String KEY_PIC_URL = "picUrl";
    public static final String KEY_TITLE = "title";
    private ActivityEditPublishVideoBinding mDataBinding;
    private VideoRecordManager.RecordResult mRecordResult;

    /**
     * Five frame paths in timestamp order; the index doubles as the pager position and as
     * mSelectedPosition.
     */
    private List<String> mUrls;
    private int mSelectedPosition = 0;

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_publish_video);

        mRecordResult = VideoRecordManager.getRecordResult(getIntent().getBundleExtra(KEY_VIDEO_RESULT));
        // Until the frames are ready, both images show the recorded thumbnail; the background is
        // loaded without the crop and round transforms.
        fillIvCoverBgData(mRecordResult.getThumbnail());
        fillIvCoverData(mRecordResult.getThumbnail());
        mDataBinding.vpCovers.setOnGalleryPageSelectListener(this);
        // Swipes in the pager go through the same handler as XGallery selections, so the cover and
        // the selected index stay in step either way.
        mDataBinding.vpCovers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onGalleryPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Created before the task runs, because doInBackground appends to it.
        mUrls = new ArrayList<String>();
        new CaptureFiveThumbnailsTask().execute();
    }

    /**
     * Keeps one ImageView per position in mViews and reuses it when that page is instantiated
     * again.
     */
    private class CoverPagerAdapter extends PagerAdapter {
        private SparseArray<ImageView> mViews = new SparseArray<ImageView>();

        public CoverPagerAdapter() {
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // destroyItem only detaches the view from the container and leaves it in the cache, so
            // the same ImageView is re-added here later.
            ImageView view = mViews.get(position);
            if(view == null) {
                view = new ImageView(EditShortVideoCoverActivity.this);
                mViews.put(position, view);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(view, lp);
            Glide.with(EditShortVideoCoverActivity.this)
                    .load(mUrls.get(position))
                    .transform(new CenterCrop(EditShortVideoCoverActivity.this), new GlideRoundTransform(EditShortVideoCoverActivity.this))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mViews.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }
    }

    private class CaptureFiveThumbnailsTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            mDataBinding.pbLoad.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(mRecordResult.getPath());
            String coverPathOrg = mRecordResult.getPath().replace(".mp4", ".jpg");
            // The step is a quarter of the duration, so i = 0..4 covers start to end; for a 10000
            // ms video that gives 0, 2500, 5000, 7500 and 10000 ms.
            long intervalOrg = mRecordResult.getDuration() / 4;
            String coverPath;
            long interval;
            for(int i = 0; i < 5; i++) {
                interval = intervalOrg * i;
                if(interval > mRecordResult.getDuration())
                    interval = mRecordResult.getDuration();
                // "clip.mp4" becomes "clip0.jpg" through "clip4.jpg".
                coverPath = coverPathOrg.replace(".jpg", String.valueOf(i) + ".jpg");
                // The path is added before the existence check, so frames saved on an earlier
                // visit still appear and the list keeps all five slots in order.
                mUrls.add(coverPath);
                if(new File(coverPath).exists())
                    continue;
                // The time argument is in microseconds, hence the multiplication of the
                // millisecond value.
                Bitmap bm = mmr.getFrameAtTime(interval * 1000);
                // step back 100ms at a time until a frame can be decoded
                long intervalTemp = interval * 1000;
                // Stops once the timestamp reaches zero, so a 2500 ms point gets at most 25
                // retries, and bm can still be null afterwards.
                while(bm == null && intervalTemp > 0) {
                    intervalTemp -= 100000;
                    bm = mmr.getFrameAtTime(intervalTemp);
                }
                FileUtils.saveBitmap(coverPath, bm);
                if(bm != null)
                    bm.recycle();
            }
            try { mmr.release(); } catch (java.io.IOException ignored) { }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // The adapter is attached only here, after all five paths are in mUrls, which is what
            // onConfirm checks for.
            mDataBinding.vpCovers.setAdapter(new CoverPagerAdapter());
            mDataBinding.pbLoad.setVisibility(View.GONE);
            // Starts on the frame whose path equals the recorded thumbnail, or on the first frame.
            mDataBinding.vpCovers.setCurrentItem(getIndex());
        }
    }

    public void onBack(View v) {
        onBackPressed();
    }

    public void onConfirm(View v) {
        // The adapter is attached only once the frame list is complete.
        if(mDataBinding.vpCovers.getAdapter() == null)
            return;
        Intent data = new Intent();
        // mSelectedPosition is the last page reported by the gallery or pager, or 0 if none was.
        data.putExtra(KEY_PIC_URL, mUrls.get(mSelectedPosition));
        data.putExtra(KEY_TITLE, mDataBinding.etTitle.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onGalleryPageSelected(int position) {
        fillIvCoverData(mUrls.get(position));
        mSelectedPosition = position;
    }

    private void fillIvCoverData(String url) {
        Glide.with(this)
                .load(url)
                .transform(new CenterCrop(this), new GlideRoundTransform(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDataBinding.ivCover);
    }

    private void fillIvCoverBgData(String url) {
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDataBinding.ivCoverBg);
    }

    private int getIndex() {
        int index = 0;
        // Linear search by exact path match; with no match the index stays 0.
        for(int i = 0; i < mUrls.size(); ++i) {
            if(TextUtils.equals(mUrls.get(i), mRecordResult.getThumbnail())) {
                index = i;
                break;
            }
        }
        return index;
    }
}
