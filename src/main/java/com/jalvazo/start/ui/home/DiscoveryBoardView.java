/*
 * Shows a list of boards as a 3D flip carousel that rotates one board into view every three
 * seconds. At most two faces are inflated: the current face is child 0, and the next face, when
 * there are two or more boards, is laid out just below it. A flip animates scrollY from 0 to the
 * view height over 500 ms while dispatchDraw tilts each face around the X axis in proportion to
 * the scroll. When the animation ends, the faces swap places, the new next face is filled with the
 * following board and the scroll returns to 0. Flips are scheduled only while mIsResume is set,
 * and a click hands the tapped face's board to the listener.
 */
package com.jalvazo.start.ui.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.DiscoveryHeadContributionBinding;
import com.jalvazo.start.ui.home.model.BoardBean1;
import com.jalvazo.start.ui.home.model.RankBoardItemBean;

import java.util.List;

public class DiscoveryBoardView extends ViewGroup implements View.OnClickListener{

	private final float ANGLE = 90.0F; //旋转角度，具体参考使用camera旋转
	private Camera mCamera = new Camera();
	private Matrix mMatrix = new Matrix();
	private ValueAnimator mRoteAnimator;
	private DiscoveryHeadContributionBinding mBinding1;
	private DiscoveryHeadContributionBinding mBinding2;
	/**
	 * After initScreen and after each flip, the current face is child 0. The next face stays null
	 * when only one board exists.
	 */
	private DiscoveryHeadContributionBinding mCurrentBinding = null;
	private DiscoveryHeadContributionBinding mNextBinding = null;
	private List<BoardBean1.BoardBean1Data> mDataList;
	/**
	 * Index in mDataList of the board on the current face.
	 */
	private int mCurrentIndex = 0;
	private boolean mIsResume = false;
	private OnBoardClickListener mOnBoardClickListener;
	public DiscoveryBoardView(Context context) {
		this(context, null);
	}

	public DiscoveryBoardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DiscoveryBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setDataList(List<BoardBean1.BoardBean1Data> dataList) {
		// Cancelling first runs the end callback with the old state. The removeCallbacks below
		// then discards any flip that callback posted, so the old and new data never mix.
		if (mRoteAnimator != null && mRoteAnimator.isRunning()) {
			mRoteAnimator.cancel();
		}
		mDataList = dataList;
		removeCallbacks(mAnimationRunnable);
		removeAllViews();
		setScrollY(0);
		mBinding1 = null;
		mBinding2 = null;
		mCurrentBinding = null;
		mNextBinding = null;
		mCurrentIndex = 0;
		if (mDataList != null && mDataList.size() > 0) {
			initScreen();
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
		// While resumed, new data gets a fresh three-second timer, because all pending callbacks
		// were just removed.
		if (mIsResume) {
			onResume();
		}
	}

	private void initScreen() {
		mBinding1 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.discovery_head_contribution, this, false);
		addView(mBinding1.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// A single board gets one static face with no timer and no flip.
		if (mDataList.size() > 1) {
			mBinding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.discovery_head_contribution, this, false);
			addView(mBinding2.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		mCurrentBinding = mBinding1;
		mNextBinding = mBinding2;
		mCurrentBinding.getRoot().setOnClickListener(this);
		initBindingData(mCurrentBinding, mDataList.get(mCurrentIndex));
		if (mNextBinding != null) {
			// Fills the next face with the board at index 1 and slides the current face's
			// contributors in.
			resetViewData();
			postDelayed(mAnimationRunnable, 3000);
			mNextBinding.getRoot().setOnClickListener(this);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Stacks visible children top to bottom: with height h, child 0 spans 0 to h and child 1
		// spans h to 2h, so scrolling by h brings the next face into the frame.
		int count = getChildCount();
		int top = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int width = child.getMeasuredWidth();
				child.layout(0, top, width, top + child.getMeasuredHeight());
				top += child.getMeasuredHeight();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		final long drawingTime = getDrawingTime();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			drawScreen(canvas, i, drawingTime);
		}
	}

	private void drawScreen(Canvas canvas, int screen, long drawingTime) {
		View child = getChildAt(screen);
		int faceIndex = screen;
		// Example: with a height of 200 and scrollY of 100, currentDegree is 45, so face 0 is
		// drawn at 45 degrees and face 1 at -45; at scrollY 200 face 0 is edge-on at 90 and face 1
		// lies flat at 0.
		float currentDegree = getScrollY() * (ANGLE / getMeasuredHeight());
		//滑动时的角度
		float faceDegree = currentDegree - faceIndex * ANGLE;
		final float centerX = getWidth() / 2;
		// The pivot is the horizontal center on the line y equals height, the edge the two stacked
		// faces share. preTranslate and postTranslate move the rotation onto that hinge.
		final float centerY = getMeasuredHeight();
		final Camera camera = mCamera;
		final Matrix matrix = mMatrix;
		canvas.save();
		camera.save();
		camera.rotateX(faceDegree);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		canvas.concat(matrix);
		drawChild(canvas, child, drawingTime);
		canvas.restore();
	}

	private void startAnimation() {
		// No target object is given, so this animator only produces values from 0 to the current
		// height, and the update listener applies them as scrollY.
		mRoteAnimator = ObjectAnimator.ofInt(new int[]{0, getMeasuredHeight()});
		mRoteAnimator.addUpdateListener(animation -> {
			int value = (int)animation.getAnimatedValue();
			setScrollY(value);
			invalidate();
		});
		mRoteAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				animationEnd();
			}

			@Override
			public void onAnimationCancel(Animator animator) {
				// A cancel is followed by the end callback, which swaps the faces and schedules a
				// new flip only while resumed.
			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		mRoteAnimator.setDuration(500);
		mRoteAnimator.start();
	}

	private void animationEnd() {
		// The index wraps; with three boards it runs 0, 1, 2, 0.
		mCurrentIndex++;
		if (mCurrentIndex >= mDataList.size()) {
			mCurrentIndex = 0;
		}
		DiscoveryHeadContributionBinding temp = mCurrentBinding;
		mCurrentBinding = mNextBinding;
		mNextBinding = temp;
		// Moving the new current face back to child 0 puts it at the top in onLayout, so resetting
		// scrollY to 0 keeps it in view and the old face drops to the slot below.
		removeView(mCurrentBinding.getRoot());
		addView(mCurrentBinding.getRoot(), 0);
		resetViewData();
		setScrollY(0);
		if (mIsResume) {
			postDelayed(mAnimationRunnable, 3000);
		}
	}

	private void initBindingData(DiscoveryHeadContributionBinding binding, BoardBean1.BoardBean1Data bean) {
		binding.setTitle(bean.getBoardName());
		binding.setDes(bean.getAssitBoardName());
		List<RankBoardItemBean> rankList = bean.getRankBoard();
		// All three avatar slots are hidden first, so a list shorter than three leaves the rest
		// hidden; entries after the third are ignored.
		binding.layoutHead1.setVisibility(GONE);
		binding.layoutHead2.setVisibility(GONE);
		binding.layoutHead3.setVisibility(GONE);
		if (rankList != null && rankList.size() > 0) {
			for (int i = 0; i < rankList.size(); i++) {
				RankBoardItemBean rankBean = rankList.get(i);
				if (i == 0) {
					binding.layoutHead1.setVisibility(VISIBLE);
					binding.setAvatarUrl1(rankBean.getUserinfo().getAvatarUrl());
				} else if (i == 1) {
					binding.layoutHead2.setVisibility(VISIBLE);
					binding.setAvatarUrl2(rankBean.getUserinfo().getAvatarUrl());
				} else if (i == 2) {
					binding.layoutHead3.setVisibility(VISIBLE);
					binding.setAvatarUrl3(rankBean.getUserinfo().getAvatarUrl());
				}
			}
		}
		// onClick reads this tag to find which board was tapped.
		binding.getRoot().setTag(bean);
	}

	private void resetViewData() {
		// The current contributors slide in from one row-width to the right over 300 ms. The next
		// face's row stays hidden until that face becomes current.
		mCurrentBinding.llContributorList.setTranslationX(mCurrentBinding.llContributorList.getWidth());
		mCurrentBinding.llContributorList.setVisibility(VISIBLE);
		mCurrentBinding.llContributorList.animate().translationX(0).setDuration(300).start();
		mNextBinding.llContributorList.setVisibility(INVISIBLE);
		// Example: with three boards and mCurrentIndex 2, the next face gets board 0.
		int nextIndex = mCurrentIndex + 1 >= mDataList.size() ?
				0: mCurrentIndex + 1;
		initBindingData(mNextBinding, mDataList.get(nextIndex));
	}

	public void onResume() {
		mIsResume = true;
		if (mNextBinding != null ) {
			// Removing before posting keeps at most one flip pending when onResume is called
			// repeatedly.
			removeCallbacks(mAnimationRunnable);
			postDelayed(mAnimationRunnable, 3000);
		}
	}

	public void onPause() {
		// mIsResume is cleared before the cancel, so the end callback the cancel triggers finishes
		// the face swap without posting another flip.
		mIsResume = false;
		removeCallbacks(mAnimationRunnable);
		if (mRoteAnimator != null && mRoteAnimator.isRunning()) {
			mRoteAnimator.cancel();
			mRoteAnimator = null;
		}
	}

	private Runnable mAnimationRunnable = () -> startAnimation();

	public void setOnBoardClickListener(OnBoardClickListener listener) {
		mOnBoardClickListener = listener;
	}

	@Override
	public void onClick(View view) {
		// The cast relies on initBindingData having tagged every face with its board.
		BoardBean1.BoardBean1Data boardListBean = (BoardBean1.BoardBean1Data) view.getTag();
		if (mOnBoardClickListener != null) {
			mOnBoardClickListener.onBoardClick(boardListBean);
		}
	}

	public interface OnBoardClickListener {

		void onBoardClick(BoardBean1.BoardBean1Data boardListBean);
	}
}
