// Stand-in for the FlashView player library (com.jalvazo.flashview.util.FlashDataParser), not served:
// a renderer; only the event types the app's callbacks use.
package com.jalvazo.flashview.util;

public class FlashDataParser {

    public enum FlashViewEvent {
        STOP
    }

    /**
     * What an event carries; the STOP event carries nothing the app reads.
     */
    public static class FlashViewEventData {
    }

    public interface IFlashViewEventCallback {
        void onEvent(FlashViewEvent event, FlashViewEventData data);
    }
}
