package com.jalvazo.start.ui.live.game.ove;

import android.support.annotation.NonNull;

import com.jalvazo.start.protos.nano.OVEGameProtos;
import com.jalvazo.start.ui.live.game.NativeGameBaseView;

/**
 * One chart sample. x and y are screen positions rewritten by the chart on every draw.
 */
public class TrendDataItem {
    public long time; // ms
    public long data;
    public float x;
    public float y;
    public String showStr;
    public float mShowStrWidth = 0;

    /**
     * Returns null when ext1 is null or empty, so callers must check. time is the local receive
     * time.
     */
    public static TrendDataItem getTrendDataItem(@NonNull OVEGameProtos.NTF_RoundState roundState) {
        TrendDataItem item = null;
        if (roundState.ext1 != null && roundState.ext1.length > 0) {
            item = new TrendDataItem();
            item.data = roundState.ext1[0];
            item.time = System.currentTimeMillis();
            item.showStr = NativeGameBaseView.formatIndexData(item.data);
        }
        return item;
    }
}
