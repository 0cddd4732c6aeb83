/*
 * Draws gift bitmaps that pop up at a start point, grow to full size, drift upward and fade. An
 * infinitely repeating ValueAnimator serves as a frame tick: its listener advances each visible
 * click flake and invalidates, and onDraw renders both lists through drawAnim. One Handler
 * rerandomizes every flake's speeds in an endless 500 ms loop, while a second reveals entries of
 * flakes one at a time at a level-dependent delay. Callers set the start point, trigger bursts
 * with onClick and call onDestory to stop the loops.
 */
package com.jalvazo.start.widget.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.start.R;

import java.util.ArrayList;

/**
 * 礼物动画
 */
public class FlakeView extends View {

	private int level = 1;

    // 礼物数量差距
    private static final int LEVEL_BITMAP_NUM = 6;
    private static final int BITMAP_NUM       = 1;

    public static final int MIN_LEVEL_NUM = 1;
    public static final int MAX_LEVEL_NUM = 5;

    private static final int MSG_X    = 1;
    private static final int MSG_Y    = 2;
    private static final int MSG_LIST = 3;

	Bitmap[]              droids  = new Bitmap[BITMAP_NUM];
	ArrayList<Flake>      flakes  = new ArrayList<>();
	//点击动画
	ArrayList<Flake>      flakesClick = new ArrayList<>();
	/**
	 * Runs forever only to get per-frame callbacks, and cancels itself as soon as no click flake
	 * is showing.
	 */
	ValueAnimator         animator = ValueAnimator.ofFloat(0f, 1f);
	Matrix                m = new Matrix();
	/**
	 * prevTime is the last frame's timestamp, so each frame moves flakes by speed times elapsed
	 * seconds (16 ms gives 0.016); every start resets it so paused time is not counted.
	 */
	long                  startTime, prevTime;

	private int mStartX;
	private int mStartY;

	public static final int LEVEL_NUM_1 = 1;
	public static final int LEVEL_NUM_2 = 2;
	public static final int LEVEL_NUM_3 = 3;
	public static final int LEVEL_NUM_4 = 4;
	public static final int LEVEL_NUM_5 = 5;

	//postDelay 速度，比例
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == MSG_X){
				for (int i = 0,size = flakes.size();i < size;i++){
					Flake flake = flakes.get(i);
					changeXSpeed(flake);
				}
				for (int i = 0,size = flakesClick.size();i < size;i++){
					Flake flake = flakesClick.get(i);
					changeXSpeed(flake);
				}
				Message msgY = new Message();
				msgY.what = MSG_Y;
				sendMessageDelayed(msgY,500);
			}else if(msg.what == MSG_Y){
				for (int i = 0,size = flakes.size();i < size;i++){
					Flake flake = flakes.get(i);
					changeYSpeed(flake);
				}
				for (int i = 0,size = flakesClick.size();i < size;i++){
					Flake flake = flakesClick.get(i);
					changeYSpeed(flake);
				}
				Message msgX = new Message();
				msgX.what = MSG_X;
				sendMessageDelayed(msgX,500);
			}
		}
		private void changeXSpeed(Flake flake){
			double sX = Math.random()-0.5;
			if(sX>=0){
				flake.speedX = 150 * (float)Math.min(0.2,sX);
			}else{
				flake.speedX = 150 * (float)Math.min(-0.2,sX);
			}
		}
		private void changeYSpeed(Flake flake){
			// 随机生成 speedY
			float maxSpeed = -200;
			float minSpeed = maxSpeed - 50;
			flake.speedY = maxSpeed - (float)Math.random() * (maxSpeed - minSpeed);
		}

	};

	/**
	 * Marks flakes[arg1] visible and schedules the next index after 800 - level*50 ms (750 at
	 * level 1, 550 at level 5); the chain ends when the index reaches the list size.
	 */
	private Handler mListHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int index = msg.arg1;
			if(index < flakes.size()){
				Flake flake = flakes.get(index);
				flake.isRealeyToShow = true;
				Message msgL = new Message();
				msgL.what = MSG_LIST;
				msgL.arg1 = index+1;
				sendMessageDelayed(msgL,800-level*50);
			}
		}
	};

	/**设置开始位置*/
	public void setStartPosition(int x,int y){
		mStartX = x;
		mStartY = y;
	}

	private void initBitmaps() {
		droids[0] = BitmapFactory.decodeResource(getResources(), R.drawable.gift_view_anim);
	}

	public FlakeView(Context context) {
		this(context, null);
	}

	public FlakeView(Context context, AttributeSet asset) {
		super(context, asset);
		initBitmaps();
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				long nowTime = System.currentTimeMillis();
				float secs = (float) (nowTime - prevTime) / 1000f;
				prevTime = nowTime;
				boolean hasDraw = false;

				for (int i = 0; i < flakesClick.size(); i++) {
					Flake flake = flakesClick.get(i);
					if(flake.isRealeyToShow){
						hasDraw = true;
						// Grows by 0.1 per frame, so after ten frames a flake is at full size, and
						// only then does it move.
						flake.scale += 0.1f;
						if(flake.scale > 1){
							flake.scale = 1;
						}

						if(flake.scale == 1){
							flake.y += flake.speedY * secs;
							flake.x += flake.speedX * 1.5 * secs;
							// Above one eighth of the view height it fades by 5 per frame, going
							// from 255 to 0 in 51 frames.
							if (flake.y < -getHeight()/8) {
								flake.alpha -= 5;
								if(flake.alpha < 0){
										flake.alpha = 0;
								}
							}
							// A flake past the top or fully faded goes back to its start state and
							// is hidden, which makes it idle again.
							if (flake.y < -getHeight() || flake.alpha == 0) {
								flake.y = 0;
								flake.x = 0;
								flake.alpha = 255;
								flake.scale = 0;
								flake.rotation = (int)(Math.random() * 30) - 15;
								flake.isRealeyToShow = false;
							}
						}
					}
				}
				if (hasDraw) {
					invalidate();
				} else {
					animator.cancel();
				}
			}
		});
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(3000);
		Message msgX = new Message();
		msgX.what = MSG_X;
		mHandler.sendMessageDelayed(msgX,500);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Clearing pending reveal messages first keeps the old chain from running alongside the
		// one setFlakes schedules.
		flakes.clear();
		mListHandler.removeMessages(MSG_LIST);
		setFlakes(level * 2 + LEVEL_BITMAP_NUM);
		animator.cancel();
		startTime = System.currentTimeMillis();
		prevTime = startTime;
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < flakes.size(); i++) {
			Flake flake = flakes.get(i);
			drawAnim(canvas,flake);

		}
		for (int i = 0; i < flakesClick.size(); i++) {
			Flake flake = flakesClick.get(i);
			drawAnim(canvas,flake);
		}
	}

	/**绘制动画*/
	private void drawAnim(Canvas canvas,Flake flake){
		if(flake.isRealeyToShow){
			if(flake.scale < 1){
				int width = (int)(flake.width * flake.scale);
				int height = (int)(flake.height * flake.scale);
				// Either side at 10 px or less makes both 10, e.g. 100x80 at scale 0.1 gives 10x8,
				// drawn as 10x10; this also keeps scale 0 from asking createScaledBitmap for a
				// zero size.
				if(width <= 10 || height <= 10){
					width = 10;
					height = 10;
				}
				m.setTranslate(-flake.width / 2, -flake.height / 2);
				// The translations net to (mStartX - width/2, mStartY - height), so the growing
				// bitmap stays centred on the start point with its bottom edge there.
				m.postTranslate(mStartX - width / 2 + flake.width / 2, mStartY - height + flake.height / 2);
				Bitmap bitmap = Bitmap.createScaledBitmap(flake.bitmap,width ,height ,true);
				canvas.drawBitmap(bitmap, m, null);
			}else{
				m.setTranslate(-flake.width / 2, -flake.height / 2);
				// Nets to (mStartX + x - width/2, mStartY + y - height), putting the full-size
				// bitmap's bottom centre at the start point plus the flake's travel.
				m.postTranslate(mStartX + flake.x, mStartY + flake.y - flake.height / 2);
				Paint alPaint = new Paint();
				alPaint.setAlpha(flake.alpha);
				canvas.drawBitmap(flake.bitmap, m,alPaint);
			}
		}
	}

	public void pause() {
		animator.cancel();
	}

	public void resume() {
		// Starts only when visible and not running, and resets prevTime so the first frame does
		// not jump by the paused time.
		if(getVisibility() == VISIBLE){
			if (!animator.isStarted()) {
				prevTime = System.currentTimeMillis();
				animator.start();
			}
		}
	}

	public void start(){
		if(getVisibility() == VISIBLE){
			animator.cancel();
			prevTime = System.currentTimeMillis();
			animator.start();
		}
	}

	public void setLevel(int level) {
		// Clamps to 1..5, so 9 becomes 5 and 0 becomes 1.
		if (level > MAX_LEVEL_NUM) {
            level = MAX_LEVEL_NUM;
        }
		this.level = level < MIN_LEVEL_NUM ? MIN_LEVEL_NUM : level;
		setFlakes(this.level * 2 + LEVEL_BITMAP_NUM);
	}

	public int getLevel() {
		return level;
	}

	private void setFlakes(int quantity) {
		//给一个基本设置
		if(flakesClick.size() < 3){
			for (int i = 0; i < 3; i++) {
				flakesClick.add(Flake.createFlake(droids[i % BITMAP_NUM]));
			}
		}
		Message msgL = new Message();
		msgL.what = MSG_LIST;
		msgL.arg1 = 1;
		mListHandler.sendMessageDelayed(msgL,800-level*50);
	}

	private Bitmap mHeartBitmap;

	/**添加点击动画*/
	private void addClickFlacks(){
		if (mHeartBitmap == null) {
			mHeartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.liveview_point_c);
		}
		int num = 0;
		for(int i=0,sume = flakesClick.size();i < sume;i++){
			Flake flake = flakesClick.get(i);
			// Reuses up to three idle flakes whose bitmap is this exact heart bitmap, compared by
			// reference.
			if(!flake.isRealeyToShow && mHeartBitmap == flake.bitmap){
				num++;
				flake.isRealeyToShow = true;
			}
			if(num >= 3){
				break;
			}
		}
		// Creates one visible flake per shortfall: if one idle flake was reused, two are created,
		// so the list grows while all are busy.
		if(num < 3){
			for (int i = 0; i < 3 - num; i++) {
				Flake flake = Flake.createFlake(mHeartBitmap);
				flake.isRealeyToShow = true;
				flakesClick.add(flake);
			}
		}
		start();
	}

	/**点击添加动画*/
	public void onClick(){
		addClickFlacks();
	}

	/** 回收 */
	public void onDestory() {
		// Both handlers reschedule themselves, so their queues must be emptied; once the listener
		// is removed, the animator no longer moves flakes.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		if (mListHandler != null) {
			mListHandler.removeCallbacksAndMessages(null);
		}
		if (animator != null) {
			if (animator.isRunning()) {
				animator.cancel();
			}
			animator.removeAllUpdateListeners();
		}
		flakes.clear();
		flakesClick.clear();
	}
}
