/*
 * Clickable text span that adds an abstract long-click hook for subclasses to implement.
 */
package com.jalvazo.start.ui.live.listener;

import android.text.style.ClickableSpan;


public abstract  class LongClickableSpan extends ClickableSpan {
    public abstract void onLongClick();
}
