package com.jalvazo.start.im.nimkit;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话界面提供给输入面板和消息列表的操作
 */
public interface ModuleProxy {
    // 保存消息的本地改动
    boolean saveMessage(IMMessage msg);

    // 重发消息
    boolean reSendMessage(IMMessage msg);

    // 发送消息
    boolean sendMessage(IMMessage msg);

    // 输入面板展开
    void onInputPanelExpand();

    // 请求收起输入面板
    void shouldCollapseInputPanel();

    // 是否允许长按
    boolean isLongClickEnabled();
}
