package com.jalvazo.start.ui.live.listener;


/**
 * Receives a click on a gift animation item, identified by a type string.
 */
public interface OnGiftViewItemClickListener {
    void onGiftAnimItemClick(String type);
}
