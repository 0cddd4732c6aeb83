/*
 * Plays one looping video in a view as tall as the screen, showing a preview image until the first
 * frame renders. newInstance packs the URLs, autoplay flag, timeline id and uid into arguments.
 * onCreate copies them into fields and the base class, and onCreateView wires the player
 * listeners. The pause and resume flags are shared between the prepared listener and the lifecycle
 * methods, so an autoplay start is deferred when the player becomes ready while the fragment is
 * paused. onDestroy stops and releases the player.
 */
package com.jalvazo.start.ui.artist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentArticleVideoBinding;
import com.jalvazo.start.stat.DynamicStat;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;
import com.yixia.camera.util.DeviceUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ArticleVideoFragment extends PublishDynamicBaseFragment {

  private static final String TAG = "z_video";
  private static final String ARG_VIDEOURL = "videoUrl";
  private static final String ARG_PREVIEWIMAGEURL = "previewImageUrl";
  private static final String ARG_AUTOPLAY = "autoPlay";
  private static final String ARG_TIMELINEID = "timelineId";
  private static final String ARG_UID = "uid";

  /**
   * Set true in onPause and cleared at the end of onResume; read by the prepared listener.
   */
  private boolean mIsPause;
  /**
   * Whether playback should start on the next resume: set when autoplay becomes ready during a
   * pause, or when the video was playing at pause time.
   */
  private boolean mResumePlay;
  private FragmentArticleVideoBinding mDataBinding;
  private String mTimelineId;
  private String mUid;

  public static ArticleVideoFragment newInstance(String videoUrl, String previewImageUrl,
      boolean autoPlay, String timelineId, String uid) {
    ArticleVideoFragment fragment = new ArticleVideoFragment();
    Bundle args = new Bundle();
    args.putString(ARG_VIDEOURL, videoUrl);
    args.putString(ARG_PREVIEWIMAGEURL, previewImageUrl);
    args.putBoolean(ARG_AUTOPLAY, autoPlay);
    args.putString(ARG_TIMELINEID, timelineId);
    args.putString(ARG_UID, uid);
    fragment.setArguments(args);
    return fragment;
  }

  public ArticleVideoFragment() {
    // Required empty public constructor
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      setPicUrl(getArguments().getString(ARG_PREVIEWIMAGEURL));
      setViedoUrl(getArguments().getString(ARG_VIDEOURL));
      mTimelineId = getArguments().getString(ARG_TIMELINEID);
      mUid = getArguments().getString(ARG_UID);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    mDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_article_video, container, false);
    mDataBinding.setImageUrl(getPicUrl());

    mDataBinding.ijkVideoview.setVideoPath(getViedoUrl());

    mDataBinding.ijkVideoview.setOnPreparedListener(mp -> {
      L.d(TAG, "video ready");
      mp.setLooping(true);
      // If the player becomes ready while the fragment is paused, autoplay is only recorded here
      // and onResume starts it later.
      mResumePlay = getArguments().getBoolean(ARG_AUTOPLAY) && mIsPause;
      if (getArguments().getBoolean(ARG_AUTOPLAY) && !mIsPause) {
        mDataBinding.ijkVideoview.start();
      }
    });

    mDataBinding.ijkVideoview.setOnErrorListener((mp, what, extra) -> {
      L.e(TAG, "video load error " + what);
      // Only logs the error; returning false reports it as not handled.
      return false;
    });

    mDataBinding.ijkVideoview.setOnCompletionListener(mp -> {
      L.d(TAG, "video play end");
    });

    mDataBinding.ijkVideoview.setOnInfoListener((mp, what, extra) -> {
      boolean isInfoHandled = true;
      if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {//开始播放第一帧视频图像
        // The preview image covers the video until a frame is actually drawn.
        mDataBinding.ivPreview.setVisibility(View.GONE);
        // A play event is reported only for videos tied to a timeline id.
        if (!StringUtil.isNullorEmpty((mTimelineId))) {
          DynamicStat.reportPlayvideo(getActivity(), "VIDEO", mTimelineId, mUid);
        }
      } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {//开始缓冲视频数据
        L.d(TAG, "start loading start");
      } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {//开始结束缓冲视频数据
        L.d(TAG, "start loading end");
      } else {
        isInfoHandled = false;
      }
      // True only for the three info codes handled above.
      return isInfoHandled;
    });

    // Makes the root as tall as the device screen.
    mDataBinding.getRoot().getLayoutParams().height = DeviceUtils.getScreenHeight(getActivity());
    return mDataBinding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    // Playback restarts only after a real pause, if it was playing or an autoplay start was held
    // back. The first resume leaves starting to the prepared listener's autoplay check.
    if (mIsPause && mResumePlay) {
      mDataBinding.ijkVideoview.start();
    }
    mIsPause = false;
  }

  @Override public void onPause() {
    super.onPause();
    mIsPause = true;
    try {
      // Remembering whether it was playing lets onResume restart only a video that was running.
      mResumePlay = mDataBinding.ijkVideoview.isPlaying();
      if (mResumePlay) {
        mDataBinding.ijkVideoview.pause();
      }
    } catch (Exception e) {
      L.e(TAG, e);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    try {
      // Playback is stopped before release(true), and failures here are only logged so destruction
      // continues.
      mDataBinding.ijkVideoview.stopPlayback();
      mDataBinding.ijkVideoview.release(true);
    } catch (Exception e) {
      L.e(TAG, e);
    }
  }
}
