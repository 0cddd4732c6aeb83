// Stand-in for the NetEase NIM (Yunxin) Android SDK: the in-process engine behind every service.
// NIM's cloud can't be had, so the messaging work is done here, in memory: login takes any
// non-empty account/token pair; each account has its own message database; a P2P message is
// stored for its sender and its receiver, a chat-room message goes to the room (and, as the cloud's
// message copy, to the app's server when the host joins one, as does a member's entering). As with
// the real SDK, an account's receive observers get only what others send it (its own sends reach
// the status and recent-contact observers). Recent contacts and unread counts are computed from the
// stored messages. Observers and callbacks are called on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent.ChatRoomKickOutReason;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NimCore implements AuthService, MsgService, MsgServiceObserve, FriendService, ChatRoomService {
    // SDK result codes
    private static final int OK = 200;
    private static final int NOT_FOUND = 404;
    private static final int PWD_ERROR = 302;
    private static final int NOT_LOGGED_IN = 1000;
    private static final int IN_BLACK_LIST = 7101;
    private static final int NOT_IN_ROOM = 13002;
    private static final int ROOM_BLACK_LIST = 13003;
    private static final int ROOM_MUTED = 13004;

    private static final NimCore sInstance = new NimCore();

    private String mAccount;
    private StatusCode mStatus = StatusCode.UNLOGIN;
    private String mChattingAccount;
    /** account -> its message database (P2P) */
    private final Map<String, List<Message>> mDatabases = new HashMap<>();
    /** account -> contact -> time up to which the contact was deleted from the recent list */
    private final Map<String, Map<String, Long>> mDeletedContacts = new HashMap<>();
    private final Map<String, Set<String>> mBlackLists = new HashMap<>();
    private final Map<String, Room> mRooms = new HashMap<>();
    private MsgAttachmentParser mAttachmentParser;

    private final List<Observer<List<IMMessage>>> mReceiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> mStatusObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> mRecentObservers = new ArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> mRoomReceiveObservers = new ArrayList<>();
    private final List<Observer<ChatRoomMessage>> mRoomStatusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> mKickOutObservers = new ArrayList<>();
    /** The cloud's copy of each chat-room message to the app's own server (set up at the maker's, not through the SDK). */
    private Observer<ChatRoomMessage> mRoomMessageCopy;
    /** The cloud's copy of each member's entering a chat room to the app's own server. */
    private Observer<ChatRoomMember> mRoomEntryCopy;

    public static NimCore get() {
        return sInstance;
    }

    public static Message newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                                     String content, MsgAttachment attachment) {
        Message message = new Message();
        message.uuid = UUID.randomUUID().toString();
        message.sessionId = sessionId;
        message.sessionType = sessionType;
        message.msgType = msgType;
        message.content = content;
        message.attachment = attachment;
        message.time = System.currentTimeMillis();
        message.direct = MsgDirectionEnum.Out;
        message.status = MsgStatusEnum.sending;
        return message;
    }

    synchronized StatusCode getStatus() {
        return mStatus;
    }

    // ---------------------------------------------------------------- auth

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            mStatus = StatusCode.PWD_ERROR;
            return new AbortableFuture<>(null, PWD_ERROR);
        }
        if (mAccount != null && !mAccount.equals(info.getAccount())) {
            logout();
        }
        mAccount = info.getAccount();
        // The status jumps straight to LOGINED and the returned future is already settled, whereas
        // the SDK passes through connecting and logging-in states and reports the outcome only
        // once its server has answered.
        mStatus = StatusCode.LOGINED;
        return new AbortableFuture<>(info, OK);
    }

    @Override
    public synchronized void logout() {
        for (Room room : mRooms.values()) {
            room.online.remove(mAccount);
        }
        mAccount = null;
        mChattingAccount = null;
        mStatus = StatusCode.UNLOGIN;
    }

    // ---------------------------------------------------------------- messages

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        Message message = (Message) msg;
        if (message.fromAccount == null) {
            message.fromAccount = mAccount;
        }
        int code = message.sessionType == SessionTypeEnum.ChatRoom ? sendToRoom(message) : sendP2P(message, resend);
        // The send's outcome is fixed before sendMessage returns, so a status observer only ever
        // gets the message with its final success or fail status, whereas the SDK reports the
        // outcome later, after its server acknowledges the send.
        message.status = code == OK ? MsgStatusEnum.success : MsgStatusEnum.fail;
        if (message.fromAccount != null && message.fromAccount.equals(mAccount)) {
            if (message.sessionType == SessionTypeEnum.ChatRoom) {
                post(mRoomStatusObservers, message);
            } else {
                post(mStatusObservers, message);
            }
        }
        return new InvocationFuture<>(null, code);
    }

    private int sendP2P(Message message, boolean resend) {
        String from = message.fromAccount;
        String to = message.sessionId;
        if (from == null) {
            return NOT_LOGGED_IN;
        }
        if (message.attachment instanceof FileAttachment) {
            // No file is uploaded and the attachment counts as transferred at once, whereas the
            // SDK first uploads the file to its cloud storage and only then sends the message.
            message.attachStatus = AttachStatusEnum.transferred;
        }
        List<Message> senderDb = database(from);
        if (!resend || !senderDb.contains(message)) {
            senderDb.add(message);
        }
        boolean accepted = !blackList(to).contains(from);
        if (accepted) {
            Message copy = message.copyForReceiver();
            copy.status = to.equals(mAccount) && (from.equals(mChattingAccount)
                    || MSG_CHATTING_ACCOUNT_ALL.equals(mChattingAccount)) ? MsgStatusEnum.read : MsgStatusEnum.unread;
            database(to).add(copy);
            if (to.equals(mAccount)) {
                post(mReceiveObservers, Collections.<IMMessage>singletonList(copy));
                post(mRecentObservers, recentContactsOf(from));
            }
        }
        if (from.equals(mAccount)) {
            post(mRecentObservers, recentContactsOf(to));
        }
        return accepted ? OK : IN_BLACK_LIST;
    }

    private int sendToRoom(Message message) {
        // A chat-room message is handed to observers and to the server copy but is never stored,
        // so this stub keeps no room history, unlike the SDK, which can pull a room's history from
        // its cloud.
        Room room = mRooms.get(message.sessionId);
        boolean mine = message.fromAccount != null && message.fromAccount.equals(mAccount);
        if (room == null || (mine && !room.online.contains(mAccount))) {
            return NOT_IN_ROOM;
        }
        ChatRoomMember member = room.members.get(message.fromAccount);
        if (member != null && member.isMuted()) {
            return ROOM_MUTED;
        }
        if (!mine && mAccount != null && room.online.contains(mAccount)) {
            post(mRoomReceiveObservers, Collections.<ChatRoomMessage>singletonList(message));
        }
        if (mRoomMessageCopy != null) {
            mRoomMessageCopy.onEvent(message);
        }
        return OK;
    }

    /** Copies each message that a chat room takes to the app's own server (the host that runs the stand-in server sets it). */
    public synchronized void copyRoomMessagesTo(Observer<ChatRoomMessage> copy) {
        mRoomMessageCopy = copy;
    }

    /** Copies each member's entering a chat room to the app's own server (the host that runs the stand-in server sets it). */
    public synchronized void copyRoomEntriesTo(Observer<ChatRoomMember> copy) {
        mRoomEntryCopy = copy;
    }

    /** The database holds the message objects themselves, so their changes are already kept. */
    @Override
    public void updateIMMessage(IMMessage message) {
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                             int limit, boolean asc) {
        long anchorTime = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        for (Message message : database(mAccount)) {
            boolean side = direction == QueryDirectionEnum.QUERY_OLD ? message.time < anchorTime : message.time > anchorTime;
            if (side && message.sessionId.equals(anchor.getSessionId()) && !message.isTheSame(anchor)) {
                found.add(message);
            }
        }
        // the database is in time order: keep the `limit` messages nearest the anchor
        if (found.size() > limit) {
            found = direction == QueryDirectionEnum.QUERY_OLD
                    ? new ArrayList<>(found.subList(found.size() - limit, found.size()))
                    : new ArrayList<>(found.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(found);
        }
        return new InvocationFuture<>(found, OK);
    }

    /** Newest first. */
    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        long anchorTime = anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
        List<IMMessage> found = new ArrayList<>();
        List<Message> db = database(mAccount);
        for (int i = db.size() - 1; i >= 0 && found.size() < limit; i--) {
            Message message = db.get(i);
            if (message.msgType == type && message.time < anchorTime && message.sessionId.equals(anchor.getSessionId())) {
                found.add(message);
            }
        }
        return new InvocationFuture<>(found, OK);
    }

    /** The sender's file stands for the cloud copy: downloading copies its path over. */
    @Override
    public synchronized AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        // The thumb flag is ignored and the full file's path is set either way, whereas the SDK
        // downloads only the thumbnail when thumb is true.
        Message message = (Message) msg;
        FileAttachment attachment = (FileAttachment) message.attachment;
        boolean ok = attachment.getUrl() != null && new File(attachment.getUrl()).exists();
        if (ok) {
            attachment.setPath(attachment.getUrl());
        }
        message.attachStatus = ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail;
        post(mStatusObservers, message);
        return new AbortableFuture<>(null, ok ? OK : NOT_FOUND);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (mAccount == null) {
            return new InvocationFuture<>(null, NOT_LOGGED_IN);
        }
        return new InvocationFuture<>(recentContactsOf(null), OK);
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact contact) {
        deletedContacts().put(contact.getContactId(), contact.getTime());
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        boolean changed = false;
        for (Message message : database(mAccount)) {
            if (message.status == MsgStatusEnum.unread && message.sessionId.equals(account)) {
                message.status = MsgStatusEnum.read;
                changed = true;
            }
        }
        if (changed) {
            post(mRecentObservers, recentContactsOf(account));
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : recentContactsOf(null)) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        mChattingAccount = account;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public synchronized void clearMsgDatabase(boolean clearRecent) {
        database(mAccount).clear();
        if (clearRecent) {
            deletedContacts().clear();
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        mAttachmentParser = parser;
    }

    /** The recent contacts of the logged-in account (all of them, or only `only`), newest first. */
    private List<RecentContact> recentContactsOf(String only) {
        Map<String, Contact> contacts = new LinkedHashMap<>();
        Map<String, Long> deleted = deletedContacts();
        for (Message message : database(mAccount)) {
            String id = message.sessionId;
            Long deletedUpTo = deleted.get(id);
            if ((only != null && !only.equals(id)) || (deletedUpTo != null && message.time <= deletedUpTo)) {
                continue;
            }
            Contact contact = contacts.get(id);
            if (contact == null) {
                contact = new Contact(id);
                contacts.put(id, contact);
            }
            contact.last = message;
            if (message.status == MsgStatusEnum.unread) {
                contact.unread++;
            }
        }
        List<RecentContact> list = new ArrayList<>(contacts.values());
        Collections.reverse(list);
        return list;
    }

    private List<Message> database(String account) {
        List<Message> db = mDatabases.get(account);
        if (db == null) {
            db = new ArrayList<>();
            if (account != null) {
                mDatabases.put(account, db);
            }
        }
        return db;
    }

    private Map<String, Long> deletedContacts() {
        Map<String, Long> map = mDeletedContacts.get(mAccount);
        if (map == null) {
            map = new HashMap<>();
            mDeletedContacts.put(mAccount, map);
        }
        return map;
    }

    // ---------------------------------------------------------------- friends

    private Set<String> blackList(String account) {
        Set<String> set = mBlackLists.get(account);
        if (set == null) {
            set = new HashSet<>();
            mBlackLists.put(account, set);
        }
        return set;
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        if (mAccount == null) {
            return new InvocationFuture<>(null, NOT_LOGGED_IN);
        }
        blackList(mAccount).add(account);
        return new InvocationFuture<>(null, OK);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        if (mAccount == null) {
            return new InvocationFuture<>(null, NOT_LOGGED_IN);
        }
        blackList(mAccount).remove(account);
        return new InvocationFuture<>(null, OK);
    }

    @Override
    public synchronized boolean isInBlackList(String account) {
        return mAccount != null && blackList(mAccount).contains(account);
    }

    // ---------------------------------------------------------------- chat rooms

    private Room room(String roomId) {
        Room room = mRooms.get(roomId);
        if (room == null) {
            room = new Room();
            mRooms.put(roomId, room);
        }
        return room;
    }

    private ChatRoomMember member(String roomId, String account) {
        Room room = room(roomId);
        ChatRoomMember member = room.members.get(account);
        if (member == null) {
            member = new ChatRoomMember(roomId, account);
            room.members.put(account, member);
        }
        return member;
    }

    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        if (mAccount == null) {
            return new AbortableFuture<>(null, NOT_LOGGED_IN);
        }
        if (member(data.getRoomId(), mAccount).isInBlackList()) {
            return new AbortableFuture<>(null, ROOM_BLACK_LIST);
        }
        // Any room id can be entered, because the member lookup just above has already created the
        // room if it was missing, whereas the SDK fails to enter a room that its cloud does not
        // have.
        room(data.getRoomId()).online.add(mAccount);
        if (mRoomEntryCopy != null) {
            mRoomEntryCopy.onEvent(member(data.getRoomId(), mAccount));
        }
        return new AbortableFuture<>(new EnterChatRoomResultData(data.getRoomId()), OK);
    }

    @Override
    public synchronized void exitChatRoom(String roomId) {
        Room room = mRooms.get(roomId);
        if (room != null) {
            room.online.remove(mAccount);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return sendMessage((IMMessage) message, resend);
    }

    @Override
    public synchronized InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        Room room = mRooms.get(roomId);
        List<ChatRoomMember> members = new ArrayList<>();
        if (room != null) {
            for (String account : accounts) {
                if (room.members.containsKey(account) || room.online.contains(account)) {
                    members.add(member(roomId, account));
                }
            }
        }
        return new InvocationFuture<>(members, OK);
    }

    @Override
    public synchronized InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        Room room = mRooms.get(roomId);
        if (room == null) {
            return new InvocationFuture<>(null, NOT_FOUND);
        }
        return new InvocationFuture<>(new ChatRoomInfo(roomId, room.online.size()), OK);
    }

    @Override
    public synchronized InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
        // No permission check is made, not even that an account is logged in, so any caller can
        // set a member's blacklist, mute or manager mark, which the SDK's server allows only to
        // the room's creator or managers.
        ChatRoomMember member = member(option.getRoomId(), option.getAccount());
        member.setInBlackList(isAdd);
        if (isAdd) {
            putOut(option.getRoomId(), option.getAccount(), ChatRoomKickOutReason.BE_BLACKLISTED);
        }
        return new InvocationFuture<>(member, OK);
    }

    @Override
    public synchronized InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean isAdd, MemberOption option) {
        ChatRoomMember member = member(option.getRoomId(), option.getAccount());
        member.setMuted(isAdd);
        return new InvocationFuture<>(member, OK);
    }

    @Override
    public synchronized InvocationFuture<ChatRoomMember> markChatRoomManager(boolean isAdd, MemberOption option) {
        ChatRoomMember member = member(option.getRoomId(), option.getAccount());
        member.setManager(isAdd);
        return new InvocationFuture<>(member, OK);
    }

    @Override
    public synchronized InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        // The notifyExtension map is ignored, whereas the SDK passes it along in the kick-out
        // notification it sends to the room.
        boolean online = putOut(roomId, account, ChatRoomKickOutReason.KICK_OUT_BY_MANAGER);
        return new InvocationFuture<>(null, online ? OK : NOT_FOUND);
    }

    private boolean putOut(String roomId, String account, ChatRoomKickOutReason reason) {
        boolean online = room(roomId).online.remove(account);
        if (online && account.equals(mAccount)) {
            post(mKickOutObservers, new ChatRoomKickOutEvent(roomId, reason));
        }
        return online;
    }

    // ---------------------------------------------------------------- observers

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(mReceiveObservers, observer, register);
    }

    @Override
    public synchronized void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(mStatusObservers, observer, register);
    }

    @Override
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(mRecentObservers, observer, register);
    }

    /** The chat-room observers (a separate object: their methods share names with the P2P ones). */
    final ChatRoomServiceObserver roomObserver = new ChatRoomServiceObserver() {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            synchronized (NimCore.this) {
                observe(mRoomReceiveObservers, observer, register);
            }
        }

        @Override
        public void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register) {
            synchronized (NimCore.this) {
                observe(mRoomStatusObservers, observer, register);
            }
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            synchronized (NimCore.this) {
                observe(mKickOutObservers, observer, register);
            }
        }
    };

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    private <T> void post(final List<Observer<T>> observers, final T event) {
        final List<Observer<T>> snapshot = new ArrayList<>(observers);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<T> observer : snapshot) {
                observer.onEvent(event);
            }
        });
    }

    // ---------------------------------------------------------------- data

    private static class Room {
        final Set<String> online = new HashSet<>();
        final Map<String, ChatRoomMember> members = new HashMap<>();
    }

    private static class Contact implements RecentContact {
        private final String contactId;
        private Message last;
        private int unread;
        private Map<String, Object> extension;

        Contact(String contactId) {
            this.contactId = contactId;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            // Every contact reports P2P because only P2P messages are stored here, whereas the
            // SDK's recent list can also hold team sessions.
            return SessionTypeEnum.P2P;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return last.msgType == MsgTypeEnum.image ? "[Image]" : last.content == null ? "" : last.content;
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public Map<String, Object> getExtension() {
            return extension;
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            this.extension = extension;
        }
    }

    /** One message; the same class serves P2P and chat-room messages. */
    public static class Message implements ChatRoomMessage {
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        MsgTypeEnum msgType;
        MsgStatusEnum status;
        MsgDirectionEnum direct;
        String content;
        long time;
        MsgAttachment attachment;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        Map<String, Object> remoteExtension;
        Map<String, Object> localExtension;

        public void setTime(long time) {
            this.time = time;
        }

        /** The receiver's copy: same uuid, seen from the other side, attachment not yet downloaded. */
        Message copyForReceiver() {
            Message copy = newMessage(fromAccount, sessionType, msgType, content, attachment);
            copy.uuid = uuid;
            copy.fromAccount = fromAccount;
            copy.time = time;
            copy.direct = MsgDirectionEnum.In;
            copy.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
            if (attachment instanceof FileAttachment) {
                FileAttachment sent = (FileAttachment) attachment;
                FileAttachment received = attachment instanceof ImageAttachment ? new ImageAttachment() : new FileAttachment();
                // The receiver's url is set to the sender's local file path rather than a cloud
                // download link, and this is what lets downloadAttachment simply copy that path
                // over.
                received.setUrl(sent.getPath());
                received.setSize(sent.getSize());
                received.setDisplayName(sent.getDisplayName());
                copy.attachment = received;
            } else if (attachment != null && sInstance.mAttachmentParser != null) {
                copy.attachment = sInstance.mAttachmentParser.parse(attachment.toJson(false));
            }
            return copy;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public boolean isTheSame(IMMessage message) {
            return message != null && uuid.equals(message.getUuid());
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public void setFromAccount(String account) {
            fromAccount = account;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public MsgStatusEnum getStatus() {
            return status;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        @Override
        public void setAttachStatus(AttachStatusEnum status) {
            attachStatus = status;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }

        @Override
        public Map<String, Object> getLocalExtension() {
            return localExtension;
        }

        @Override
        public void setLocalExtension(Map<String, Object> localExtension) {
            this.localExtension = localExtension;
        }
    }
}
