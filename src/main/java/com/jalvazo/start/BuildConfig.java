package com.jalvazo.start;

public final class BuildConfig {
    public final static String FLAVOR = "start";
    public final static int VERSION_CODE = 200;
    public final static String VERSION_NAME = "3.4.3";
    public final static boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalvazo.start";
    public static final String BUILD_TYPE = "release";
    public static final String BUNDLEID = "com.jalvazo.start";
}
