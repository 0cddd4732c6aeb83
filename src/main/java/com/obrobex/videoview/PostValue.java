// Stand-in for a part of the ad service's SDK (com.obrobex.videoview) missing from the tree.
package com.obrobex.videoview;

/**
 * Description: 广告请求体，由 Gson 按字段名序列化
 */
class PostValue {
    String id;
    boolean is_test;
    Device device;
    Adunit adunit;
    Geo geo;
    UserInfo user_info;
    String auth_signature;
    String channel;
    String version;

    protected PostValue(String id, boolean is_test, Device device, Adunit adunit, Geo geo,
                        UserInfo user_info, String auth_signature, String channel, String version) {
        this.id = id;
        this.is_test = is_test;
        this.device = device;
        this.adunit = adunit;
        this.geo = geo;
        this.user_info = user_info;
        this.auth_signature = auth_signature;
        this.channel = channel;
        this.version = version;
    }
}
