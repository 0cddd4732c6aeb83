/*
 * Plays an ad video from a cached file or, for non-peacock ads, from a remote URL while the file
 * downloads. It overlays skip and volume badges and reports monitor URLs at the start, midpoint
 * and end of playback. play() chooses the cache file. init() builds the badges and registers this
 * view as player and touch listener. onPrepared() then sets looping, volume and the report timers.
 * A Handler on the constructing thread's looper runs the one-second skip countdown, the delayed
 * reports and UI updates from background tasks. Reports run on a static executor shared by all
 * instances, and the isMonitor* flags allow each report kind once until stopPlayback().
 */
package com.obrobex.videoview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.readystatesoftware.viewbadger.BadgeView;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class AdVideoView extends VideoView implements View.OnClickListener,View.OnTouchListener,MediaPlayer.OnPreparedListener,MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnInfoListener{
	
	/**
	 * Player handed over in onPrepared; it stays null until the first prepare, and configVolume
	 * dereferences it.
	 */
	private MediaPlayer mediaPlayer;
	private Context mContext;
	/**
	 * Written by mShowBackgroundTask on an executor thread, then applied through the
	 * SHOW_BACKGROUND message.
	 */
	private Drawable background;
	
	/**
	 * onClick dispatches on these view ids, so they must stay distinct.
	 */
	private static final int ID_SKIP_VIEW = 0;		//跳过按钮的id
	private static final int ID_QUIET_VIEW = 1;		//音量按钮的id
	private static final long DELAY_TIME = 1000;	//显示倒计时信息的时间间隔 
	private static final int REMAINING_TIME_TEXT_SIZE = 14;
	/**
	 * A zero text size leaves the volume badge showing only its background icon.
	 */
	private static final int VOLUME_TEXT_SIZE = 0;
	/**
	 * Gains passed to MediaPlayer.setVolume for both channels, which accepts 0 to 1.
	 */
	private static final float VOLUME_ON = 1f;
	private static final float VOLUME_OFF = 0f;	

	/**
	 * Handler message codes. handleMessage re-posts a literal 0 for the next countdown tick, so
	 * REFRESH relies on staying 0.
	 */
	private static final int REFRESH = 0;
	private static final int PAUSE = 1;
	private static final int MIDDLE = 2;
	private static final int COMPLETION = 3;
	private static final int SHOW_SKIP_VIEW=200;
	private static final int SHOW_BACKGROUND=100;
	private BadgeView mSkipView;			//跳过按钮
	private BadgeView mVolumeView;			//音量按钮
	private AdResValue mAdResValue;			//广告数据
	/**
	 * Each flag is cleared by its report task after a pass, which blocks repeat reports;
	 * resetStatus sets all three back to true.
	 */
	private boolean isMonitorStart=true;
	private boolean isMonitorEnd=true;
	private boolean isMonitorMiddle=true;
	private GestureDetector mGesture;		//触摸广告视频手势事件
	
	/**
	 * The midpoint report runs on its own thread so a PAUSE message can interrupt it.
	 */
	private Thread threadMiddle=null;
	private AdVideoViewProgressBar mProgressBar;
	/**
	 * Static, so every instance shares it: one core thread, up to five with a 10 s idle timeout,
	 * and a queue of 128. Extra threads start only once the queue is full; past that, execute()
	 * throws RejectedExecutionException.
	 */
	private static ThreadPoolExecutor mExecutor =  new ThreadPoolExecutor(1, 5, 10, TimeUnit.SECONDS, 
			new LinkedBlockingQueue<Runnable>(128));
	
	private int mJumpStyle=Config.JUMP_INSIDE;		//可以设置广告内部和外部跳转方式
	private boolean isQuiet=Config.QUIET;			//是否无声播放
	private boolean isFirst=true;		//是否是第一次

	/**
	 * Position saved on pause. A value of 0 means a fresh start, so onPrepared sends the start
	 * report instead of seeking.
	 */
	private int msec;						//当前播放时间
	/**
	 * Source and target for jump2NextActivity, also handed to WebViewActivity for peacock ads.
	 * They must be set through setIntentActivity before a skip, or before a peacock completion or
	 * error.
	 */
	public Activity mActivity;
	public Class<?> toActivity;
	
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Updates the countdown and re-posts itself every DELAY_TIME. onDetachedFromWindow
			// removes it and onAttachedToWindow restarts it.
			case REFRESH:
				refreshSkipView();
				sendEmptyMessageDelayed(0, DELAY_TIME);
				break;
			case PAUSE:
				// Acts only once a midpoint thread exists. It saves the position for onPrepared to
				// seek back to, then interrupts that thread. getCurrentPosition throws
				// IllegalStateException on a released player.
				if(threadMiddle!=null){
					try {
						msec =mediaPlayer.getCurrentPosition();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
					threadMiddle.interrupt();
				}
				break;
			case MIDDLE:
				setAdMonitorMid();
				break;
			case COMPLETION:
				setAdMonitorEnd();
				break;
			case SHOW_BACKGROUND:
				setBackgroundDrawable(background);
				break;

			case SHOW_SKIP_VIEW:
				mSkipView.show();
				break;
			default:
				break;
			}
		}
	};
	
	public AdVideoView(Context context) {
		this(context,null);
	}
	

	/*
	 *触发上报跳转链接监播地址的线程
	 */
	private Runnable mAdClickMonitorTask=new Runnable() {
		public void run() {
			SwoRequstClient.get(mAdResValue.getClickMonitorUrl());
		}
	};
	/*
	 *触发上报开始监播地址的线程
	 */
	private Runnable mAdMonitorStartTask =new Runnable() {
		
		@Override
		public void run() {
			try {
				if(!TextUtils.isEmpty(mAdResValue.getShowMonitorUrl())){
					SwoRequstClient.get(mAdResValue.getShowMonitorUrl());
				}
				for(int i=0;i<mAdResValue.getAdMonitorValues().size();i++){
					AdMonitorValue adMonitorValue=mAdResValue.getAdMonitorValues().get(i);
					if(isMonitorStart && adMonitorValue!=null && adMonitorValue.type==0){
						SwoRequstClient.get(adMonitorValue.url);
					}
				}
				isMonitorStart=false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/*
	 *触发上报中间监播地址的线程
	 */
	private Runnable mAdMonitorMidTask =new Runnable() {
		
		@Override
		public void run() {
			try {
				for(int i=0;i<mAdResValue.getAdMonitorValues().size();i++){
					AdMonitorValue adMonitorValue=mAdResValue.getAdMonitorValues().get(i);
					if(isMonitorMiddle &&adMonitorValue!=null && adMonitorValue.type==1){
						SwoRequstClient.get(adMonitorValue.url);
					}
				}
				isMonitorMiddle=false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/*
	 *触发上报结束后监播地址的线程
	 */
	private Runnable mAdMonitorEndTask =new Runnable() {
		
		@Override
		public void run() {
			try {
				for(int i=0;i<mAdResValue.getAdMonitorValues().size();i++){
					AdMonitorValue adMonitorValue=mAdResValue.getAdMonitorValues().get(i);
					if(isMonitorEnd && adMonitorValue!=null && adMonitorValue.type==2){
						SwoRequstClient.get(adMonitorValue.url);
					}
				}
				isMonitorEnd=false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Downloads the background image off the UI thread, then posts SHOW_BACKGROUND so the drawable
	 * is applied on the handler's thread. An empty URL skips both steps.
	 */
	private Runnable mShowBackgroundTask=new Runnable() {
		
		@Override
		public void run() {
			
			String imageUrl=mAdResValue.getBackground_image();
			if(!imageUrl.isEmpty()){
				background = SwoRequstClient.downLoadBackgroundImage(mContext,imageUrl);
				handler.sendEmptyMessage(SHOW_BACKGROUND);	
			}
		}
	};

	public AdVideoView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public AdVideoView(Context context, AttributeSet attrs, int defStyle,String lineVideoPath_peacock) {
		super(context, attrs, defStyle);
		this.mContext=context;
		this.setBackgroundColor(getResources().getColor(R.color.ad_video_view_bg_color));
	}

	/**
	 * Keeps the context for badges, intents and downloads. It paints ad_video_view_bg_color until
	 * onInfo reports rendering start and clears it.
	 */
	public AdVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext=context;
		this.setBackgroundColor(getResources().getColor(R.color.ad_video_view_bg_color));
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
	}

	@Override
	public void setVideoURI(Uri uri) {
		super.setVideoURI(uri);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void init(AdResValue adResValue) {
		this.mAdResValue=adResValue;
		makeBadgeView();
		
		//设置回调接口
		if(mAdResValue!=null){
			setOnPreparedListener(this);
			setOnCompletionListener(this);
			setOnErrorListener(this);
			setOnTouchListener(this);
		}
	}
	/**
	 * 播放广告音量设置
	 */
	private void setVolume(MediaPlayer mp, float left, float right) {
		mp.setVolume(left,right);
	}

	/*
	 *设置监听广告播放到一半的方法
	 */
	private void setOnMidListener(int currentPosition) {
		handler.sendEmptyMessageDelayed(MIDDLE, 
				(mAdResValue.getVideoDuration()*500)-currentPosition);
	}
	
	/*
	 *设置监听广告播放完毕的方法
	 */
	private void setOnCompletionListener(int currentPosition) {
		handler.sendEmptyMessageDelayed(COMPLETION, 
				(mAdResValue.getVideoDuration()*1000)-currentPosition);
	}
	
	/**
	 * Pending midpoint and end reports are dropped here; onPrepared reschedules them from the
	 * saved position.
	 */
	@Override
	public void pause() {
		super.pause();
		handler.sendEmptyMessage(PAUSE);
		handler.removeMessages(MIDDLE);
		handler.removeMessages(COMPLETION);
	}
	@SuppressLint("NewApi")
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeMessages(REFRESH);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the countdown after reattachment unless a tick is already queued, so two tick
		// chains do not run at once.
		if(mSkipView!=null && !handler.hasMessages(REFRESH)){
			handler.sendEmptyMessageDelayed(REFRESH, DELAY_TIME);
		}
	}

	private void setAdClickMonitor() {
		if (mAdResValue!=null && !TextUtils.isEmpty(mAdResValue.getClickMonitorUrl())) {
			mExecutor.execute(mAdClickMonitorTask);
		}
	}

	private void setAdMonitorStart(){
		if (isMonitorStart && mAdResValue!=null && mAdResValue.getAdMonitorValues()!=null) {
			mExecutor.execute(mAdMonitorStartTask);
		}
	}
	
	private void setAdMonitorMid(){
		if (isMonitorMiddle && mAdResValue!=null && mAdResValue.getAdMonitorValues()!=null) {
			threadMiddle=null;
			threadMiddle=new Thread(mAdMonitorMidTask);
			threadMiddle.start();
		}
	}
	
	private void setAdMonitorEnd(){
		if (isMonitorEnd && mAdResValue!=null && mAdResValue.getAdMonitorValues()!=null) {
			mExecutor.execute(mAdMonitorEndTask);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize(0, spec) takes the offered size for EXACTLY and AT_MOST and 0 for
		// UNSPECIFIED. The view therefore fills its space instead of keeping the video's aspect
		// ratio.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	public void setIntentActivity(Activity activity, Class<?> toactivity) {
		this.mActivity=activity;
		this.toActivity=toactivity;
	}



	@Override
	public int getCurrentPosition() {
		return super.getCurrentPosition();
	}

	protected int getJumpStyle(){
		return mJumpStyle;
	}
	
	protected void setJumpStyle(int jumpStyle){
		this.mJumpStyle=jumpStyle;
	}

	protected Activity getMActivity(){
		return mActivity;
	}

	protected Class<?> get2Activity(){
		return toActivity;
	}

	/**
	 * Starts toActivity from mContext, then finishes mActivity; it relies on setIntentActivity
	 * having been called.
	 */
	private void jump2NextActivity() {
		mContext.startActivity(new Intent(mActivity, toActivity));
		mActivity.finish();
	}
	/**
	 * 设置广告声音
	 */
	private void configVolume() {
		// Needs mediaPlayer from onPrepared; also refreshes the volume icon.
		if(isQuiet){
			setVolume(mediaPlayer, VOLUME_OFF,VOLUME_OFF);
		}else {
			setVolume(mediaPlayer, VOLUME_ON,VOLUME_ON);
		}
		refreshQuietView();
	}

	/**
	 * 设置跳转、声音按钮
	 */
	private void makeBadgeView() {
		// Runs once per view, so later play() calls reuse the existing badges. A null ad takes the
		// skip-badge branch.
		if(isFirst){
			//不是孔雀平台视频则显示加载进度
			if(mAdResValue!=null && !mAdResValue.isPeacock()){//是信息流
				makeLoadingView();
			}else{//不是信息流
				makeSkipView();
			}
			//无论哪个平台都要加音量按钮
			makeVolumeView();
			isFirst=false;
		}
	}
	/*
	 *计算倒计时显示数据
	 */
	private String calculateRemainingTime(){
		@SuppressWarnings("deprecation")
		String time="<font color=\"#fea467\">"+(getDuration() - getCurrentPosition())/1000+"</font> 跳过";
		return time;
	}
	/**
	 * 刷新跳转按钮
	 */
	private void refreshSkipView() {
		// From API 24 the one-argument fromHtml is deprecated, and FROM_HTML_MODE_LEGACY keeps its
		// behaviour.
		if(Build.VERSION.SDK_INT<24){
			mSkipView.setText(Html.fromHtml(calculateRemainingTime()));
		}else{
			mSkipView.setText(Html.fromHtml(calculateRemainingTime(),Html.FROM_HTML_MODE_LEGACY));
		}
	}

	/**
	 * 刷新音量按钮图标
	 */
	private void refreshQuietView() {
		// Skips the update when makeVolumeView has not run yet.
		if(mVolumeView!=null){
			if(isQuiet){
				mVolumeView.setBackgroundResource(R.drawable.ic_nosound);
			}else{
				mVolumeView.setBackgroundResource(R.drawable.ic_sound);
			}
		}
	}

	/**
	 * Returns true only when a cached file is played; streaming or download-only starts return
	 * false. isQuiet is stored before playback so onPrepared applies it.
	 */
	public boolean play(final AdResValue adResValue, int jumpStyle,boolean isQuiet) {
		if(adResValue!=null){
			File dicectory=null;
			if(adResValue.isPeacock()){//设置视频路径
				dicectory = new File(Config.DOWNLOAD_DIRECTORY_NAME_PEACOCK);
			}else{
				dicectory = new File(Config.DOWNLOAD_DIRECTORY_NAME_INFORMATIONFLOW);
			}
			// mkdir creates only the last directory level under the external storage root.
			if(!dicectory.exists()){
				dicectory.mkdir();
			}
			final File file = new File(dicectory, adResValue.getFileName()+Config.DEFAULT_VIDEO_FORMAT);
			this.isQuiet=isQuiet;
			if (file.exists()) {
				return playLocalFile(file,adResValue,jumpStyle);
			} else {
				return playOnlineFile(file,adResValue,jumpStyle);
			}
		}
		return false;
	}

	private boolean playLocalFile(File file,AdResValue adResValue, int jumpStyle) {
		init(adResValue);
		// init runs before setVideoPath so the listeners are in place when preparation begins.
		setVideoPath(file.getPath());
		start();
		setJumpStyle(jumpStyle);
		return true;
	}

	private boolean playOnlineFile(final File file,final AdResValue adResValue, int jumpStyle) {
		// A weak network or a missing URL aborts before init, so no badges or listeners are set.
		if (SwoAdvertisement.isWeakNetwork() || TextUtils.isEmpty(adResValue.getVideoUrl())) {
			return false;
		}
		init(adResValue);
		// Peacock ads are only downloaded now; the cached file can play on a later play() call.
		if(!mAdResValue.isPeacock()){//不是孔雀小视频
			setVideoURI(Uri.parse(adResValue.getVideoUrl()));
			start();
		}
		setJumpStyle(jumpStyle);
		mExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				SwoRequstClient.downLoadVideo(adResValue.getVideoUrl(),file);
			}
		});
		mExecutor.execute(mShowBackgroundTask);
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case ID_SKIP_VIEW:
			// The context is notified only if it implements OnCompleteListener. A failed cast is
			// ignored and the jump still happens.
			try{
				((OnCompleteListener)mContext).onSkip(this);
			}catch(ClassCastException e){}
			jump2NextActivity();
			break;

		case ID_QUIET_VIEW:
			// Toggles mute; configVolume needs mediaPlayer already set by onPrepared.
			isQuiet=!isQuiet;
			configVolume();
			break;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mediaPlayer = mp;
		mp.setOnInfoListener(this);
		//如果是信息流，设置循环播放
		if(mAdResValue.isInformationFlow()){
			mp.setLooping(true);
		}
		configVolume();
		
		// On a fresh start it sends the start report and arms the midpoint timer. On resume it
		// seeks back and arms the timer only if half-way was not passed: for a 30 s ad, 12000 ≤
		// 15000 arms it and 20000 does not.
		if(msec==0){
			setAdMonitorStart();
			setOnMidListener(mp.getCurrentPosition());
		}else{
			mp.seekTo(msec);
			if(msec<=mAdResValue.getVideoDuration()*500){
				setOnMidListener(mp.getCurrentPosition());
			}
		}
		if(mAdResValue.isInformationFlow()){
			setOnCompletionListener(mp.getCurrentPosition());
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		setAdMonitorEnd();
		try{
			((OnCompleteListener)mContext).onCompletion(this);
		}catch(ClassCastException e){}
		if(mAdResValue.isPeacock()){//是孔雀直接跳转
			jump2NextActivity();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Hides the progress bar and notifies the context if it is an OnCompleteListener.
		if (mProgressBar!=null) {
			mProgressBar.setVisibility(View.GONE);
		}
		
		try {
			((OnCompleteListener)mContext).onError(this);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		File dicectory=null;
		if(mAdResValue.isPeacock()){
			jump2NextActivity();
			dicectory = new File(Config.DOWNLOAD_DIRECTORY_NAME_PEACOCK);
		}else{
			dicectory = new File(Config.DOWNLOAD_DIRECTORY_NAME_INFORMATIONFLOW);
		}
		
		// Deletes the cached file so the next play() fetches it again rather than reopening it.
		// Returning true marks the error handled, so VideoView shows no error dialog and
		// onCompletion is not called.
		FileUtils.deleteFile(dicectory.getAbsolutePath() + File.separator + mAdResValue.getFileName() + Config.DEFAULT_VIDEO_FORMAT);
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Every info event hides the progress bar. Rendering start also drops the placeholder
		// color so video frames show.
		if (mProgressBar!=null) {
			mProgressBar.setVisibility(View.GONE);
		}
		if(what==MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
			this.setBackgroundColor(Color.TRANSPARENT);
		}
		return true;
	}
	


	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The detector is built on first touch. onDown returns true so the detector keeps
		// receiving the rest of the gesture.
		if(mGesture==null){
			mGesture = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
				public boolean onDown(MotionEvent ev) {
					return true;
				}
			});
			mGesture.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
				// A confirmed single tap, not part of a double tap, on an ad with a link sends the
				// click report, pauses, and opens the link by mJumpStyle.
				public boolean onSingleTapConfirmed(MotionEvent ev) {
					if(mAdResValue!=null && !TextUtils.isEmpty(mAdResValue.getLinkUrl())){
						setAdClickMonitor();
						pause();
						switch (mJumpStyle) {
						case Config.JUMP_INSIDE:
							Intent intent=new Intent(mContext, WebViewActivity.class);
							intent.putExtra("linkUrl", mAdResValue.getLinkUrl());
							// Peacock ads pass the activity pair through WebViewActivity's static
							// fields and start it for result with request code 2 from mActivity.
							if(mAdResValue.isPeacock()){			//如果是孔雀直接跳转
								WebViewActivity.mActivity=mActivity;
								WebViewActivity.toActivity=toActivity;
								mActivity.startActivityForResult(intent,2);
							}else{
								mContext.startActivity(intent);
							}
							break;
						case Config.JUMP_OUTSIDE:
							Uri uri = Uri.parse(mAdResValue.getLinkUrl());
							Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
							mContext.startActivity(webIntent);
							break;
						default:
							break;
						}
						return true;
					}
					return true;
				}

				public boolean onDoubleTap(
						MotionEvent ev) {
					return false;
				}

				public boolean onDoubleTapEvent(
						MotionEvent ev) {
					return false;
				}
			});
		}
		return mGesture.onTouchEvent(event);
	}

	/**
	 * Start playing the video
	 */
	@Override
	public void start() {
		super.start();
		if(mAdResValue!=null&&mAdResValue.isPeacock()){
			invalidate();
		}
	}

	/**
	 * Stop playing the video
	 */
	@Override
	public void stopPlayback() {
		super.stopPlayback();
		// Re-arms all three report flags so the next playback reports again.
		resetStatus();
	}
	/**
	 * 重置监播状态
	 */
	private void resetStatus() {
		isMonitorStart=true;
		isMonitorEnd=true;
		isMonitorMiddle=true;
	}
	/*
	 *创建音量按钮
	 */
	private void makeVolumeView() {
		// The badge attaches to this view as its target; clicks come back to onClick through
		// ID_QUIET_VIEW.
		mVolumeView=new BadgeView(mContext, this);
		mVolumeView.setId(ID_QUIET_VIEW);
		mVolumeView.setTextSize(VOLUME_TEXT_SIZE);
		mVolumeView.setGravity(Gravity.CENTER);
		mVolumeView.setBadgePosition(1);
		mVolumeView.show();
		mVolumeView.setOnClickListener(this);
	}
	/*
	 *创建跳过按钮
	 */
	private void makeSkipView() {
		mSkipView=new BadgeView(mContext, this);
		mSkipView.setId(ID_SKIP_VIEW);
		// The badge is not shown yet. The first countdown tick and SHOW_SKIP_VIEW are both posted
		// one DELAY_TIME ahead, and the tick runs first, so the badge appears already filled.
		handler.sendEmptyMessageDelayed(REFRESH, DELAY_TIME);
		handler.sendEmptyMessageDelayed(SHOW_SKIP_VIEW,DELAY_TIME);
		mSkipView.setBackgroundResource(R.drawable.skip_view);
		mSkipView.setTextColor(Color.WHITE);
		mSkipView.setTextSize(REMAINING_TIME_TEXT_SIZE);
		mSkipView.setGravity(Gravity.CENTER);
		mSkipView.setOnClickListener(this);

	}
	/*
	 *创建过渡图片
	 */
	private void makeLoadingView() {
		
		// Wraps this view in a FrameLayout at the same index and size, with the progress bar
		// stacked on top. This needs a parent ViewGroup and layout params, so the view must be in
		// a layout before play().
		ViewParent parent=this.getParent();//得到本视图的父容器  
		FrameLayout frameLayout=new FrameLayout(mContext);  
		
		int index=((ViewGroup) parent).indexOfChild(this); //得到本视图在父容器中的位置
		((ViewGroup) parent).removeView(this);//移除本视图
		((ViewGroup) parent).addView(frameLayout,index);//添加容器在移除位置
		FrameLayout.LayoutParams lp2 =new FrameLayout.LayoutParams(this.getLayoutParams().width,this.getLayoutParams().height);
		lp2.gravity=Gravity.CENTER;
		frameLayout.addView(this, lp2);//将本视图添加到容器中
		mProgressBar=new AdVideoViewProgressBar(mContext);
		frameLayout.addView(mProgressBar,lp2);//将进度条添加到容器中
		((ViewGroup) parent).invalidate();
	}
}
