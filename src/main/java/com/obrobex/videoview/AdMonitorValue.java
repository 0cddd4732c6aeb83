// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

/**
 * 视频监播地址：type 0 开始，1 中间，2 结束。
 */
class AdMonitorValue {
    public int type;
    public String url;

    protected AdMonitorValue(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
