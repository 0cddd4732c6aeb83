// Stand-in for the NetEase NIM (Yunxin) Android SDK: an image attachment.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
