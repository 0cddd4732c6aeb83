// Stand-in for the old WeChat Open SDK (com.tencent.mm.sdk): shared object.
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
