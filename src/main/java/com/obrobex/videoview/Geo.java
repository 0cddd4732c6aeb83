// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

/**
 * Description: 地理位置信息（随广告请求以 JSON 发送）
 */
class Geo {
    String ip;
    Double latitude;
    Double longitude;

    protected Geo(String ip, Double latitude, Double longitude) {
        this.ip = ip;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
