package com.obrobex.videoview;

public final class R {
    public static final class attr {
        public static final int swoMax = 0x7f0101af;
        public static final int swoProgress = 0x7f0101ae;
        public static final int swoProgressColor = 0x7f0101b1;
        public static final int swoProgressHeight = 0x7f0101b0;
    }
    public static final class color {
        public static final int ad_video_view_bg_color = 0x7f0d000e;
        public static final int ad_web_view_progressbar_color = 0x7f0d000f;
        public static final int advertisement_bg_color = 0x7f0d0010;
        public static final int progressbar_center_color = 0x7f0d00a7;
        public static final int progressbar_end_color = 0x7f0d00a8;
        public static final int progressbar_start_color = 0x7f0d00a9;
        public static final int remaining_time_bg_color = 0x7f0d00b2;
    }
    public static final class dimen {
        /** 设置内圆与外圆之间的距离
         */
        public static final int progressbar_innerRadius = 0x7f090105;
        /**  设置环形粗细
         */
        public static final int progressbar_thickness = 0x7f090106;
        public static final int skip_view_height = 0x7f09010d;
        public static final int skip_view_radius = 0x7f09010e;
    }
    public static final class drawable {
        public static final int ic_invite_close = 0x7f02010c;
        public static final int ic_nosound = 0x7f020119;
        public static final int ic_sound = 0x7f02011b;
        public static final int progressbar = 0x7f02023c;
        public static final int skip_view = 0x7f020302;
    }
    public static final class id {
        public static final int exit = 0x7f0f04a5;
        public static final int table_plaque_container = 0x7f0f04a3;
        public static final int table_plaque_logo = 0x7f0f04a4;
        public static final int top_progress = 0x7f0f015c;
        public static final int tv_center_badnet = 0x7f0f015e;
        public static final int webView = 0x7f0f015d;
    }
    public static final class layout {
        public static final int activity_web_view = 0x7f040052;
        public static final int view_table_plaque = 0x7f040160;
    }
    public static final class styleable {
        public static final int[] adWebViewProgressBar = { 0x7f0101ae, 0x7f0101af, 0x7f0101b0, 0x7f0101b1 };
        public static final int adWebViewProgressBar_swoMax = 1;
        public static final int adWebViewProgressBar_swoProgress = 0;
        public static final int adWebViewProgressBar_swoProgressColor = 3;
        public static final int adWebViewProgressBar_swoProgressHeight = 2;
    }
}
