// Stand-in for the NetEase NIM (Yunxin) Android SDK: parser of custom attachments.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
