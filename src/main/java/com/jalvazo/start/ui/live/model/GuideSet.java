/*
 * Groups GuideItems into the sequence used for each room type and role; getGuideSet picks the
 * group from three flags.
 */
package com.jalvazo.start.ui.live.model;

import java.util.ArrayList;
import java.util.List;

public enum GuideSet {
    LIVE_ANCHOR(GuideItem.LIVE_PROP_GUIDE),

    GAME_ANCHOR(GuideItem.GAME_PROP_GUIDE),

    GAME_ANCHOR_WITH_STREAM(GuideItem.GAME_PROP_GUIDE),

    LIVE_USER(GuideItem.CHAT_GUIDE, GuideItem.SHARE_GUIDE, GuideItem.GIFT_GUIDE),

    GAME_USER(GuideItem.CHAT_GUIDE, GuideItem.SHARE_GUIDE, GuideItem.GIFT_GUIDE),

    GAME_USER_WITH_STREAM(GuideItem.CHAT_GUIDE, GuideItem.SHARE_GUIDE, GuideItem.GIFT_GUIDE);

    /**
     * Filled once, in argument order, by the constructor. getGuideItemList returns this same
     * mutable list, so any change a caller makes is seen by every later caller.
     */
    private List<GuideItem> mGuideItemList = new ArrayList<>();

    GuideSet(GuideItem... items) {
        // A varargs call with no arguments passes an empty array; the null check covers an
        // explicit null.
        if (items != null) {
            for (GuideItem item : items) {
                mGuideItemList.add(item);
            }
        }
    }

    public List<GuideItem> getGuideItemList() {
        return mGuideItemList;
    }

    /**
     * isStream matters only in game rooms. For example, (false, true, true) gives LIVE_ANCHOR, and
     * (true, false, true) gives GAME_USER_WITH_STREAM.
     */
    public static GuideSet getGuideSet(boolean isGameRoom, boolean isStartLive, boolean isStream) {
        if (isGameRoom) {
            if (isStartLive) {
                return isStream ? GAME_ANCHOR_WITH_STREAM : GAME_ANCHOR;
            } else {
                return isStream ? GAME_USER_WITH_STREAM : GAME_USER;
            }
        } else {
            return isStartLive ? LIVE_ANCHOR : LIVE_USER;
        }
    }
}
