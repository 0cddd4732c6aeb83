/*
 * Plays a vertically swiped list of videos, with one PlaybackFragment per UserMediaInfo in
 * mMediaList. The list is either a single media id from the "timelineId" extra or a list, page
 * number and start position passed by the caller. In the list case, a UserDynamicListPresenter
 * (artist home) or a HomePagerTemplatePresenter (home videos) fetches further pages as the user
 * nears the end; their callbacks append to mMediaList and refresh the adapter. mHasNextPage and
 * mLoadingNextPage let only one page request run at a time. Deleted videos drop out of the list,
 * and finish() reports the updated list, page and position back to the caller.
 */
package com.jalvazo.start.ui.artist;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.artist.model.DynamicListBean;
import com.jalvazo.start.ui.artist.presenter.UserDynamicListPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TemplateModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.home.model.UserMediaInfoList;
import com.jalvazo.start.ui.home.presenter.HomePagerTemplatePresenter;
import com.jalvazo.start.ui.home.presenter.TemplateChildPresenter;
import com.jalvazo.start.widget.verticalviewpager.VerticalViewPager;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.util.ArrayList;

/**
 * 视频播放页面
 */
public class PlaybackActivity extends BaseActivity implements UserDynamicListPresenter.IGetDynamicListCallback, PlaybackFragment.OnPlaybackDeletedCallback, HomePagerTemplatePresenter.IHomeTemplateDataListener, PlaybackFragment.OnFragmentVisibleCallback {
    private static final String TAG = "playback";

    /**
     * Preference flag for the swipe hint toast; it is set to false after the first showing, so the
     * hint appears once.
     */
    private static final String KEY_SHOW_VIDEO_TIPS = "KEY_SHOW_VIDEO_TIPS";

    /**
     * For LIST_TYPE_HOME_VIDEOS this key carries a TemplateModel parcelable instead of an artist
     * id.
     */
    public static final String ARG_ARTIST_ID = "ARTIST_ID";
    public static final String ARG_LIST_DATA = "LIST_DATA";
    public static final String ARG_LIST_POSITION = "LIST_POSITION";
    public static final String ARG_LIST_PAGE = "LIST_PAGE";
    public static final String ARG_LIST_TYPE = "LIST_TYPE";

    /**
     * 列表类型
     */
    public static final int LIST_TYPE_ARTIST_HOME = 1;
    /**
     * Chooses which presenter loads more pages; LIST_TYPE_ARTIST_HOME is used when the extra is
     * absent.
     */
    public static final int LIST_TYPE_HOME_VIDEOS = 2;

    /** 视频播放列表 */
    private ArrayList<UserMediaInfo> mMediaList = new ArrayList<UserMediaInfo>();
    private boolean mHasNextPage = true;
    /**
     * Starting page; finish() compares it with the current page to decide whether to return the
     * list, and a deletion sets it to -1 so a result is always returned.
     */
    private int mInitPosition = 0;
    private int mListType;
    private String mArtistId;

    private VerticalViewPager mViewPager;
    private PlaybackPagerAdapter mPlaybackPagerAdapter;

    private UserDynamicListPresenter mUserDynamicListPresenter;
    private HomePagerTemplatePresenter mPagerPresenter;

    /** 模板 */
    private TemplateModel mTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_playback);

        // A single timeline id yields a one-item list with no presenter, so loadNextPage requests
        // nothing and no hint is shown.
        String timeLineId = getIntent().getStringExtra("timelineId");
        if(!TextUtils.isEmpty(timeLineId)) {
            UserMediaInfo userMediaInfo = new UserMediaInfo();
            userMediaInfo.setMediaId(timeLineId);
            mMediaList.add(userMediaInfo);
        } else {
            mListType = getIntent().getIntExtra(ARG_LIST_TYPE, LIST_TYPE_ARTIST_HOME);
            int listPage = getIntent().getIntExtra(ARG_LIST_PAGE, 0);
            mInitPosition = getIntent().getIntExtra(ARG_LIST_POSITION, 0);
            // The caller must supply ARG_LIST_DATA in this branch, since addAll of a null list
            // throws.
            ArrayList<UserMediaInfo> list = getIntent().getParcelableArrayListExtra(ARG_LIST_DATA);
            mMediaList.addAll(list);
            if(mListType == LIST_TYPE_ARTIST_HOME) {
                mArtistId = getIntent().getStringExtra(ARG_ARTIST_ID);
                mUserDynamicListPresenter = new UserDynamicListPresenter(this, this);
                // Seeding the current page makes the next request ask for listPage + 1.
                mUserDynamicListPresenter.setCurrentPage(listPage);
            } else {
                mPagerPresenter = new HomePagerTemplatePresenter(this, this, true);
                mTemplate = getIntent().getParcelableExtra(ARG_ARTIST_ID);
                mPagerPresenter.setTemplateMode(mTemplate);
                mPagerPresenter.setCurrentPage(listPage);
            }
            if(mMediaList.size() > 1 && SharePreferenceUtils.getBoolean(this, KEY_SHOW_VIDEO_TIPS, true)) {
                Toast.makeText(this, R.string.video_flip_tips, Toast.LENGTH_LONG).show();
                SharePreferenceUtils.putBoolean(this, KEY_SHOW_VIDEO_TIPS, false);
            }
        }

        mViewPager = (VerticalViewPager) findViewById(R.id.viewpager);
        mPlaybackPagerAdapter = new PlaybackPagerAdapter(getFragmentManager());
        mViewPager.setAdapter(mPlaybackPagerAdapter);
        // Set before the listener is attached, so the initial position does not trigger a page
        // load.
        mViewPager.setCurrentItem(mInitPosition);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Prefetches while within the last three items; with 10 items, selecting positions
                // 7, 8 or 9 calls loadNextPage.
                if (position > mMediaList.size() - 4) {
                    loadNextPage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs once after the first layout, fixing the pager's LayoutParams to its measured pixel
        // size and then removing itself.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
                lp.width = mViewPager.getWidth();
                lp.height = mViewPager.getHeight();
                mViewPager.setLayoutParams(lp);
            }
        });
    }

    @Override
    protected boolean canSwipeDismiss() {
        return false;
    }

    private boolean mLoadingNextPage = false;

    private void loadNextPage() {
        L.d(TAG, "loadNextPage=" + mHasNextPage + "," + mLoadingNextPage);
        // Skips the request when the last response reported no more pages or a request is still
        // pending.
        if (mHasNextPage && !mLoadingNextPage) {
            mLoadingNextPage = true;
            if(mUserDynamicListPresenter != null) {
                // Artist lists ask for the next page number of "VIDEO" entries, while the template
                // presenter tracks its own paging.
                mUserDynamicListPresenter.getDynamicList(mArtistId, mUserDynamicListPresenter.getCurrentPage() + 1, "VIDEO");
            } else if(mPagerPresenter != null) {
                mPagerPresenter.requestHomeTemplateDataMore();
            }
        }
    }

    @Override
    public void finish() {
        // The list, page and position are returned only when the current page differs from
        // mInitPosition; an emptied list still gets RESULT_OK, but without data.
        if (mInitPosition != mViewPager.getCurrentItem()) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(ARG_LIST_DATA, mMediaList);
            intent.putExtra(ARG_LIST_PAGE, mUserDynamicListPresenter != null ? mUserDynamicListPresenter.getCurrentPage() : mPagerPresenter.getCurrentPage());
            intent.putExtra(ARG_LIST_POSITION, mViewPager.getCurrentItem());
            setResult(Activity.RESULT_OK, intent);
        } else if(mMediaList.size() == 0) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onDynamicList(boolean clear, DynamicListBean bean) {
        // The flag is cleared even for a null bean, so the next page selection can retry.
        mLoadingNextPage = false;
        if (bean != null) {
            mHasNextPage = bean.isHasNext();
            // A clearing response replaces the list instead of extending it.
            if(clear) {
                mMediaList.clear();
                mPlaybackPagerAdapter.notifyDataSetChanged();
            }
            if (bean.getDataList().size() > 0) {
                mMediaList.addAll(bean.getDataList());
                mPlaybackPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds each page freshly from the media id at its position. Returning POSITION_NONE makes
     * notifyDataSetChanged rebuild every page, which removals and clears rely on.
     */
    private class PlaybackPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment currentFragment;
        public PlaybackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            UserMediaInfo mediaInfo = mMediaList.get(position);
            return PlaybackFragment.newInstance(mediaInfo.getMediaId());
        }

        @Override
        public int getCount() {
            return mMediaList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the primary page so isFragmentVisible can tell fragments whether they are
            // the one on screen.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public void onPlaybackDeleted(String mediaId) {
        // With several videos, only the matching entry is removed; the last remaining video
        // instead empties the list and closes the screen.
        if(mMediaList.size() > 1) {
            UserMediaInfo deleteInfo = null;
            for(UserMediaInfo mediaInfo : mMediaList) {
                if(TextUtils.equals(mediaId, mediaInfo.getMediaId())) {
                    deleteInfo = mediaInfo;
                    break;
                }
            }
            if(deleteInfo != null) {
                mInitPosition = -1;
                mMediaList.remove(deleteInfo);
                mPlaybackPagerAdapter.notifyDataSetChanged();
            }
        } else {
            mMediaList.clear();
            mPlaybackPagerAdapter.notifyDataSetChanged();
            finish();
        }
    }

    @Override
    public void onHomeTemplateItemModel(TemplateModel model) {
    }

    @Override
    public void onTemplateChildDataResult(TemplateModel model, boolean hasNext, boolean success) {
    }

    @Override
    public void onTemplateLoadMoreResult(boolean hasNext,
                                         ElementModel elementModel) {
        // Only elements whose code is "dynamic_vertical" add videos, but any non-null element
        // updates mHasNextPage and the looked-video ids.
        mLoadingNextPage = false;
        if (elementModel != null) {
            mHasNextPage = hasNext;
            if (elementModel.getTpCodeId().equalsIgnoreCase("dynamic_vertical")) {
                UserMediaInfoList data = (UserMediaInfoList) elementModel
                        .getData();
                mMediaList.addAll(data.getContent());
                mPlaybackPagerAdapter.notifyDataSetChanged();
            }
            TemplateChildPresenter.updateLookedVideoId(this, mMediaList);
        }
    }

    @Override
    public boolean isFragmentVisible(Fragment fragment) {
        return mPlaybackPagerAdapter.currentFragment == fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
