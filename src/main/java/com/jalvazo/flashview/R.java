package com.jalvazo.flashview;

/**
 * Helper class used to hold resource IDs.
 */
public final class R {

    /**
     * Contains constants that correspond to the
     * <declare-styleable> elements of an XML resource.
     */
    public static final class styleable {
        /**
         * Attributes that can be used with a FlashView.
         * <p/>
         * Includes the following declarations:
         * <ul>
         * <li>{@link #FlashView_flashFileName com.jalvazo.flashview:flashFileName}</li>
         * <li>{@link #FlashView_flashDir com.jalvazo.flashview:flashDir}</li>
         * <li>{@link #FlashView_designDPI com.jalvazo.flashview:designDPI}</li>
         * <li>{@link #FlashView_defaultAnim com.jalvazo.flashview:defaultAnim}</li>
         * <li>{@link #FlashView_loopTimes com.jalvazo.flashview:loopTimes}</li>
         * <li>{@link #FlashView_fromIndex com.jalvazo.flashview:fromIndex}</li>
         * <li>{@link #FlashView_toIndex com.jalvazo.flashview:toIndex}</li>
         * </ul>
         *
         * @see #FlashView_flashFileName
         * @see #FlashView_flashDir
         * @see #FlashView_designDPI
         * @see #FlashView_defaultAnim
         * @see #FlashView_loopTimes
         * @see #FlashView_fromIndex
         * @see #FlashView_toIndex
         */
        public static final int[] FlashView = {
                0x7f01010a, 0x7f01010b, 0x7f01010c, 0x7f01010d,
                0x7f01010e, 0x7f01010f, 0x7f010110
        };

        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#defaultAnim}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#defaultAnim
         */
        public static final int FlashView_defaultAnim = 3;
        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#designDPI}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#designDPI
         */
        public static final int FlashView_designDPI = 2;
        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#flashDir}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#flashDir
         */
        public static final int FlashView_flashDir = 1;
        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#flashFileName}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#flashFileName
         */
        public static final int FlashView_flashFileName = 0;
        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#fromIndex}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#fromIndex
         */
        public static final int FlashView_fromIndex = 5;
        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#loopTimes}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#loopTimes
         */
        public static final int FlashView_loopTimes = 4;
        /**
         * <p/>
         * This symbol is the offset where the {@link com.jalvazo.flashview.R.attr#toIndex}
         * attribute's value can be found in the {@link #FlashView} array.
         *
         * @attr ref com.jalvazo.flashview.R.attr#toIndex
         */
        public static final int FlashView_toIndex = 6;
    }

    /**
     * String resources.
     */
    public static final class string {
        public static final int app_name = 0x7f080069;
    }

    /**
     * Attribute declarations.
     */
    public static final class attr {
        public static final int defaultAnim = 0x7f01010d;
        public static final int designDPI = 0x7f01010c;
        public static final int flashDir = 0x7f01010b;
        public static final int flashFileName = 0x7f01010a;
        public static final int fromIndex = 0x7f01010f;
        public static final int loopTimes = 0x7f01010e;
        public static final int toIndex = 0x7f010110;
    }
}
