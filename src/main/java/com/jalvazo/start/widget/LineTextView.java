/*
 * TextView that draws 1 dp black lines on its edges: when selected, the top, left and right edges
 * with the bottom left open; otherwise a single bottom underline.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.thinkdit.lib.util.UIUtil;

public class LineTextView extends TextView {
	private Paint mPaint = null;

	public LineTextView(Context context) {
		super(context);
	}

	public LineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The paint is built on the first draw and reused after that.
		if (mPaint == null) {
			mPaint = new Paint();
			mPaint.setStrokeWidth(UIUtil.dip2px(getContext(), 1));
			mPaint.setAntiAlias(true);
			mPaint.setColor(getResources().getColor(android.R.color.black));
		}
		if (this.isSelected()) {
			canvas.drawLine(0, 0, getWidth(), 0, mPaint);// 上
			canvas.drawLine(0, 0, 0, getHeight(), mPaint);// 左
			canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), mPaint);// 右
		} else {
			canvas.drawLine(0, getHeight(), getWidth(), getHeight(), mPaint);
		}
		// The lines are drawn first, so the text paints over them.
		super.onDraw(canvas);
	}
}
