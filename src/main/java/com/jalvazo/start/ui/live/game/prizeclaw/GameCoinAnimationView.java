/*
 * Flies five coin icons from a start point to an end point as an overlay animation and reports
 * when all of them have arrived. setPoint builds the coins, each with a different duration and
 * therefore its own per-frame step. start stores the listener and triggers the first draw. Each
 * onDraw then draws every unfinished coin, moves it one step and requests another frame, until no
 * coin is left moving.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class GameCoinAnimationView extends View {

    /**
     * A coin's current position and its fixed per-frame movement; it reads the enclosing view's
     * start and end points, so setPoint must assign them before calculateStep runs.
     */
    private class CoinItem {

        float x;
        float y;
        float stepX;
        float stepY;
        float duration;

        // per-frame step, assuming roughly 16 ms per frame
        public void calculateStep() {
            // Example: start x 100, end x 500 and duration 500 give stepX = 400 / 500 * 16 = 12.8
            // px per frame.
            stepX = (float) (mEndPoint.x - mStartPoint.x) / duration * 16f;
            stepY = (float) (mEndPoint.y - mStartPoint.y) / duration * 16f;
        }

        /**
         * Only horizontal travel counts, so when start and end share an x, mDistanceX is 0 and
         * every coin counts as finished before it is drawn. With a 400 px distance and a step of
         * 12.8, the coin ends after 32 frames, since 32 × 12.8 = 409.6.
         */
        public boolean isEnd() {
            return Math.abs(mStartPoint.x - x) >= mDistanceX;
        }
    }

    private Paint mPaint = new Paint();
    private Bitmap mIcon;
    private Point mStartPoint;
    private Point mEndPoint;
    private float mDistanceX;
    private List<CoinItem> mCoinItemList = new ArrayList<>();
    private OnGameCoinAnimationListener mOnGameCoinAnimationListener;

    public GameCoinAnimationView(Context context) {
        this(context, null);
    }

    public GameCoinAnimationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCoinAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The coin bitmap is scaled so its width is 20 dp; the height is scaled by the same factor
        // to keep the aspect ratio.
        int iconSize = (int) UIUtil.dip2px(getContext(), 20f);
        BitmapFactory.Options options = new BitmapFactory.Options();
        mIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ove_ic_coin, options);
        float scale = iconSize / (float) mIcon.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(mIcon, 0, 0, mIcon.getWidth(), mIcon.getHeight(), matrix, true);
        // createBitmap can return the source itself, and only a distinct original is recycled, so
        // the bitmap kept in mIcon is never recycled.
        if (resizeBmp != mIcon) {
            mIcon.recycle();
        }
        mIcon = resizeBmp;
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        int size = mCoinItemList.size();
        boolean allAnimationEnd = true;
        for (int i = 0; i < size; i++) {
            CoinItem coinItem = mCoinItemList.get(i);
            if (!coinItem.isEnd()) {
                allAnimationEnd = false;
                // Offsetting by half the icon size centres the coin on its point, and the coin
                // moves only after it has been drawn.
                canvas.drawBitmap(mIcon, coinItem.x - mIcon.getWidth() / 2, coinItem.y - mIcon.getHeight() / 2, mPaint);
                coinItem.x = coinItem.x + coinItem.stepX;
                coinItem.y = coinItem.y + coinItem.stepY;
            }
        }
        // If the list is empty, as when start runs before setPoint, the listener fires on the
        // first draw.
        if (allAnimationEnd) {
            if (mOnGameCoinAnimationListener != null) {
                mOnGameCoinAnimationListener.onGameCoinAnimationEnd();
            }
        } else {
            invalidate();
        }
    }

    public void setPoint(Point startPoint, Point endPoint) {
        mCoinItemList.clear();
        mStartPoint = startPoint;
        mEndPoint = endPoint;
        mDistanceX = Math.abs(mEndPoint.x - mStartPoint.x);
        for (int i = 0; i < 5; i++) {
            CoinItem item = new CoinItem();
            item.x = startPoint.x;
            item.y = startPoint.y;
            // Durations of 500, 580, 660, 740 and 820 give the five coins different speeds, so
            // they spread out along the path and arrive one after another.
            item.duration = 500 + i * 80;
            item.calculateStep();
            mCoinItemList.add(item);
        }
    }

    /**
     * Relies on setPoint having filled the coin list; this call only schedules the first onDraw,
     * which keeps invalidating itself until every coin has finished.
     */
    public void start(OnGameCoinAnimationListener listener) {
        mOnGameCoinAnimationListener = listener;
        invalidate();
    }

    public interface OnGameCoinAnimationListener {
        void onGameCoinAnimationEnd();
    }
}
