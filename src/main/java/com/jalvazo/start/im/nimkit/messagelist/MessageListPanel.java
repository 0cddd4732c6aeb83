/*
 * Message list of one chat session. Pages of messages are queried from the NIM message service
 * into items, which MsgAdapter renders directly, so each change to items is followed by
 * notifyDataSetChanged. Scrolling to the top prepends older pages until a short page sets
 * hasMoreOld to false. The loading flag keeps page queries from overlapping. A status observer
 * registered in the constructor replaces entries in place, and onDestroy must be called to
 * unregister it. Send failures keep their error code in the message's local extension, which bind
 * reads to pick the hint text and to offer a resend by tapping the alert icon.
 */
package com.jalvazo.start.im.nimkit.messagelist;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.NimMessageItemBinding;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.im.fragment.ChatFragment;
import com.jalvazo.start.im.fragment.WatchMessageDetailsFragment;
import com.jalvazo.start.im.nimkit.Container;
import com.jalvazo.start.im.nimkit.utils.TimeUtils;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话的消息列表：加载历史（滑到顶部时加载更早的），显示收发的消息和发送状态，失败的消息点感叹号重发
 */
public class MessageListPanel {
    /**
     * Page size for every query. An older page returning fewer messages than this ends history
     * loading.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;
    // 与上一条相隔超过 5 分钟才显示时间
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;
    // 对方拒收（在对方黑名单中）
    private static final int CODE_REJECTED = 7101;

    private Container container;
    /**
     * The message the list was opened at. When it is null, the newest messages are loaded.
     */
    private IMMessage anchor;
    private final ListView listView;
    private final List<IMMessage> items = new ArrayList<>();
    private final MsgAdapter adapter = new MsgAdapter();
    private ILoadMessageComplete loadMessageCallBack;
    /**
     * Set before each query and cleared in its callback. onScroll does not start a load while it
     * is set.
     */
    private boolean loading;
    /**
     * Reset to true by reload, and set from each older page's size.
     */
    private boolean hasMoreOld = true;

    public interface ILoadMessageComplete {
        void loadMessageComplete(List<IMMessage> messages);
    }

    public MessageListPanel(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.anchor = anchor;
        listView = rootView.findViewById(R.id.lv_message_list);
        listView.setAdapter(adapter);
        // Returning false lets the list still handle the touch and scroll after asking for the
        // input panel to collapse.
        listView.setOnTouchListener((v, event) -> {
            this.container.proxy.shouldCollapseInputPanel();
            return false;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires on every scroll step while the top row shows, so the flags stop
                // repeat queries. totalItemCount > 0 makes items.get(0), the oldest loaded
                // message, valid as the query start.
                if (firstVisibleItem == 0 && totalItemCount > 0 && hasMoreOld && !loading) {
                    loadMessages(items.get(0), false);
                }
            }
        });
        registerObservers(true);
        loadMessages(anchor, true);
    }

    public void setLoadMessageCallBack(ILoadMessageComplete callBack) {
        loadMessageCallBack = callBack;
    }

    /**
     * The list is emptied and redrawn before the new query, so the old session's messages do not
     * stay visible while the new ones load.
     */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        items.clear();
        hasMoreOld = true;
        adapter.notifyDataSetChanged();
        loadMessages(anchor, true);
    }

    /**
     * Pass true to start and false to stop receiving status updates. Each true should be matched
     * by a false, as onDestroy does.
     */
    public void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
    }

    /**
     * Keeps only messages of this session that are not already listed, compared with isTheSame,
     * and appends them at the bottom. The callback receives only these new messages, and nothing
     * happens when none remain.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        List<IMMessage> added = new ArrayList<>();
        for (IMMessage message : messages) {
            if (isMyMessage(message) && indexOf(message) < 0) {
                added.add(message);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        items.addAll(added);
        adapter.notifyDataSetChanged();
        scrollToBottom();
        if (loadMessageCallBack != null) {
            loadMessageCallBack.loadMessageComplete(added);
        }
    }

    /**
     * Appends without a duplicate check. Later status changes for the message reach it through the
     * status observer, which replaces it by isTheSame.
     */
    public void onMsgSend(IMMessage message) {
        items.add(message);
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * 发送失败：记下失败原因（本地扩展字段），刷新显示
     */
    public void onMessageStatusChange(IMMessage message, int code) {
        message.setStatus(MsgStatusEnum.fail);
        Map<String, Object> localExtension = new HashMap<>();
        localExtension.put(ChatFragment.SEND_FAILED_REASON, code);
        message.setLocalExtension(localExtension);
        container.proxy.saveMessage(message);
        int index = indexOf(message);
        if (index >= 0) {
            items.set(index, message);
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 从某条消息定位打开的列表，回到最新的消息
     */
    public void jumpReload() {
        // Only a list opened at an anchor needs this. Reloading with a null anchor loads the
        // newest page at the bottom.
        if (anchor != null) {
            reload(container, null);
        }
    }

    public void scrollToBottom() {
        // Posted so that the selection is applied after the list has taken in the new adapter
        // count.
        listView.post(() -> listView.setSelection(adapter.getCount() - 1));
    }

    public void onDestroy() {
        registerObservers(false);
    }

    /**
     * With no anchor, an empty message of this session is used as the query start. Direction: an
     * anchor and toBottom give QUERY_NEW (messages after the anchor), and the other cases give
     * QUERY_OLD. The last argument asks for the anchor to be part of the query range.
     */
    private void loadMessages(IMMessage from, boolean toBottom) {
        loading = true;
        IMMessage queryAnchor = from != null ? from
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0);
        QueryDirectionEnum direction = from != null && toBottom ? QueryDirectionEnum.QUERY_NEW : QueryDirectionEnum.QUERY_OLD;
        NIMClient.getService(MsgService.class).queryMessageListEx(queryAnchor, direction, LOAD_MESSAGE_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Cleared before the result checks, so a failed query still lets the next
                        // scroll try again.
                        loading = false;
                        if (code != 200 || result == null) {
                            return;
                        }
                        if (toBottom) {
                            // The anchor is added first so that it appears above the newer
                            // messages returned after it.
                            if (from != null) {
                                items.add(from);
                            }
                            items.addAll(result);
                            adapter.notifyDataSetChanged();
                            scrollToBottom();
                        } else {
                            // Example: 20 results mean older ones may exist, 7 results stop
                            // further loading.
                            hasMoreOld = result.size() >= LOAD_MESSAGE_COUNT;
                            items.addAll(0, result);
                            adapter.notifyDataSetChanged();
                            // Keeps the row that was on top before in view. Example: after 20
                            // messages are prepended, the old first row is now at position 20.
                            listView.setSelection(result.size());
                        }
                        if (loadMessageCallBack != null) {
                            loadMessageCallBack.loadMessageComplete(result);
                        }
                    }
                });
    }

    private boolean isMyMessage(IMMessage message) {
        // A message belongs here when its session type matches and its session ID equals the
        // peer's account.
        return message.getSessionType() == container.sessionType && container.account.equals(message.getSessionId());
    }

    /**
     * Linear scan using isTheSame. Returns -1 when the message is not in the list.
     */
    private int indexOf(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces a listed message with the updated object so that status and attachment changes are
     * drawn. Messages from other sessions or not loaded yet are ignored.
     */
    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            int index = indexOf(message);
            if (index >= 0) {
                items.set(index, message);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private class MsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NimMessageItemBinding binding;
            // The binding is kept in the row view's tag, so recycled rows skip inflating the
            // layout again.
            if (convertView == null) {
                binding = NimMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (NimMessageItemBinding) convertView.getTag();
            }
            bind(binding, position);
            return convertView;
        }

        private void bind(NimMessageItemBinding binding, int position) {
            IMMessage message = getItem(position);
            boolean in = message.getDirect() == MsgDirectionEnum.In;
            // The first row compares against 0, so it shows its time for any positive timestamp.
            // Example: a message 4 minutes after the one before it hides the time, and one 6
            // minutes after shows it (the limit is 300000 ms).
            long previous = position > 0 ? getItem(position - 1).getTime() : 0;
            boolean showTime = message.getTime() - previous > SHOW_TIME_INTERVAL;
            binding.messageItemTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            binding.messageItemTime.setText(TimeUtils.getTimeShowString(message.getTime(), false));
            binding.messageItemNickname.setVisibility(View.GONE);
            binding.messageItemNameIcon.setVisibility(View.GONE);

            binding.messageItemPortraitLeft.setVisibility(in ? View.VISIBLE : View.GONE);
            binding.messageItemPortraitRight.setVisibility(in ? View.GONE : View.VISIBLE);
            // When no local user info exists, the right avatar is left unloaded.
            User self = UserInfoManager.getManager(container.activity).getUserInfo();
            if (in) {
                ImageLoadUtil.loadUserAvatar35(binding.messageItemPortraitLeft, container.user.getAvatarUrl());
            } else if (self != null) {
                ImageLoadUtil.loadUserAvatar35(binding.messageItemPortraitRight, self.getAvatarUrl());
            }

            // Rows are recycled, so the old content view is removed before the new one is added.
            // Gravity puts incoming content at the start and outgoing content at the end.
            binding.messageItemContent.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, in ? Gravity.START : Gravity.END);
            if (message.getMsgType() == MsgTypeEnum.image) {
                binding.messageItemContent.addView(imageView(message), params);
            } else {
                TextView textView = new TextView(container.activity);
                textView.setText(message.getContent());
                binding.messageItemContent.addView(textView, params);
            }

            MsgStatusEnum status = message.getStatus();
            binding.messageItemProgress.setVisibility(status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
            // Only outgoing messages can show the failure alert and hint.
            boolean failed = !in && status == MsgStatusEnum.fail;
            binding.messageItemAlert.setVisibility(failed ? View.VISIBLE : View.GONE);
            binding.tvMsgSendFailedHint.setVisibility(failed ? View.VISIBLE : View.GONE);
            if (failed) {
                Map<String, Object> localExtension = message.getLocalExtension();
                // onMessageStatusChange stores the code as a boxed Integer, so equals matches
                // 7101. A missing map, missing key or any other code shows the general failure
                // text.
                Object code = localExtension == null ? null : localExtension.get(ChatFragment.SEND_FAILED_REASON);
                binding.tvMsgSendFailedHint.setText(Integer.valueOf(CODE_REJECTED).equals(code)
                        ? R.string.im_send_failed_rejected : R.string.im_send_failed);
                // The status is set to sending first so the spinner shows at once. It goes back to
                // fail only if the proxy reports that the resend was not started.
                binding.messageItemAlert.setOnClickListener(v -> {
                    message.setStatus(MsgStatusEnum.sending);
                    notifyDataSetChanged();
                    if (!container.proxy.reSendMessage(message)) {
                        message.setStatus(MsgStatusEnum.fail);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * Bounds the image to 40% of the screen width on both sides, for example 432 px on a 1080
         * px wide screen. Without a local path it shows a placeholder and starts one download.
         * Marking the status transferring stops later rebinds from starting another download while
         * it is in the def state. Tapping the image opens the message details fragment.
         */
        private ImageView imageView(IMMessage message) {
            ImageAttachment attachment = (ImageAttachment) message.getAttachment();
            ImageView imageView = new ImageView(container.activity);
            imageView.setAdjustViewBounds(true);
            imageView.setMaxWidth((int) (container.activity.getResources().getDisplayMetrics().widthPixels * 0.4f));
            imageView.setMaxHeight(imageView.getMaxWidth());
            if (attachment.getPath() != null) {
                Glide.with(container.activity).load(attachment.getPath()).error(R.drawable.private_letter_photo).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.private_letter_photo);
                if (message.getAttachStatus() == AttachStatusEnum.def) {
                    message.setAttachStatus(AttachStatusEnum.transferring);
                    NIMClient.getService(MsgService.class).downloadAttachment(message, false);
                }
            }
            imageView.setOnClickListener(v -> SwitchFramentManager.getInstance(container.activity)
                    .switchNextFragment(WatchMessageDetailsFragment.newInstance(message)));
            return imageView;
        }
    }
}
