/*
 * Marks a range of chat text as tappable and styles it with no underline. On a tap or long press
 * it passes the message's receiver or sender user to the adapter's OnItemClick callback, choosing
 * by message type.
 */
package com.jalvazo.start.ui.live.chat;

import android.text.TextPaint;
import android.view.View;

import com.jalvazo.start.ui.live.adapter.ChatListAdapter;
import com.jalvazo.start.ui.live.listener.LongClickableSpan;
import com.jalvazo.start.ui.live.model.MsgModel;

public class ChatClickableSpan extends LongClickableSpan {
    /**
     * Integer.MAX_VALUE is the sentinel for "no color override". The two-argument constructor
     * stores it, and updateDrawState then keeps whatever color the paint already has.
     */
    private int mTextColor;
    private MsgModel mMsgModel;
    private ChatListAdapter.OnItemClick mItemClick;

    public ChatClickableSpan(MsgModel msgModel, ChatListAdapter.OnItemClick itemClick) {
        this.mMsgModel = msgModel;
        this.mItemClick = itemClick;
        this.mTextColor = Integer.MAX_VALUE;
    }

    public ChatClickableSpan(MsgModel msgModel, ChatListAdapter.OnItemClick itemClick, int textColor) {
        this.mMsgModel = msgModel;
        this.mItemClick = itemClick;
        this.mTextColor = textColor;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        if (mTextColor != Integer.MAX_VALUE) {
            ds.setColor(mTextColor);
        }
        ds.setUnderlineText(false);
        ds.setAntiAlias(true);
    }

    @Override
    public void onClick(View widget) {
        // Types 3 and 21 hand over the receiver. These match the lines ChatMsgUtils builds for
        // those types around the receiver's nickname; any other type hands over the sender. A null
        // callback or model makes the tap do nothing.
        if(mItemClick != null && mMsgModel != null){
            switch (mMsgModel.getMessageType()) {
                case 3:
                case 21:
                    mItemClick.onItemClick(mMsgModel.getReceiverInfo());
                    break;
                default:
                    mItemClick.onItemClick(mMsgModel.getSenderInfo());
                    break;

            }
        }
    }

    @Override
    public void onLongClick() {
        if(mItemClick != null && mMsgModel !=null){
            // Types 3 and 21 send a long press to the receiver. All other types go to the sender.
            switch (mMsgModel.getMessageType()){
                case 3:
                case 21:
                    mItemClick.onItemLongClick(mMsgModel.getReceiverInfo());
                    break;
                default:
                    mItemClick.onItemLongClick(mMsgModel.getSenderInfo());
                    break;
            }
        }
    }
}
