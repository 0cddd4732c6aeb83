/*
 * BaseAdapter for the live-room chat ListView. It maps each message's type code to one of five row
 * layouts and rebinds recycled rows through DataBindingUtil.getBinding. The message list belongs
 * to the caller and is appended to in place. onDestroy drops the list, context and callback, after
 * which getCount is 0. Row text comes from ChatMsgUtils, which receives the click callback. A
 * per-row touch listener adds long-press handling for LongClickableSpan, and one global flag dims
 * every row.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutChatListItemGiftBinding;
import com.jalvazo.start.databinding.LayoutChatListItemGuestsBinding;
import com.jalvazo.start.databinding.LayoutChatListItemMsgBinding;
import com.jalvazo.start.databinding.LayoutChatListItemNoteBinding;
import com.jalvazo.start.databinding.LayoutChatListItemSystemBinding;
import com.jalvazo.start.ui.live.chat.ChatMsgUtils;
import com.jalvazo.start.ui.live.listener.LongClickableSpan;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;

import java.util.List;

/**
 * 直播间聊天列表。按消息类型选用不同的行布局，文字由 ChatMsgUtils 生成（昵称可点击、长按）。
 */
public class ChatListAdapter extends BaseAdapter {

    private static final int TYPE_MSG = 0;      // 文字、弹幕
    private static final int TYPE_GIFT = 1;     // 送礼
    private static final int TYPE_SYSTEM = 2;   // 系统消息、警告
    private static final int TYPE_GUESTS = 3;   // 嘉宾加入
    private static final int TYPE_NOTE = 4;     // 其他提示
    /**
     * ListView uses getItemViewType as an index below getViewTypeCount, so this must stay one
     * greater than the highest TYPE_ constant. A new type needs this value raised.
     */
    private static final int TYPE_COUNT = 5;

    /**
     * Opacity of every row while highlighting is off.
     */
    private static final float ALPHA_NOT_HIGHLIGHT = 0.5f;

    private Context mContext;
    private List<MsgModel> mMsgList;
    private OnItemClick mOnItemClick;
    /**
     * Starts true, so rows are fully opaque until seAllItemHighLight(false) is called.
     */
    private boolean mHighLight = true;

    /**
     * @param msgList 由调用方持有的列表，本适配器直接在其上追加
     */
    public ChatListAdapter(Context context, List<MsgModel> msgList, OnItemClick onItemClick) {
        mContext = context;
        mMsgList = msgList;
        mOnItemClick = onItemClick;
    }

    public void addChatMsg(MsgModel msgModel) {
        if (mMsgList != null && msgModel != null) {
            // Each single add triggers a full refresh. addChatMsgs refreshes once for a whole
            // batch.
            mMsgList.add(msgModel);
            notifyDataSetChanged();
        }
    }

    public void addChatMsgs(List<MsgModel> msgModels) {
        if (mMsgList != null && msgModels != null) {
            mMsgList.addAll(msgModels);
            notifyDataSetChanged();
        }
    }

    /**
     * 底部游戏打开时聊天内容变暗
     */
    public void seAllItemHighLight(boolean highLight) {
        // Refreshes every row, because getView applies the alpha on each bind.
        mHighLight = highLight;
        notifyDataSetChanged();
    }

    public void onDestroy() {
        mOnItemClick = null;
        // With the list gone, getCount returns 0 and later add calls do nothing.
        mMsgList = null;
        mContext = null;
    }

    @Override
    public int getCount() {
        return mMsgList == null ? 0 : mMsgList.size();
    }

    @Override
    public MsgModel getItem(int position) {
        // The position must lie in 0..getCount()-1.
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Message type to row type: 0 and 7 give MSG, 1 gives GIFT, 9 and 18 give SYSTEM, 3 gives
        // GUESTS. Any other code, for example 26, falls to NOTE.
        switch (getItem(position).getMessageType()) {
            case 0:
            case 7:
                return TYPE_MSG;
            case 1:
                return TYPE_GIFT;
            case 9:
            case 18:
                return TYPE_SYSTEM;
            case 3:
                return TYPE_GUESTS;
            default:
                return TYPE_NOTE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // ListView hands back only rows of the same view type, so the binding read from a recycled
        // view matches the cast chosen below.
        ViewDataBinding binding = convertView == null ? inflate(type, parent) : DataBindingUtil.getBinding(convertView);
        MsgModel msgModel = getItem(position);
        TextView content;
        switch (type) {
            case TYPE_GIFT:
                LayoutChatListItemGiftBinding giftBinding = (LayoutChatListItemGiftBinding) binding;
                content = giftBinding.tvChatListItemContent;
                ImageView giftView = giftBinding.ivChatListItemGift;
                // Without gift info the image is cleared, so a recycled row never keeps the
                // previous gift's picture.
                if (msgModel.getGiftInfo() != null) {
                    Glide.with(mContext).load(msgModel.getGiftInfo().getItemUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(giftView);
                } else {
                    giftView.setImageDrawable(null);
                }
                break;
            case TYPE_MSG:
                content = ((LayoutChatListItemMsgBinding) binding).tvChatListItemContent;
                break;
            case TYPE_SYSTEM:
                content = ((LayoutChatListItemSystemBinding) binding).tvChatListItemContent;
                break;
            case TYPE_GUESTS:
                content = ((LayoutChatListItemGuestsBinding) binding).tvChatListItemContent;
                break;
            default:
                content = ((LayoutChatListItemNoteBinding) binding).tvChatListItemContent;
                break;
        }
        // The text is rebuilt on every bind and carries the spans that call back into
        // mOnItemClick.
        content.setText(ChatMsgUtils.getMsgText(mContext, msgModel, mOnItemClick, false));
        // The alpha is set on every bind because recycled rows keep whatever alpha they had
        // before.
        binding.getRoot().setAlpha(mHighLight ? 1f : ALPHA_NOT_HIGHLIGHT);
        return binding.getRoot();
    }

    /**
     * Every layout listed here must contain tv_chat_list_item_content, because the cast below
     * depends on it. The movement method and touch listener are attached only at inflation, and
     * recycled rows keep them.
     */
    private ViewDataBinding inflate(int type, ViewGroup parent) {
        int layoutId;
        switch (type) {
            case TYPE_GIFT:
                layoutId = R.layout.layout_chat_list_item_gift;
                break;
            case TYPE_MSG:
                layoutId = R.layout.layout_chat_list_item_msg;
                break;
            case TYPE_SYSTEM:
                layoutId = R.layout.layout_chat_list_item_system;
                break;
            case TYPE_GUESTS:
                layoutId = R.layout.layout_chat_list_item_guests;
                break;
            default:
                layoutId = R.layout.layout_chat_list_item_note;
                break;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        TextView content = (TextView) binding.getRoot().findViewById(R.id.tv_chat_list_item_content);
        // Makes clickable spans in the text respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Each row gets its own listener instance, because the listener stores the press position
        // and long-press state.
        content.setOnTouchListener(new LongClickTouchListener());
        return binding;
    }

    /**
     * 记下按下位置，长按时交给该位置上的 LongClickableSpan
     */
    private static class LongClickTouchListener implements View.OnTouchListener, View.OnLongClickListener {
        /**
         * Coordinates of the last ACTION_DOWN in view space, used later by onLongClick to find the
         * span.
         */
        private int mDownX;
        private int mDownY;
        /**
         * Set when the last long press hit a span, so the following ACTION_UP is consumed.
         */
        private boolean mLongClicked;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On each press, records the point, resets the flag and registers this as the
            // long-click listener. Registering also makes the view long-clickable. The return
            // value is false for everything except the up that ends a successful long press, so
            // the TextView and LinkMovementMethod still see taps and drags.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                mLongClicked = false;
                v.setOnLongClickListener(this);
            }
            // 长按之后的抬起不再触发点击
            return mLongClicked && event.getAction() == MotionEvent.ACTION_UP;
        }

        @Override
        public boolean onLongClick(View v) {
            TextView textView = (TextView) v;
            // Without spannable text or a laid-out Layout there is nothing to hit-test, so
            // returning false leaves default handling in place.
            if (!(textView.getText() instanceof Spannable) || textView.getLayout() == null) {
                return false;
            }
            Layout layout = textView.getLayout();
            // Converts the press point to layout coordinates by removing the total padding and
            // adding the scroll. For example, x 50, left padding 10 and scrollX 0 give 40.
            int x = mDownX - textView.getTotalPaddingLeft() + textView.getScrollX();
            int y = mDownY - textView.getTotalPaddingTop() + textView.getScrollY();
            // Finds the line at y, then the character offset nearest x on that line. getSpans with
            // an empty range returns the spans covering that character.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            LongClickableSpan[] spans = ((Spannable) textView.getText()).getSpans(offset, offset, LongClickableSpan.class);
            // Only the first matching span is notified. Setting the flag makes onTouch consume the
            // up that follows.
            if (spans.length > 0) {
                mLongClicked = true;
                spans[0].onLongClick();
                return true;
            }
            return false;
        }
    }

    /**
     * Callbacks for nickname taps, long presses and links. The adapter passes this to ChatMsgUtils
     * for each row and clears it in onDestroy.
     */
    public interface OnItemClick {
        void onItemClick(User user);

        void onItemLongClick(User user);

        void onLinkUrlClick(String url, boolean isSystem);
    }
}
