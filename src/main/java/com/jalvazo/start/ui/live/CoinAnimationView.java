/*
 * Draws coin bitmaps falling down the view in fixed columns, with onDraw requesting each next
 * frame through invalidate(). Each frame moves every live Item down by mSetup pixels and drops
 * those past the bottom. mCountAdd counts frames so that addItem places a new coin at the top
 * every few frames, in a column whose top band is clear. start() clears mPasue to keep frames
 * coming, and stop() lets the loop end after the current frame; openFullScreenMode and
 * openPlayOnceModle change settings used by later frames and later coins.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvazo.start.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class CoinAnimationView extends View {
    private int mColumnCount = 6;
    private int mVmargin = 20;
    private int mVMargin = 0;
    private int mSetup = 0;
    private int mStep = 10;
    private Bitmap mCoinBitmap;
    private int mCountAdd = 5;
    private int countAdd = 5;
    private int mMaxCount = 6;
    private Random mRandom = new Random();
    private int mCanvasWidth = 0;
    private Paint mPaint;
    private boolean mPasue;
    private boolean mIsPlayOnce = false;
    private boolean mNeedStopAdd = false;

    public CoinAnimationView(Context context) {
        this(context, null);
    }

    public CoinAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With the defaults mVMargin becomes 60 px and mSetup, the fall per frame, 30 px; the grid is
     * six bitmap widths wide, which is used to center the columns.
     */
    public CoinAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVMargin = mVmargin * 3;
        mSetup = mStep * 3;
        mCoinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.coin_blur);
        mCanvasWidth = mColumnCount * mCoinBitmap.getWidth();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPasue = true;
    }

    /**
     * Switches to 17 columns spanning the whole screen width, up to 180 coins, no clear band and
     * no frame gap between spawns; only coins added afterwards use the new x layout.
     */
    public void openFullScreenMode() {
        mColumnCount = 17;
        mMaxCount = 180;
        mVMargin = 0;
        mCountAdd = 0;
        countAdd = 0;
        mCanvasWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public void openPlayOnceModle() {
        mIsPlayOnce = true;
    }

    public void start() {
        mPasue = false;
        invalidate();
    }

    public void stop() {
        mPasue = true;
    }

    /**
     * Tries the random column first; if its top band is occupied, it takes the first other free
     * column in index order, and adds nothing when every column is busy or mMaxCount is reached.
     */
    private void addItem() {
        if (mItems.size() < mMaxCount) {
            int column = mRandom.nextInt(mColumnCount);
            if (!hasItem(column)) {
                for (int index = 0; index < mColumnCount; index++) {
                    if (index != column) {
                        if (hasItem(index)) {
                            addItem(index);
                            return;
                        }
                    }
                }
            } else {
                addItem(column);
            }
        }
    }

    private void addItem(int column) {
        Item item = new Item();
        item.y = 0;
        item.column = column;
        // Centers the grid horizontally: a 400 px view with a 50 px bitmap and 6 columns gives a
        // 300 px grid and a 50 px offset, so column 2 sits at x=150.
        item.x = (getWidth() - mCanvasWidth) / 2 + mCoinBitmap.getWidth() * column;
        mItems.add(item);
        mCountAdd = countAdd;
    }

    /**
     * Returns true when the column is free, and false if any coin in it still has y above mVMargin
     * plus the bitmap height; e.g. with margin 60 and bitmap 40, a coin at y=90 blocks its column,
     * at y=120 it no longer does.
     */
    private boolean hasItem(int column) {
        for (Item item : mItems) {
            if (item.y < mVMargin + mCoinBitmap.getHeight()) {
                if (item.column == column) {
                    return false;
                }
            }
        }
        return true;
    }

    private List<Item> mItems = new ArrayList<>();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        java.util.Iterator<Item> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            Item item = iterator.next();
            // A coin is drawn until its top passes the bottom edge, then removed through the
            // iterator so the list can change while looping.
            if (item.y > getHeight()) {
                iterator.remove();
                // In play-once mode the first coin leaving the screen stops all further spawning.
                if (mIsPlayOnce) {
                    mNeedStopAdd = true;
                }
            } else {
                canvas.drawBitmap(mCoinBitmap, item.x, item.y, mPaint);
                item.y += mSetup;
            }
        }
        // Once spawning has stopped, frames continue only until the remaining coins have fallen
        // out, whatever mPasue says.
        if (mNeedStopAdd) {
            if (mItems.size() > 0) {
                invalidate();
            }
        } else {
            mCountAdd--;
            // With countAdd 5 the counter runs 4,3,2,1,0,-1, so the spawn comes on the sixth
            // frame; if addItem adds nothing the counter stays negative and it retries every
            // frame.
            if (mCountAdd < 0) {
                addItem();
            }
            // After stop() no new frame is requested, so the coins stay where they were last
            // drawn.
            if (!mPasue) {
                invalidate();
            }
        }
    }

    private class Item {
        int x = 0;
        int y = 0;
        int column;
    }
}
