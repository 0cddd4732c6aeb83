/*
 * Binds Message objects to ListView rows and styles them by the tab tag passed in. "SYSTEM" marks
 * rows as system messages, and "COMMENT" hides the details line and left-aligns the time. Row taps
 * forward the message's href, and avatar taps forward its href2, to an optional
 * OnItemClickListener; empty links are ignored. The list given to the constructor is kept by
 * reference, not copied.
 */
package com.jalvazo.start.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutMyMessageItemBinding;
import com.jalvazo.start.ui.user.model.Message;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    private List<Message> mMessages;
    private String mMsgType;

    /**
     * Set the listener before rows are bound: the avatar handler is attached during binding only
     * if a listener exists, so rows bound earlier get no avatar clicks until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    public MessageAdapter(Context context, String tabTag, List<Message> messageList) {
        this.mContext = context;
        this.mMessages = messageList;
        this.mMsgType = tabTag;
    }

    @Override
    public int getCount() {
        return mMessages != null ? mMessages.size() : 0;
    }

    @Override
    public Message getItem(int position) {
        return mMessages != null ? mMessages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutMyMessageItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.layout_my_message_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutMyMessageItemBinding) convertView.getTag();
        }

        final Message message = getItem(position);
        binding.setMsg(message);
        // 是系统消息
        binding.setIsSystem("SYSTEM".equals(mMsgType));

        if (message != null) {
            // The details line shows only for a non-COMMENT tab with a non-empty href; for
            // example, a SYSTEM message with an href shows it, while a COMMENT message never does.
            if (StringUtil.isNullorEmpty(message.getHref())) {
                binding.tvMyMsgItemDetails.setVisibility(View.GONE);
            } else if ("COMMENT".equals(mMsgType)) {
                binding.tvMyMsgItemDetails.setVisibility(View.GONE);
            } else {
                binding.tvMyMsgItemDetails.setVisibility(View.VISIBLE);
            }
            if ("COMMENT".equals(mMsgType)) {
                binding.tvMyMsgItemTime.setGravity(Gravity.LEFT);
            } else {
                binding.tvMyMsgItemTime.setGravity(Gravity.RIGHT);
            }
            // The row handler reads mOnItemClickListener at tap time, so a listener set after
            // binding still receives row taps.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null && !StringUtil.isNullorEmpty(message.getHref())) {
                        mOnItemClickListener.onItemClick(message.getHref());
                    }
                }
            });
            if (mOnItemClickListener != null && !StringUtil.isNullorEmpty(message.getHref2())) {
                binding.ivMyMsgItemAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onAvatarClick(message.getHref2());
                    }
                });
            } else {
                // Clearing matters because a recycled row may still hold the previous message's
                // avatar handler.
                binding.ivMyMsgItemAvatar.setOnClickListener(null);
            }
        }
        return convertView;
    }

    /**
     * The callbacks receive only the link strings, never the Message itself.
     */
    public interface OnItemClickListener {
        public void onItemClick(String url);

        public void onAvatarClick(String url);
    }
}
