/*
 * Draws a live line chart of timestamped values that scrolls left as wall-clock time passes,
 * showing a window of MAX_X_CELL cells of TIME_INTERVAL each (30 s), with grid lines, mm:ss labels
 * along the bottom and an arrow with the current value at the right. addData appends items in
 * arrival order, widens the vertical range and drops items that have left the window. onDraw
 * recomputes the window from the time elapsed since the first item, maps items to pixels and
 * schedules its own next redraw. setRoundState and setBetData manage a bet value that, in states 2
 * and 3, becomes the vertical centre and selects the up or down arrow.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OVETrendChartView extends View {
    private static final String TAG = "OVEChart";

    /**
     * Marks "no bet value recorded": setBetData only accepts a value while mBetPoint holds this,
     * and states 0, 1 and 4 reset it.
     */
    private static final long INVALID_POINT = -10000000;
    private static final int MAX_X_CELL = 6;
    private static final int MAX_Y_CELL = 6;
    private static final int TIME_INTERVAL = 5000;// ms
    /**
     * An item is kept until its time is more than 1 s before the window start, so the segment
     * entering the left edge is still drawn.
     */
    private static final int OVER_TIME = 1000;// ms
    /**
     * Integer division gives 16 ms between scheduled redraws.
     */
    private static final int FRAME_DURTION = 1000 / 60;//ms

    /**
     * Padding applied when every item has the same value; the first item with value 100 gives a
     * range of 95 to 105.
     */
    private static final int WAVE_RANGE = 5;
    private int mCellHeight = 0;
    private int mCellWidth = 0;
    private int mLineWidth = 1;

    //vertical axis coordinates
    private long mMaxAxisY = 0;
    private long mMinAxisY = 0;

    //horizontal axis coordinates
    private long mMaxAxisX = 0;
    private long mMinAxisX = 0;

    private List<TrendDataItem> mDataItems = new ArrayList<>();
    private Paint mBgLinePaint = new Paint();
    private Paint mChartLinePaint = new Paint();
    private Paint mBetLinePaint;
    private TextPaint mTimeTextPaint = new TextPaint();
    private Paint mArrowBitmapPaint = new Paint();

    private long mStartTime = 0;//the time chart started
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("mm:ss");
    private float mTimeFontHeight = 0;
    private float mTextOffsetBottom = 0;

    /**
     * Starts outside the states 0 to 4 that the class tests, so a first call with any of them is
     * stored.
     */
    private int mRoundState = -100;

    /**
     * X-axis anchor, 800 ms before the first item; the window's right edge is this plus the time
     * elapsed since mStartTime.
     */
    private long mFisrtTime;
    private long mBetPoint = INVALID_POINT;

    private Bitmap mUpBitmap;
    private Bitmap mDownBitmap;
    private Bitmap mNormalBitmap;

    public OVETrendChartView(Context context) {
        this(context, null);
    }

    public OVETrendChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OVETrendChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextOffsetBottom = UIUtil.dip2px(context, 1);
        mBgLinePaint.setAntiAlias(true);
        mBgLinePaint.setStyle(Paint.Style.STROKE);
        mBgLinePaint.setStrokeWidth(mLineWidth);
        mBgLinePaint.setColor(0x49979797);

        mBetLinePaint = new Paint();
        mBetLinePaint.setAntiAlias(true);
        mBetLinePaint.setStyle(Paint.Style.STROKE);
        mBetLinePaint.setStrokeWidth(UIUtil.dip2px(context, 1));
        mBetLinePaint.setColor(0xFFFF5300);

        mChartLinePaint.setAntiAlias(true);
        mChartLinePaint.setStyle(Paint.Style.STROKE);
        mChartLinePaint.setStrokeWidth(UIUtil.dip2px(context, 1));
        mChartLinePaint.setColor(0xFFFFB700);

        mTimeTextPaint.setAntiAlias(true);
        mTimeTextPaint.setColor(Color.WHITE);
        mTimeTextPaint.setTextAlign(Paint.Align.LEFT);
        mTimeTextPaint.setFakeBoldText(false);
        mTimeTextPaint.setTextSize(UIUtil.dip2px(getContext(), 8));

        mArrowBitmapPaint.setAntiAlias(true);

        Paint.FontMetrics fm = mTimeTextPaint.getFontMetrics();
        mTimeFontHeight = fm.descent - fm.ascent;
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mUpBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ove_point_up);
        mDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ove_point_down);
        mNormalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ove_point_nomal);
    }

    /**
     * Cell sizes are computed once, after layout; while the height is still 0 they stay 0 and this
     * retries on the next frame. A content area of 600 x 700 gives 100 x 100 cells.
     */
    private void init() {
        if (mCellHeight == 0) {
            if (getHeight() > 0) {//the view has been laid out
                mCellHeight = getContentHeight() / (MAX_Y_CELL + 1);
                mCellWidth = getContentWidth() / MAX_X_CELL;
            }
        }
    }

    public void setRoundState(int state) {
        if (state != mRoundState) {
            mRoundState = state;
            // Clearing the bet value here lets the next setBetData record a fresh one.
            if (mRoundState == 0 || mRoundState == 1 || mRoundState == 4) {
                mBetPoint = INVALID_POINT;
            }
        }
    }

    /**
     * Only the first call after a reset takes effect; the range is re-centred only if the state is
     * already 2 or 3.
     */
    public void setBetData(long mid) {
        L.d(TAG, "mid=" + mid);
        if (mBetPoint == INVALID_POINT) {
            mBetPoint = mid;
            updateMaxMinAxisY();
        }
    }

    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void addData(TrendDataItem item) {
        if (mDataItems.size() == 0) {
            mMaxAxisY = item.data + WAVE_RANGE;
            mMinAxisY = item.data - WAVE_RANGE;

            // For a first item at time T the window spans T - 30800 to T - 800, so a newly
            // received item sits about 800 ms past the right edge and scrolls into view.
            mFisrtTime = item.time - 800;
            mMaxAxisX = mFisrtTime;
            mMinAxisX = mFisrtTime - (MAX_X_CELL * TIME_INTERVAL);
            mStartTime = System.currentTimeMillis();
        } else {
            // Later items only widen the range; it shrinks only when items are dropped below.
            if (item.data > mMaxAxisY) {
                mMaxAxisY = item.data;
            }

            if (item.data < mMinAxisY) {
                mMinAxisY = item.data;
            }
        }
        mDataItems.add(item);

        boolean hasRemove = removeOverflowItem();

        // A dropped item may have held the extreme, so the range is rebuilt from the remaining
        // items, padded by WAVE_RANGE only when they all share one value.
        if (hasRemove) {
            calculateMaxMinAxisY();
        }
        // Runs after any rebuild, so the bet value stays centred on the new range.
        updateMaxMinAxisY();
        invalidate();
    }

    private void calculateMaxMinAxisY() {
        boolean first = true;
        for (TrendDataItem item1 : mDataItems) {
            if (first) {
                first = false;
                mMaxAxisY = item1.data;
                mMinAxisY = item1.data;
            } else {
                if (item1.data > mMaxAxisY) {
                    mMaxAxisY = item1.data;
                }
                if (item1.data < mMinAxisY) {
                    mMinAxisY = item1.data;
                }
            }
        }
        if (mMaxAxisY == mMinAxisY) {
            mMaxAxisY += WAVE_RANGE;
            mMinAxisY -= WAVE_RANGE;
        }
    }

    /**
     * Keeps the bet value at the vertical centre by widening the shorter side. Range 100 to 120
     * with bet 105 gives up 15 and down 5, so min becomes 90. A bet of 130 above that range sets
     * max to 130 + 130 - 100 = 160.
     */
    private void updateMaxMinAxisY() {
        if (isBetEndStatus()) {
            if (mBetPoint >= mMinAxisY && mBetPoint <= mMaxAxisY) {
                long up = mMaxAxisY - mBetPoint;
                long down = mBetPoint - mMinAxisY;
                if (up > down) {
                    mMinAxisY = mBetPoint - up;
                } else if (down > up) {
                    mMaxAxisY = mBetPoint + down;
                }
            } else if (mBetPoint > mMaxAxisY) {
                mMaxAxisY = mBetPoint + mBetPoint - mMinAxisY;
            } else if (mBetPoint < mMinAxisY) {
                mMinAxisY = mBetPoint + mBetPoint - mMaxAxisY;
            }
        }
    }

    /**
     * Relies on items being in time order, as addData appends them; it stops at the first item
     * still in range, so only a leading run is removed.
     */
    private boolean removeOverflowItem() {
        boolean hasRemoved = false;
        Iterator<TrendDataItem> iterator = mDataItems.iterator();
        while (iterator.hasNext()) {
            TrendDataItem item = iterator.next();
            if (item.time + OVER_TIME < mMinAxisX) {
                iterator.remove();
                hasRemoved = true;
            } else {
                break;
            }
        }
        return hasRemoved;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        L.d(TAG, "ondraw");

        init();

        //the visible time window slides with the elapsed time
        mMaxAxisX = mFisrtTime + (System.currentTimeMillis() - mStartTime);
        mMinAxisX = mMaxAxisX - (MAX_X_CELL * TIME_INTERVAL);

        // Draws six horizontal lines at rows 1 to 6; row 0 stays empty above the data.
        for (int i = 0; i < MAX_Y_CELL; i++) {
            int startX = getPaddingLeft();
            int startY = getPaddingTop() + (i + 1) * mCellHeight;
            canvas.drawLine(startX, startY, startX + getContentWidth(), startY, mBgLinePaint);
        }

        TrendDataItem rightItem = null;
        int dataSize = mDataItems.size();
        // With fewer than two items no segment is drawn and no arrow is shown.
        if (dataSize >= 2) {
            for (int i = 0; i < dataSize - 1; i++) {
                TrendDataItem itemS = mDataItems.get(i);
                calculateItemPosition(itemS);

                TrendDataItem itemE = mDataItems.get(i + 1);
                calculateItemPosition(itemE);

                canvas.drawLine(itemS.x, itemS.y, itemE.x, itemE.y, mChartLinePaint);

                if (rightItem == null) {
                    // Picks the end of the first segment that reaches past the view's right edge,
                    // or otherwise the last item, as the value the arrow reports.
                    if (itemE.x > getWidth() || (i == dataSize - 2)) {
                        rightItem = itemE;
                    }
                }
            }
        }

        if (isBetEndStatus()) {
        }

        //draw arrow and current value
        if (rightItem != null) {
            Bitmap bitmap = getArrowBitmap(rightItem.data);
            // The arrow is pinned to the right padding edge, and the value text is right-aligned
            // against its left side.
            int arrowX = getWidth() - getPaddingRight() - bitmap.getWidth();
            canvas.drawBitmap(bitmap, arrowX, rightItem.y - bitmap.getHeight() / 2, mArrowBitmapPaint);
            // The text width is measured once and cached on the item.
            if (rightItem.mShowStrWidth == 0) {
                rightItem.mShowStrWidth = mTimeTextPaint.measureText(rightItem.showStr);
            }
            canvas.drawText(rightItem.showStr, arrowX - rightItem.mShowStrWidth, rightItem.y + mTimeFontHeight / 2 - mTextOffsetBottom, mTimeTextPaint);
        }

        long firstTime = getTextFirstTime();
        // Places the label baseline so the text is roughly centred in the bottom row.
        float y = getPaddingTop() + mCellHeight * MAX_Y_CELL + (mCellHeight + mTimeFontHeight) / 2;
        for (int i = 0; i < MAX_X_CELL + 1; i++) {
            long temp = firstTime + i * TIME_INTERVAL;//temp time needed to display
            // Labels start at or before the window start, so the first one may be partly off the
            // left edge; no left padding is added here.
            float x = (float) (temp - mMinAxisX) / (mMaxAxisX - mMinAxisX) * getContentWidth();
            String str = mDateFormat.format(new Date(temp));
            canvas.drawText(str, x, y, mTimeTextPaint);
        }

        // Removing first leaves at most one pending redraw, and this loop keeps the chart
        // animating at about 60 fps while attached.
        removeCallbacks(mUpdateRunnable);
        postDelayed(mUpdateRunnable, FRAME_DURTION);
    }

    /*
       return time (ms) of the first time label: the start of the visible window
       rounded down to a whole label interval
     */
    private long getTextFirstTime() {
        // A window start of 03:47.350 loses its milliseconds, 47 % 5 = 2 seconds are subtracted,
        // and the first label is 03:45.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mMinAxisX);
        calendar.set(Calendar.MILLISECOND, 0);
        int seconds = calendar.get(Calendar.SECOND);
        seconds = seconds % (TIME_INTERVAL / 1000);
        if (seconds > 0) {
            calendar.add(Calendar.SECOND, -seconds);
        }
        return calendar.getTimeInMillis();
    }

    private boolean isBetEndStatus() {
        return (mRoundState == 2 || mRoundState == 3) && mBetPoint != INVALID_POINT;
    }

    /**
     * Shows the down arrow when the bet value is above the current value, the up arrow when it is
     * at or below it, and the normal one otherwise.
     */
    private Bitmap getArrowBitmap(long rightPY) {
        if (isBetEndStatus()) {
            if (mBetPoint > rightPY) {
                return mDownBitmap;
            } else if (mBetPoint <= rightPY) {
                return mUpBitmap;
            }
        }
        return mNormalBitmap;
    }

    private void calculateItemPosition(TrendDataItem item) {
        item.y = getPaddingTop() + mCellHeight + (float) (mMaxAxisY - item.data) / (mMaxAxisY - mMinAxisY) * (MAX_Y_CELL - 1) * mCellHeight;
        // Positions are not clamped, so items outside the window fall outside the content area.
        item.x = getPaddingLeft() + (float) (item.time - mMinAxisX) / (mMaxAxisX - mMinAxisX) * getContentWidth();
    }

    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-scheduled redraw loop once the view leaves the window.
        removeCallbacks(mUpdateRunnable);
    }
}
