/*
 * A danmaku view that turns chat message models into styled scrolling items and passes them to the
 * DanmakuView base.
 */
package com.jalvazo.start.ui.live;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.chat.ChatMsgUtils;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.widget.danmu.DanmakuItem;
import com.jalvazo.start.widget.danmu.DanmakuView;
import com.thinkdit.lib.util.UIUtil;

public class LiveDanmakuView extends DanmakuView {
    private static final String TAG = "Danmu";

    public LiveDanmakuView(Context context) {
        // The shorter constructors chain down to the three-argument one with null attributes and
        // default style 0.
        this(context, null);
    }



    public LiveDanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * 添加弹幕
     */
    public void addDanmaku(final MsgModel msgModel) {
        // The text comes from the same ChatMsgUtils formatter, called with null and true.
        CharSequence content = ChatMsgUtils.getMsgText(getContext(), msgModel, null, true);
        final DanmakuItem danmaku = new DanmakuItem(content,
                getResources().getColor(R.color.text_chat_user),
                getResources().getColor(R.color.text_chat_shadow),
                getResources().getDimensionPixelSize(R.dimen.live_msg_textsize),
                UIUtil.dip2px(getContext(), 2.5f));
        // The colors, text size and 2.5dp value come from app resources, and the flag is true only
        // for messages whose type is 1.
        addDanmu(danmaku, msgModel.getMessageType() == 1);
    }

}
