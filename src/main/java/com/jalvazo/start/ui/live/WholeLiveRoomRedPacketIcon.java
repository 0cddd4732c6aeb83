/*
 * FrameLayout that inflates its data-binding layout into itself; both constructors reach the same
 * inflation.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvazo.start.databinding.IconWholeLiveRoomRedPacketBinding;

/**
 * 全站红包入口: the red packet button of the live room, drawn by icon_whole_live_room_red_packet.
 */
public class WholeLiveRoomRedPacketIcon extends FrameLayout {

    public WholeLiveRoomRedPacketIcon(Context context) {
        this(context, null);
    }

    public WholeLiveRoomRedPacketIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attach set to true, the inflated root becomes a child of this layout. The returned
        // binding is not kept.
        IconWholeLiveRoomRedPacketBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
