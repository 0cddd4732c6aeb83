/*
 * Integer result codes such as OK (0), ERROR (1) and NO_CACHE (208). It also holds three
 * package-level stage values and a public request identifier. Only constants are defined, with no
 * behaviour.
 */
package com.obrobex.videoview;

public class Parameter {
    public static final int OK = 0;
    public static final int ERROR = 1;
    public static final int NO_ADVER = 204;
    public static final int HAS_CACHE = 207;
    public static final int NOT_PASS = 400;
    public static final int NO_CACHE = 208;

    /**
     * 当前所处的时间启动的哪种状态<br/>
     * 1.TYPE_START为启动当前广告<br/>
     * 2.TYPE_MID为启动过期广告，如果缓存出错时会进入此种流程<br/>
     * 3.TYPE_END为播放本地广告，如果无缓存、缓存出错等就会播放本地广告<br/>
     */
    protected static final int TYPE_START = 0;
    /**
     * The stages are consecutive (START 0, MID 1, END 2), in the order the described fallback
     * runs.
     */
    protected static final int TYPE_MID = 1;
    protected static final int TYPE_END = 2;

    /**
     * <p>说明:该参数定义了请求框架得id</p>
     */
    public static final int REQUEST_ON_BACK = 2;
}
