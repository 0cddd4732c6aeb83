/*
 * Plays a full-screen video ad below the status bar, then sends the user on to MainActivity based
 * on a cached result code. onCreate hands mInitDataTask to a static thread pool, and that task
 * immediately posts initData back to the main thread. initData offsets the video view by the
 * status bar height and turns Cache.resultPeacock into a handler message. The handler either plays
 * Cache.adResValuePeacock or starts MainActivity. onResume and onPause restart and pause playback.
 */
package com.jalvazo.start.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.util.Cache;
import com.obrobex.videoview.AdVideoView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("Duplicates")
public class AdActivity extends BaseActivity {

	private AdVideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad);
		// initData runs only after a round trip through the pool and the main looper, so videoView
		// may still be null when onResume first runs; the null check there covers that case.
		mExecutor.execute(mInitDataTask);
	}

	private static final boolean IS_QUIET = false;
	/**
	 * Starts the task that runs initData; the result code is passed back through the handler.
	 */
	private static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 5, 10, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(128));

	private void initData() {

		// If the platform dimen is not found, getIdentifier returns 0 and this -1 is passed on as
		// the top margin.
		int statusbarHeight = -1;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusbarHeight = getResources().getDimensionPixelSize(resourceId);
		}

		videoView = (AdVideoView) this.findViewById(R.id.ad_videoview);

		// The cast requires the video view's parent in activity_ad to be a LinearLayout; any other
		// parent throws ClassCastException.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
		layoutParams.setMargins(0, statusbarHeight, 0, 0);
		videoView.setLayoutParams(layoutParams);

		videoView.setIntentActivity(this, MainActivity.class);
		// Only codes 0, 1, 204, 207, 208 and 400 are forwarded, each as a message whose what
		// equals the code; for any other value nothing is sent and no navigation happens.
		switch (Cache.resultPeacock) {
			case 0:
				handler.sendEmptyMessage(0);
				break;
			case 1:
				handler.sendEmptyMessage(1);
				break;
			case 204:
				handler.sendEmptyMessage(204);
				break;
			case 207:
				handler.sendEmptyMessage(207);
				break;
			case 208:
				handler.sendEmptyMessage(208);
				break;
			case 400:
				handler.sendEmptyMessage(400);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null && Cache.adResValuePeacock != null) {
			videoView.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null) {
			if (videoView.isPlaying()) {
				videoView.pause();
			}
		}
	}

	/**
	 * A Handler built without a Looper binds to the constructing thread's looper, which here is
	 * the main thread creating the activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			boolean result;
			// Code 0 plays and falls back to MainActivity plus finish if play returns false. Codes
			// 1, 204 and 400 start MainActivity but leave this activity on the back stack, 208
			// starts it and finishes, and 207 plays and ignores the result.
			switch (msg.what) {
				case 0:
					result = videoView.play(Cache.adResValuePeacock, 0, false);
					if (!result) {
						startActivity(new Intent(AdActivity.this, MainActivity.class));
						AdActivity.this.finish();
					}
					break;
				case 1:
					StartMainActivity();
					break;
				case 400:
					StartMainActivity();
					break;
				case 208:
					StartMainActivity();
					AdActivity.this.finish();
					break;
				case 204:
					StartMainActivity();
					break;
				case 207:
					result = videoView.play(Cache.adResValuePeacock, 0, false);
					break;
				default:
					break;
			}
		}
	};

	private Runnable mInitDataTask = new Runnable() {
		@Override
		public void run() {
			// initData touches the views, which only the main thread may do.
			runOnUiThread(() -> initData());
		}
	};

	private void StartMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
	}

}
