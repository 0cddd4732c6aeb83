/*
 * Keeps the recent IM conversation list from the NetEase NIM SDK in memory, adds sender details
 * fetched from the server to each entry, and splits it into followed and unfollowed lists for
 * registered callbacks. getRecentContactList loads the whole list, sorts it newest first and asks
 * the server for sender info in batches. asyncExecute stores each returned sender as JSON in the
 * matching contact's extension map, and onSucceed decides when to notify. The observer registered
 * through registerObserve merges incremental SDK updates into the same list. Structural changes to
 * mTotalContactList happen while holding the instance monitor, which asyncExecute also holds.
 */
package com.jalvazo.start.im;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.databinding.ItemImRecentSessionHeadListBinding;
import com.jalvazo.start.im.nimkit.utils.TimeUtils;
import com.jalvazo.start.manager.SensitiveWordsManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.util.Toast;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 获取主播信息.
 */
public class RecentContactManager extends BasePresenter {
    //单例.
    private static RecentContactManager mInstance;
    /**
     * Most contact ids sent in one sender-info request; requestSendersInfo splits longer lists
     * into several requests of this size.
     */
    private static final int MAX_REQUEST_NUM = 100;
    private static final int MAX_NICKNAME_LENGTH = 5;//显示昵称的最大长度
    /**
     * Key in each contact's extension map under which the sender is stored as a JSON string;
     * getSendUser reads it back.
     */
    private static final String IM_SEND_USER_INFO = "imSenderInfo";//imSenderInfo字段
    /**
     * Response handlers match this path with contains(), so any URL holding it is handled as a
     * sender-info reply.
     */
    private static final String URL_IM_SEND_USER_INFO = "/user/followed-users-info";
    //请求数据成功标记.
    private boolean mIsPageLoading = true;
    //监听联系人变化的回调.
    private List<RecentContactCallBack> mCallBacks;
    //没有关注的联系人列表.
    private List<RecentContact> mUnFollowedContactList;
    //关注的联系人列表.
    private List<RecentContact> mFollowedContactList;
    //拉取的最近联系人列表.
    private List<RecentContact> mTotalContactList;
    //异步返回列表数大小.
    private int mResponseListSize = 0;
    /**
     * Always the application instance, because getInstance ignores the context it is given.
     */
    private Context mContext;

    /**
     * The lists are created once here and afterwards only cleared and refilled, so the references
     * handed to callbacks stay the same objects.
     */
    private RecentContactManager(Context context) {
        mContext = context;
        mTotalContactList = new ArrayList<>();
        mUnFollowedContactList = new ArrayList<>();
        mFollowedContactList = new ArrayList<>();
        mCallBacks = new ArrayList<>();
    }


    /**
     * Lazily creates the one shared instance with double-checked locking; the context argument is
     * not used and the application instance is passed instead.
     */
    public static RecentContactManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RecentContactManager.class) {
                if (mInstance == null) {
                    mInstance = new RecentContactManager(StarTApplication.getInstance());
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加列表刷新的回调.
     *
     * @param callBack
     */
    public void addCallback(RecentContactCallBack callBack) {
        // ArrayList keeps duplicates, so adding the same callback twice makes it receive each
        // notification twice; removeCallback drops one occurrence per call.
        mCallBacks.add(callBack);
    }

    /**
     * 移除列表刷新的回调.
     *
     * @param callBack
     */
    public void removeCallback(RecentContactCallBack callBack) {
        mCallBacks.remove(callBack);
    }

    /**
     * 获取未被关注的消息.
     *
     * @return
     */
    public List<RecentContact> getUnFollowedContactList() {
        // Returns a copy, so callers can change the result without touching the cache; callbacks,
        // by contrast, receive the live lists.
        return new ArrayList<>(mUnFollowedContactList);
    }

    /**
     * 获取已关注的近期联系人列表.
     *
     * @return
     */
    public List<RecentContact> getFollowedContactList() {
        return new ArrayList<>(mFollowedContactList);
    }

    /**
     * 获取消息列表.
     */
    public void getRecentContactList() {
        // Result code 200 counts as success; any other code, or a null list, is reported through
        // refreshRecentContactError.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        if (code == 200 && recents != null) {
                            // An empty list clears every cached list and notifies at once, since
                            // there are no senders to request.
                            if (recents.size() == 0) {
                                synchronized (RecentContactManager.this) {
                                    mTotalContactList.clear();
                                }
                                mFollowedContactList.clear();
                                mUnFollowedContactList.clear();
                                notifyCallBack();
                            } else {
                                // A non-empty cache means this is a reload: turning page-loading
                                // mode off makes onSucceed wait until replies cover the whole
                                // list, and existing extensions are first copied onto the new
                                // contact objects so entries keep their sender info until fresh
                                // replies arrive.
                                if (mTotalContactList.size() > 0) {
                                    mIsPageLoading = false;
                                    mResponseListSize = 0;
                                    //1.传递扩展项信息dataExtension
                                    for (RecentContact contact : recents) {
                                        transferContactExtension(contact);
                                    }
                                }
                                // The old list is replaced only after the extension copy above,
                                // which searches it.
                                synchronized (RecentContactManager.this) {
                                    mTotalContactList.clear();
                                    mTotalContactList.addAll(recents);
                                    //2.排序
                                    sortRecentContacts(mTotalContactList);
                                }
                                //3.请求获取发送者的详细信息
                                requestSendersInfo(mTotalContactList, true);
                            }
                        } else {
                            // Failures go to every registered callback with the SDK code; no
                            // cached list changes.
                            if (mCallBacks != null && mCallBacks.size() > 0) {
                                for (RecentContactCallBack callBack : mCallBacks) {
                                    callBack.refreshRecentContactError(code);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 同步列表中的扩展项.
     *
     * @param contact
     */
    private void transferContactExtension(RecentContact contact) {
        // Linear search for the cached entry with the same contact id and session type; the first
        // match gives its extension map to the new contact, and a contact with no match keeps its
        // own.
        for (int i = 0; i < mTotalContactList.size(); i++) {
            RecentContact oldContact = mTotalContactList.get(i);
            if (contact.getContactId().equals(oldContact.getContactId()) && contact.getSessionType() == oldContact.getSessionType()) {
                contact.setExtension(oldContact.getExtension());
                break;
            }
        }
    }


    /**
     * 排序最近联系人列表.
     *
     * @param recentContacts
     */
    private List<RecentContact> sortRecentContacts(List<RecentContact> recentContacts) {
        if (recentContacts.size() == 0) {
            return recentContacts;
        }
        // Orders newest first by the sign of the time difference: times 2000 and 1000 give 1000,
        // so the comparator returns -1 and the 2000 entry comes first. Equal times keep their
        // order, since Collections.sort is stable.
        Collections.sort(recentContacts, (o1, o2) -> {
            long time = o1.getTime() - o2.getTime();
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        });
        return recentContacts;
    }

    /**
     * 请求发送者信息.
     *
     * @param contacts
     */
    private void requestSendersInfo(List<RecentContact> contacts, boolean isRefreshExtension) {
        // Collects ids of contacts needing sender info into comma-separated batches of at most
        // MAX_REQUEST_NUM; with isRefreshExtension true every contact qualifies.
        List<String> requestList = new ArrayList<>();
        int count = 0;
        StringBuilder requestIdSb = new StringBuilder();
        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            //没有设置扩展项的则请求接口
            if (contact.getExtension() == null || isRefreshExtension) {
                count++;
                String anchorId = contacts.get(i).getContactId();
                requestIdSb.append(anchorId);
                // A full batch is closed without a trailing comma, while every other id is
                // followed by one, so 250 qualifying ids give two strings of 100 ids and a last
                // one of 50 ids ending in a comma, like "a,b," for two.
                if (count == MAX_REQUEST_NUM) {
                    requestList.add(requestIdSb.toString());
                    count = 0;
                    requestIdSb = new StringBuilder();
                } else {
                    requestIdSb.append(",");
                }
            }
        }
        // Adds the last, partly filled batch; if nothing qualified the list stays empty and no
        // request is sent.
        if (requestIdSb.length() > 0) {
            requestList.add(requestIdSb.toString());
        }
        doRequestSendersInfo(requestList);
    }

    /**
     * 请求发送者信息.
     *
     * @param requestList
     */
    private void doRequestSendersInfo(List<String> requestList) {
        if (requestList != null) {
            for (String itemList : requestList) {
                // One GET per batch, each carrying the current user id and the batch as anchorIds;
                // replies arrive separately at asyncExecute and onSucceed.
                Map<String, Object> params = new HashMap<>();
                params.put("userId", UserInfoManager.getManager(mContext).getUserId());
                params.put("anchorIds", itemList);
                get(getUrl(URL_IM_SEND_USER_INFO), params, mContext);
            }
        }
    }

    /**
     * 请求发送者信息.
     *
     * @param requestId
     */
    public void doRequestSendersInfo(String requestId) {
        // Single-id form used for contacts first seen through the observer; a null or empty id
        // sends nothing.
        if (!StringUtil.isNullorEmpty(requestId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", UserInfoManager.getManager(mContext).getUserId());
            params.put("anchorIds", requestId);
            get(getUrl(URL_IM_SEND_USER_INFO), params, mContext);
        }
    }

    @Override
    public synchronized Object asyncExecute(String url, ResultModel result) {
        // Runs under the instance monitor, the same lock the SDK callbacks take around
        // mTotalContactList, so sender info is not written while the list is being replaced. Each
        // returned sender gives the first contact with the same id a new extension map holding
        // only the sender JSON; senders with no matching contact are ignored.
        if (url.contains(URL_IM_SEND_USER_INFO)) {
            List<ImSendUser> sendUsers = JSON.parseArray(result.getData(), ImSendUser.class);
            if (sendUsers != null) {
                for (ImSendUser sendUser : sendUsers) {
                    for (RecentContact contact : mTotalContactList) {
                        if (TextUtils.equals(sendUser.getId(), contact.getContactId())) {
                            Map<String, Object> extension = new HashMap<>();
                            extension.put(IM_SEND_USER_INFO, JSON.toJSONString(sendUser));
                            contact.setExtension(extension);
                            break;
                        }
                    }
                }
            }
            return sendUsers;
        } else {
            return super.asyncExecute(url, result);
        }
    }

    @Override
    public void onSucceed(String url, ResultModel result) throws JSONException, RemoteException {
        super.onSucceed(url, result);
        if (url.contains(URL_IM_SEND_USER_INFO)) {
            // In page-loading mode every sender-info reply triggers a notification. Otherwise
            // reply sizes are summed and callbacks fire once the sum reaches the list size: with
            // 150 contacts, replies of 100 and 50 senders notify only after the second.
            if (mIsPageLoading) {
                //刷新请求成功
                notifyCallBack();
            } else {
                //缓存请求成功
                Object obj = result.getDataModel();
                if (obj != null) {
                    // The data model is cast to a list of ImSendUser; this counter is reset only
                    // when a reload starts.
                    mResponseListSize += ((List<ImSendUser>) obj).size();
                }
                if (mResponseListSize >= mTotalContactList.size()) {
                    notifyCallBack();
                }
            }
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (url.contains(URL_IM_SEND_USER_INFO)) {
            // Every sender-info failure shows the same toast; cached lists and callbacks are left
            // unchanged.
            Toast.makeText(mContext, R.string.im_get_send_user, 0).show();
        }
    }

    /**
     * 将对话列表根据主播关注情况分成两个列表，为展示在两个module做准备.
     *
     * @param recentContacts
     */
    private void splitRecentContactList(List<RecentContact> recentContacts) {
        // Contacts without an extension, that is without sender info yet, go into neither list,
        // and both lists keep the newest-first order of the input. New contents are built in
        // temporary lists and then copied into the existing list objects, so callbacks holding
        // those objects see the update.
        List<RecentContact> tempFollowedContactList = new ArrayList<>();
        List<RecentContact> tempUnFollowedContactList = new ArrayList<>();
        for (RecentContact contact : recentContacts) {
            if (contact.getExtension() != null) {
                if (isFollowed(contact)) {
                    tempFollowedContactList.add(contact);
                } else {
                    tempUnFollowedContactList.add(contact);
                }
            }
        }
        mFollowedContactList.clear();
        mFollowedContactList.addAll(tempFollowedContactList);
        mUnFollowedContactList.clear();
        mUnFollowedContactList.addAll(tempUnFollowedContactList);
    }

    /**
     * 回调通知显示.
     */
    private void notifyCallBack() {
        // The split runs only when at least one callback is registered; with none, the followed
        // and unfollowed lists keep their last contents.
        if (mCallBacks != null && mCallBacks.size() > 0) {
            //切割分组
            splitRecentContactList(mTotalContactList);
            for (RecentContactCallBack callBack : mCallBacks) {
                // Callbacks get the live cached lists, not copies, plus the entry chosen to
                // represent the unfollowed group.
                callBack.refreshRecentContactList(mFollowedContactList, mUnFollowedContactList, getUnFollowedTeamShowContact());
            }
        }
    }

    /**
     * 判断是否是被关注的对话.
     *
     * @param contact
     * @return
     */
    private boolean isFollowed(RecentContact contact) {
        ImSendUser sendUser = getSendUser(contact);
        // A contact whose sender info parses to null counts as followed; only a sender marked not
        // followed puts it in the unfollowed list.
        return sendUser == null || sendUser.isFollowed();
    }

    /**
     * 返回显示未关注的团队.
     *
     * @return
     */
    public RecentContact getUnFollowedTeamShowContact() {
        // Prefers the first unfollowed contact with unread messages, the newest such one in sorted
        // order, and falls back to the first entry; returns null when the list is empty.
        if (mUnFollowedContactList.size() > 0) {
            for (RecentContact contact : mUnFollowedContactList) {
                if (contact.getUnreadCount() > 0) {
                    return contact;
                }
            }
            return mUnFollowedContactList.get(0);
        }
        return null;
    }

    /**
     * 获取发送者信息.
     *
     * @param recentContact
     * @return
     */
    public ImSendUser getSendUser(RecentContact recentContact) {
        ImSendUser sendUser = null;
        if (recentContact != null && recentContact.getExtension() != null) {
            // The value is expected to be the String stored by asyncExecute; it is parsed again on
            // each call, so every call returns a new object.
            String sendUserStr = (String) recentContact.getExtension().get(IM_SEND_USER_INFO);
            sendUser = JSON.parseObject(sendUserStr, ImSendUser.class);
        }
        return sendUser;
    }

    /**
     * 忽略未读消息.
     */
    public void onIgnoreUnreadMsg() {
        // Clears unread counts for each contact in both split lists, always as a P2P session;
        // contacts still without sender info are in neither list and keep their counts.
        for (RecentContact contact : mFollowedContactList) {
            NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
        }
        for (RecentContact contact : mUnFollowedContactList) {
            NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
        }
    }

    /**
     * 删除对话列表项.
     *
     * @param recentContact
     */
    public void deleteRecentContact(RecentContact recentContact) {
        //1.清除网易近期联系人
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
        //2.清除缓存集合
        int removeIndex = -1;
        // Matches on contact id and session type like the other lookups; the search runs before
        // the lock and the removal inside it. If nothing matches, the list is only re-sorted and
        // callbacks are still notified.
        for (int i = 0; i < mTotalContactList.size(); i++) {
            if (recentContact.getContactId().equals(mTotalContactList.get(i).getContactId()) && recentContact.getSessionType() == mTotalContactList.get(i).getSessionType()) {
                removeIndex = i;
                break;
            }
        }
        //清除缓存内容
        synchronized (this) {
            if (removeIndex >= 0) {
                mTotalContactList.remove(removeIndex);
            }
            sortRecentContacts(mTotalContactList);
        }
        //3.同步缓存
        notifyCallBack();
    }

    /**
     * 刷新未被关注的联系人列表.
     *
     * @param fragmentBinding
     * @param recentContact
     * @param unFollowedContactList
     */
    public void refreshUnFollowedRecentContactTeam(ItemImRecentSessionHeadListBinding fragmentBinding, RecentContact recentContact, List<RecentContact> unFollowedContactList) {
        // A null contact leaves the binding unchanged.
        if (recentContact != null) {
            //展示最后一条消息的时间
            fragmentBinding.setLastMessageTime(TimeUtils.getTimeShowString(recentContact.getTime(), true));
            //展示是否有未读信息
            boolean isShowUnRead = getUnFollowedTeamUnReadNum(unFollowedContactList) > 0;
            fragmentBinding.setHasUnReadFlag(isShowUnRead);
            //拼接展示文本
            StringBuilder contentSb = new StringBuilder(recentContact.getContent());
            ImSendUser sendUser = getSendUser(recentContact);
            if (sendUser != null) {
                StringBuilder nickname = new StringBuilder(sendUser.getNickname());
                // Long nicknames are cut and get an ellipsis: "abcdefgh" becomes "abcde...", and
                // with the message "hi" the text is "abcde... : hi" before sensitive-word
                // filtering.
                if (nickname.length() > MAX_NICKNAME_LENGTH) {
                    nickname = nickname.replace(MAX_NICKNAME_LENGTH, nickname.length(), "...");
                }
                contentSb.insert(0, nickname.toString() + " : ");
            }
            //过滤敏感词语
            String content = SensitiveWordsManager.getManager().replaceSensitiveWord(contentSb.toString());
            fragmentBinding.setContent(content);
        }
    }

    /**
     * 返回未被关注的未读消息.
     *
     * @return
     */
    private int getUnFollowedTeamUnReadNum(List<RecentContact> unFollowedTeamList) {
        // Sums unread counts over the group; an empty list gives 0.
        int unReadNum = 0;
        for (RecentContact contact : unFollowedTeamList) {
            unReadNum += contact.getUnreadCount();
        }
        return unReadNum;
    }

    /**
     * 接受消息通知.
     *
     * @param register
     */
    public void registerObserve(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // Pass true to start and false to stop receiving updates; the same observer field is
        // passed in both cases.
        service.observeRecentContact(messageObserver, register);
    }

    private Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            // Every changed contact is merged under the instance monitor; callbacks are notified
            // once per batch, after the lock is released.
            synchronized (RecentContactManager.this) {
                for (RecentContact recentContact : messages) {
                    reLoadContactList(recentContact, mTotalContactList);
                }
            }
            notifyCallBack();
        }
    };

    /**
     * 重置近期联系人列表.
     *
     * @param recentContact
     * @param fullRecentContacts
     */
    private void reLoadContactList(RecentContact recentContact, List<RecentContact> fullRecentContacts) {
        // Replaces the cached entry with the same id and session type by the new object, carrying
        // over the old extension when there is one, then appends and re-sorts. A contact not in
        // the cache triggers a single sender-info request and, until its reply arrives, has no
        // extension and is left out of both split lists.
        int deleteIndex = -1;
        for (int i = 0; i < fullRecentContacts.size(); i++) {
            if (recentContact.getContactId().equals(fullRecentContacts.get(i).getContactId()) && recentContact.getSessionType() == fullRecentContacts.get(i).getSessionType()) {
                deleteIndex = i;
                //传递扩展项
                if (fullRecentContacts.get(deleteIndex).getExtension() != null) {
                    recentContact.setExtension(fullRecentContacts.get(deleteIndex).getExtension());
                }
                break;
            }
        }
        if (deleteIndex >= 0) {
            fullRecentContacts.remove(deleteIndex);
        } else {
            //新联系人，请求发送者信息
            doRequestSendersInfo(recentContact.getContactId());
        }
        fullRecentContacts.add(recentContact);
        sortRecentContacts(fullRecentContacts);
    }

    /**
     * Implemented by listeners registered with addCallback; refreshRecentContactList receives the
     * followed list, the unfollowed list and the contact representing the unfollowed group, which
     * is null when that group is empty.
     */
    public interface RecentContactCallBack {

        /**
         * 最近联系人列表请求成功的回调.
         */
        void refreshRecentContactList(List<RecentContact> followedContactList, List<RecentContact> unFollowedContactList, RecentContact showTeamShowRecentContact);

        /**
         * 最近联系人列表请求失败的回调.
         *
         * @param loadingCode
         */
        void refreshRecentContactError(int loadingCode);
    }
}
