/*
 * Each text change in the hidden field rewrites all boxes, one character per box with empty boxes
 * after the end, so deleting clears boxes from the right. Reaching LENGTH characters hands the
 * whole string to the callback.
 */
package com.jalvazo.start.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字输入框: a row of boxes, one digit each, over an invisible field that takes the typing. When
 * every box is filled the digits go to the OnInputCallback.
 */
public class NumberInputView extends FrameLayout {
    private static final int LENGTH = 6;

    public interface OnInputCallback {
        void onInputComplete(String inputText);
    }

    private final TextView[] mBoxes = new TextView[LENGTH];
    private OnInputCallback mOnInputCallback;

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        int size = dp(40);
        int margin = dp(4);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.GRAY);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        // The row is centred in the frame, and the field added after it lies on top and takes the
        // taps.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at LENGTH characters, so the field never holds more characters than there
        // are boxes.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text, no background and no cursor let the boxes beneath show through, while
        // the field still receives focus and keystrokes.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires every time the length becomes LENGTH, so deleting a digit and typing
                // another reports the code again. With no callback set, the input is only shown.
                if (s.length() == LENGTH && mOnInputCallback != null) {
                    mOnInputCallback.onInputComplete(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        // The cast drops the fraction, e.g. 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Can be set or replaced at any time; the next complete input goes to the latest callback.
     */
    public void setOnInputCallback(OnInputCallback callback) {
        mOnInputCallback = callback;
    }
}
