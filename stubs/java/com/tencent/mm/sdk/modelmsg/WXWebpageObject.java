// Stand-in for the old WeChat Open SDK (com.tencent.mm.sdk): shared object.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
