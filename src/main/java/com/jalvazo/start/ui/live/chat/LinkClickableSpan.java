/*
 * Underlined, clickable chat text that opens the link carried by a message. On click, the message
 * type selects which href to use. The href goes to SchemeManager to open the target, and then to
 * the item-click listener with a flag telling which kind of message it came from.
 */
package com.jalvazo.start.ui.live.chat;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.live.adapter.ChatListAdapter;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.thinkdit.lib.util.StringUtil;

public class LinkClickableSpan extends ClickableSpan {
    private MsgModel msgModel;
    private Context context;
    private int textColor;
    private ChatListAdapter.OnItemClick mItemClick;

    public LinkClickableSpan(Context context, MsgModel msgModel, int color, ChatListAdapter.OnItemClick onItemClick) {
        this.msgModel = msgModel;
        this.context = context;
        textColor = color;
        mItemClick = onItemClick;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // Integer.MAX_VALUE acts as a marker meaning "keep the paint's current color".
        if (textColor != Integer.MAX_VALUE) ds.setColor(textColor);
        ds.setUnderlineText(true);
        ds.setAntiAlias(true);
    }

    @Override
    public void onClick(View widget) {
        if (null != msgModel) {
            // Type 1 takes the gift's href and reports false; type 9 takes the message's own href
            // and reports true. Any other type, or an empty href, does nothing.
            switch (msgModel.getMessageType()) {
            case 1:
                if (null != msgModel && msgModel.getGiftInfo() != null && !StringUtil.isNullorEmpty(msgModel.getGiftInfo().getHref())) {
                    SchemeManager.getInstance().jumpToActivity(context, msgModel.getGiftInfo().getHref());
                    mItemClick.onLinkUrlClick(msgModel.getGiftInfo().getHref(),false);
                }
                break;
            case 9:
                if (null != msgModel && !StringUtil.isNullorEmpty(msgModel.getHref())) {
                    SchemeManager.getInstance().jumpToActivity(context, msgModel.getHref());
                    mItemClick.onLinkUrlClick(msgModel.getHref(),true);
                }
                break;
            }
        }
    }
}
