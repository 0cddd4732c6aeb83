// Stand-in for the NetEase NIM (Yunxin) Android SDK: start options (kept, not needed by the local stand-in).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public int thumbnailSize;
}
