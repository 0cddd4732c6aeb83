/*
 * Turns one chat MsgModel into a styled SpannableStringBuilder for the live chat list, choosing
 * text, colors and spans by the integer message type. Most types first call addNickNameStyle,
 * which writes optional role and guard badges, a level badge and the user's nickname, all wrapped
 * in one ChatClickableSpan. The length it returns is the offset where the message body starts, and
 * every later color, image or link span is placed relative to it. Landscape mode never gets the
 * hand icon or link spans. A NullPointerException raised while reading the model is reported and,
 * like an unhandled type, yields null.
 */
package com.jalvazo.start.ui.live.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.jalvazo.start.R;
import com.jalvazo.start.privilege.PrivilegeManager;
import com.jalvazo.start.ui.live.adapter.ChatListAdapter;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;
import com.tencent.bugly.crashreport.CrashReport;
import com.thinkdit.lib.util.StringUtil;

public class ChatMsgUtils {
    /**
     * Two-character placeholder strings, inserted only so an image or level span can draw over
     * them. Their lengths feed the span offsets below, so changing one shifts those ranges.
     */
    public static final String LEVEL = "LV";
    public static final String ROLE = "RL";
    public static final String GUARD = "GU";
    public static final String LEFT_HAND = "LH";

    /**
     * Returns null in three cases: a null model, a type no case handles, or a caught
     * NullPointerException. That exception comes from null sender, receiver, gift, money or game
     * info, or a null msg. Callers must therefore cope with null.
     */
    public static SpannableStringBuilder getMsgText(Context context, MsgModel msgModel, ChatListAdapter.OnItemClick itemClick, boolean isLand) {
        if (msgModel == null) {
            return null;
        }
        // showLink is reassigned in each branch that can show a link, before it is read.
        SpannableStringBuilder stringBuilder;
        boolean showLink;
        try {
            switch (msgModel.getMessageType()) {
                case 0:
                case 7:
                    stringBuilder = new SpannableStringBuilder();
                    // The returned length is where the body begins, so msgSpan covers exactly the
                    // appended message. For example, a 9-character badge and nickname part plus a
                    // 5-character msg give a span from 9 to 14.
                    int existsLen = addNickNameStyle(context, stringBuilder, msgModel, msgModel.getSenderInfo(), true, itemClick);
                    String str1 = msgModel.getMsg();
                    stringBuilder.append(str1);
                    // The body color follows the sender's nobility role through getMsgTextColor,
                    // not the message type.
                    ForegroundColorSpan msgSpan = new ForegroundColorSpan(getMsgTextColor(context, msgModel.getSenderInfo()));
                    stringBuilder.setSpan(msgSpan, existsLen, existsLen + str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return stringBuilder;
                //关注
                case 2:
                    String content = context.getString(R.string.live_chat_followed);
                    stringBuilder = new SpannableStringBuilder();
                    int existsLen2 = addNickNameStyle(context, stringBuilder, msgModel, msgModel.getSenderInfo(), true, itemClick);
                    stringBuilder.append(content);
                    // Types 2 and 5 share this shape: the nickname with a colon, then a fixed
                    // resource string in the note color.
                    ForegroundColorSpan followSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_note));
                    stringBuilder.setSpan(followSpan, existsLen2, existsLen2 + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return stringBuilder;
                //分享
                case 5:
                    String shareMsg = context.getString(R.string.live_chat_shared);
                    SpannableStringBuilder shareStyle = new SpannableStringBuilder();
                    int existsLen3 = addNickNameStyle(context, shareStyle, msgModel, msgModel.getSenderInfo(), true, itemClick);
                    shareStyle.append(shareMsg);
                    ForegroundColorSpan shareSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_note));
                    shareStyle.setSpan(shareSpan, existsLen3, existsLen3 + shareMsg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return shareStyle;
                //点赞
                case 28:
                    String praiseText = context.getString(R.string.live_chat_praise);
                    SpannableStringBuilder praiseStyle = new SpannableStringBuilder();
                    // Passes false for the colon, so the praise text follows the nickname
                    // directly.
                    int existsLen4 = addNickNameStyle(context, praiseStyle, msgModel, msgModel.getSenderInfo(), false, itemClick);
                    praiseStyle.append(praiseText);
                    ForegroundColorSpan msgSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    praiseStyle.setSpan(msgSpan2, existsLen4, existsLen4 + praiseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return praiseStyle;
                //系统信息
                case 9:
                case 18:
                    // A link is shown only in portrait and only when the model carries a non-empty
                    // href.
                    if (isLand) {
                        showLink = false;
                    } else {
                        if (StringUtil.isNullorEmpty(msgModel.getHref())) {
                            showLink = false;
                        } else {
                            showLink = true;
                        }
                    }
                    String systemName = context.getString(R.string.live_chat_system_msg_name);
                    // When linking, LEFT_HAND is spliced between the system name and the message
                    // so an image span can draw the hand drawable in its place.
                    String pingcezi1 = showLink ? LEFT_HAND : "";
                    String msgText = pingcezi1 + msgModel.getMsg();
                    String suffix3 = systemName + msgText;
                    SpannableStringBuilder systemStyle = new SpannableStringBuilder(suffix3);
                    if (showLink){
                        ImageSpan leftImageSpan = new ImageSpan(context, R.drawable.handt, DynamicDrawableSpan.ALIGN_BOTTOM);
                        LinkClickableSpan linkClickableSpan = new LinkClickableSpan(context, msgModel, context.getResources().getColor(R.color.text_chat_system), itemClick);
                        int nickNameLength = systemName.length();
                        int textLength = suffix3.length();
                        // Example: a 4-character system name and msg "abc" give name + "LH" +
                        // "abc", 9 characters long. The hand image covers 4 to 6 and the link span
                        // covers 4 to 9, so the icon is part of the tappable range.
                        systemStyle.setSpan(leftImageSpan, nickNameLength, nickNameLength + pingcezi1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        systemStyle.setSpan(linkClickableSpan, nickNameLength, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else{
                        // Without a link, the same range after the system name gets only the
                        // system color, and the system name itself has no span.
                        ForegroundColorSpan systemSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                        systemStyle.setSpan(systemSpan, systemName.length(), suffix3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return systemStyle;
                case 1:  //送出礼物
                    // With no gift info, the line is just a level badge over LEVEL followed by the
                    // sender's nickname, with no click span or body text.
                    if (msgModel.getGiftInfo() == null) {
                        String prefix = LEVEL + msgModel.getSenderInfo().getNickname();
                        SpannableStringBuilder mySendGiftStyle = new SpannableStringBuilder(prefix);
                        LevelSpan levelSpan = new LevelSpan(context, msgModel.getSenderInfo().getLevel());
                        mySendGiftStyle.setSpan(levelSpan, 0, LEVEL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        return mySendGiftStyle;
                    } else {
                        // Items whose type is GAME, FUNC_LIVE or FUNC_HORN get a head and end
                        // string around the item name instead of naming a receiver.
                        if("GAME".equals(msgModel.getGiftInfo().getItemType()) || "FUNC_LIVE".equals(msgModel.getGiftInfo().getItemType()) || "FUNC_HORN".equals(msgModel.getGiftInfo().getItemType())){
                            if (isLand) {
                                showLink = false;
                            } else {
                                if (msgModel.getGiftInfo() == null || StringUtil.isNullorEmpty(msgModel.getGiftInfo().getHref())) {
                                    showLink = false;
                                } else {
                                    showLink = true;
                                }
                            }
                            String prefix = msgModel.getGiftInfo().getItemName();
                            String buff = context.getString(R.string.live_chat_gift_game_head);
                            String buff2 = context.getString(R.string.live_chat_gift_game_end);
                            String giftText = buff + prefix + buff2;
                            SpannableStringBuilder mGiftStyle = new SpannableStringBuilder();
                            int existsLen5 = addNickNameStyle(context, mGiftStyle, msgModel, msgModel.getSenderInfo(), false, itemClick);
                            mGiftStyle.append(giftText);
                            ForegroundColorSpan preSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_gift));
                            ForegroundColorSpan sufSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                            // start and end bound the item name inside giftText: they begin after
                            // the nickname part plus the head string.
                            int start = existsLen5 + buff.length();
                            int end = start + prefix.length();
                            // The gift color covers everything after the nickname, and the system
                            // color set next covers just the item name. For example, a nickname
                            // part of 8, a head of 2 and a name of 5 give gift color from 8 and
                            // system color from 10 to 15.
                            mGiftStyle.setSpan(preSpan, existsLen5, existsLen5 + giftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mGiftStyle.setSpan(sufSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Only the item name becomes tappable here.
                            if (showLink){
                                LinkClickableSpan clickSpan = new LinkClickableSpan(context, msgModel, Integer.MAX_VALUE, itemClick);
                                mGiftStyle.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            return mGiftStyle;
                        } else {
                            if (isLand) {
                                showLink = false;
                            } else {
                                if (msgModel.getGiftInfo() == null || StringUtil.isNullorEmpty(msgModel.getGiftInfo().getHref())) {
                                    showLink = false;
                                } else {
                                    showLink = true;
                                }
                            }
                            // A missing receiver becomes an empty name so the text still builds;
                            // the receiver color span then has zero length.
                            String receiverName = "";
                            if (msgModel.getReceiverInfo() != null) {
                                receiverName = msgModel.getReceiverInfo().getNickname();
                            }
                            String prefix = msgModel.getGiftInfo().getItemUnit() + msgModel.getGiftInfo().getItemName();
                            String suffix2 = context.getString(R.string.live_chat_gift_head) + receiverName;
                            String pingcezi = showLink ? LEFT_HAND : "";
                            // After the nickname part the text reads: gift head string, receiver
                            // name, the optional LEFT_HAND, then item unit and item name.
                            String giftText = suffix2 + pingcezi + prefix;
                            SpannableStringBuilder mGiftStyle = new SpannableStringBuilder();
                            int existsLen5 = addNickNameStyle(context, mGiftStyle, msgModel, msgModel.getSenderInfo(), true, itemClick);
                            mGiftStyle.append(giftText);
                            int receiveNameLength = receiverName.length();
                            int giftTextLength = suffix2.length();
                            ForegroundColorSpan preSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_gift));
                            ForegroundColorSpan sufSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_note));
                            // The gift color spans everything after the nickname part, and the
                            // receiver color set next sits over one piece of it.
                            mGiftStyle.setSpan(preSpan, existsLen5, existsLen5 + giftText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The receiver name is the tail of suffix2, so its range ends at
                            // existsLen5 + suffix2.length() and starts receiverName.length()
                            // earlier. For example, existsLen5 10, suffix2 length 7 and a
                            // 3-character name give 14 to 17.
                            mGiftStyle.setSpan(sufSpan, existsLen5 + giftTextLength - receiveNameLength, existsLen5 + giftTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (showLink){
                                int nickNameLength = existsLen5;
                                int textLength = nickNameLength + giftText.length();
                                // links is the first index after the receiver name, where
                                // LEFT_HAND sits. The hand image covers those two characters, and
                                // the link span runs from there to the end, over the unit and item
                                // name.
                                int links = nickNameLength + giftTextLength;
                                ImageSpan leftImageSpan = new ImageSpan(context, R.drawable.handt, DynamicDrawableSpan.ALIGN_BOTTOM);
                                mGiftStyle.setSpan(leftImageSpan, links, links + pingcezi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                LinkClickableSpan linkClickableSpan = new LinkClickableSpan(context, msgModel, Integer.MAX_VALUE, itemClick);
                                mGiftStyle.setSpan(linkClickableSpan, links, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            return mGiftStyle;
                        }
                    }
                //嘉宾
                case 3:
                    // Type 3 has no badge or nickname prefix; the receiver's nickname sits between
                    // space-padded head and foot strings. Only that name is clickable, and
                    // ChatClickableSpan routes type 3 taps to the receiver.
                    String prefix = context.getString(R.string.live_chat_system_guests_head) + " ";
                    // A null receiver throws here, and the line becomes null through the catch
                    // below.
                    String guestName = msgModel.getReceiverInfo().getNickname();
                    String suffix2 = " " + context.getString(R.string.live_chat_system_guests_foot);
                    SpannableStringBuilder guestStyle = new SpannableStringBuilder(prefix + guestName + suffix2);
                    ForegroundColorSpan preSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    ForegroundColorSpan sufSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    guestStyle.setSpan(preSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The two-argument constructor leaves the name in the paint's default color.
                    ChatClickableSpan clickableSpan = new ChatClickableSpan(msgModel, itemClick);
                    guestStyle.setSpan(clickableSpan, prefix.length(), prefix.length() + guestName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    guestStyle.setSpan(sufSpan, prefix.length() + guestName.length(), prefix.length() + guestName.length() + suffix2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return guestStyle;
                //进场欢迎
                case 21:
                    // Reads getMessage rather than getMsg for the body text.
                    String enterText = msgModel.getMessage();
                    SpannableStringBuilder userEnterStyle = new SpannableStringBuilder();
                    // For type 21 the badges, nickname and click span all come from the receiver,
                    // not the sender.
                    int existsLen5 = addNickNameStyle(context, userEnterStyle, msgModel, msgModel.getReceiverInfo(), true, itemClick);
                    userEnterStyle.append(enterText);
                    ForegroundColorSpan userEnterSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    userEnterStyle.setSpan(userEnterSpan, existsLen5, existsLen5 + enterText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return userEnterStyle;
                //禁言
                case 4:
                    // Types 4, 37 and 17 share this shape: the system name, then the receiver's
                    // nickname and a status string. Only the part after the system name is
                    // colored, and a null receiver ends in the catch.
                    String systemName1 = context.getString(R.string.live_chat_system_msg_name);
                    String suffix = msgModel.getReceiverInfo().getNickname() + " " +
                            context.getString(R.string.live_chat_system_shut_up);
                    SpannableStringBuilder shutupStyle = new SpannableStringBuilder(systemName1 + suffix);
                    ForegroundColorSpan shutupSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    shutupStyle.setSpan(shutupSpan, systemName1.length(), systemName1.length() + suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    return shutupStyle;
                //解禁
                case 37:
                    String systemName2 = context.getString(R.string.live_chat_system_msg_name);
                    String suffix1 = msgModel.getReceiverInfo().getNickname() + " " +
                            context.getString(R.string.live_chat_system_un_shut_up);
                    SpannableStringBuilder unShutupStyle = new SpannableStringBuilder(systemName2 + suffix1);
                    ForegroundColorSpan unShutupSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    unShutupStyle.setSpan(unShutupSpan, systemName2.length(), systemName2.length() + suffix1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    return unShutupStyle;
                //踢人
                case 17:
                    String systemName3 = context.getString(R.string.live_chat_system_msg_name);
                    String suffix4 = msgModel.getReceiverInfo().getNickname() + " " +
                            context.getString(R.string.live_chat_system_shut_out);
                    SpannableStringBuilder shutoutStyle = new SpannableStringBuilder(systemName3 + suffix4);
                    ForegroundColorSpan shutoutSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    shutoutStyle.setSpan(shutoutSpan, systemName3.length(), systemName3.length() + suffix4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return shutoutStyle;
                case 34:
                    String mesText =  context.getString(R.string.live_chat_redbestluckly);
                    stringBuilder = new SpannableStringBuilder();
                    int existsLen6 = addNickNameStyle(context, stringBuilder, msgModel, msgModel.getSenderInfo(), true, itemClick);
                    stringBuilder.append(mesText);
                    ForegroundColorSpan msgSpan6 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_gift));
                    stringBuilder.setSpan(msgSpan6, existsLen6, existsLen6 + mesText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan msgSpan7 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    // The fixed offsets 2 to 7 are tied to the wording of live_chat_redbestluckly
                    // rather than computed. They require that text to be at least 7 characters
                    // long.
                    stringBuilder.setSpan(msgSpan7, existsLen6 + 2, existsLen6 + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return stringBuilder;
                //发红包
                case 35:
                    // msg is formatted into live_chat_redsending. The system color then covers
                    // msg.length() characters starting 4 after the nickname part, which lines up
                    // only when the format puts the argument after four characters.
                    String mesText3 =  context.getString(R.string.live_chat_redsending,msgModel.getMsg());
                    stringBuilder = new SpannableStringBuilder();
                    int existsLen8 = addNickNameStyle(context, stringBuilder, msgModel, msgModel.getSenderInfo(), true, itemClick);
                    stringBuilder.append(mesText3);
                    ForegroundColorSpan msgSpan8 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_gift));
                    stringBuilder.setSpan(msgSpan8, existsLen8, existsLen8 + mesText3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan msgSpan9 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    stringBuilder.setSpan(msgSpan9, existsLen8 + 4, existsLen8 + 4 + msgModel.getMsg().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return stringBuilder;
                //领取红包
                case 31:
                    // The amount is formatted into the resource string and the money name
                    // appended; a null money info throws and is caught below.
                    String redpackedtips =   context.getString(R.string.msg_redbag_receive_bean,msgModel.getMoneyInfo().getAmount()) +
                            msgModel.getMoneyInfo().getName();
                    SpannableStringBuilder mReceiveRedPack = new SpannableStringBuilder();
                    int existsLen7 = addNickNameStyle(context, mReceiveRedPack, msgModel, msgModel.getSenderInfo(), false, itemClick);
                    mReceiveRedPack.append(redpackedtips);
                    ForegroundColorSpan unShutupSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    mReceiveRedPack.setSpan(unShutupSpan2, existsLen7, existsLen7 + redpackedtips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return mReceiveRedPack;


                case 42:
                    // Needs both game info and money info; if either is null, the method ends in
                    // the catch.
                    String gameMessage =  context.getString(R.string.msg_gamwin,msgModel.getGameInfo().getGameName(),msgModel.getMoneyInfo().getAmount()) +
                            msgModel.getMoneyInfo().getName();
                    SpannableStringBuilder messageTextStyle = new SpannableStringBuilder();
                    int messageTextStart= addNickNameStyle(context, messageTextStyle, msgModel, msgModel.getSenderInfo(), false, itemClick);
                    messageTextStyle.append(gameMessage);
                    ForegroundColorSpan messageTextSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_chat_system));
                    messageTextStyle.setSpan(messageTextSpan, messageTextStart, messageTextStart + gameMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return messageTextStyle;
            }
        } catch (NullPointerException e) {
            CrashReport.postCatchedException(e);
        }

        return null;
    }

    /**
     * Appends the badges and nickname to a builder that must be empty, because the role span and
     * the click span start at index 0, not at the builder's prior length. The nickname is preceded
     * by the ROLE placeholder under the privilege image when PrivilegeManager returns anything but
     * -1, and the GUARD placeholder under the guard icon when the user guards an anchor. Example
     * with role and guard, nickname abc, no colon: text RLGULVabc; role 0-2, guard 2-4, level 4-6,
     * click 0-9; returns 9.
     */
    private static int addNickNameStyle(Context context, SpannableStringBuilder stringBuilder, MsgModel msgModel,
                                        User user, boolean hascolon, ChatListAdapter.OnItemClick itemClick) {
        int startIndex = 0;
        boolean hasGuard = user.getGuardedAnchor();
        String roleCode = user.getNobilityRole();
        int privilegeImg = PrivilegeManager.getChatMsgUserTag(roleCode);

        if (privilegeImg != -1) {
            stringBuilder.append(ROLE);
            MyImageSpan myImageSpan = new MyImageSpan(context, privilegeImg);
            stringBuilder.setSpan(myImageSpan, startIndex, ROLE.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += ROLE.length();
        }

        if (hasGuard) {
            stringBuilder.append(GUARD);
            MyImageSpan myImageSpan = new MyImageSpan(context, R.drawable.ic_guard2);
            stringBuilder.setSpan(myImageSpan, startIndex, startIndex + GUARD.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += GUARD.length();
        }

        // The colon comes from R.string.colon and is added only when hascolon is set. Types 28, 31
        // and 42 and game-type gifts pass false.
        String nickName = LEVEL + user.getNickname() + (hascolon ? context.getString(R.string.colon) : "");
        stringBuilder.append(nickName);
        LevelSpan levelSpan = new LevelSpan(context, user.getLevel());
        stringBuilder.setSpan(levelSpan, startIndex, startIndex + LEVEL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ChatClickableSpan(msgModel, itemClick, getNickNameTextColor(context, user));
        // One click span from 0 to the current length makes badges and nickname a single tap
        // target. Its color comes from getNickNameTextColor, and the tap follows
        // ChatClickableSpan's type routing.
        stringBuilder.setSpan(clickableSpan, 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder.length();
    }

    /**
     * The KING nobility role gets the king nickname color; any other role, including null, gets
     * the default user color.
     */
    private static int getNickNameTextColor(Context context, User user) {
        return context.getResources().getColor(TextUtils.equals("KING", user.getNobilityRole()) ? R.color.text_chat_user_king
                : R.color.text_chat_user);
    }

    /**
     * Same KING check as above, but picks the message body color: the gift color for KING, the
     * regular message color otherwise.
     */
    private static int getMsgTextColor(Context context, User user) {
        return context.getResources().getColor(TextUtils.equals("KING", user.getNobilityRole()) ? R.color.text_chat_gift
                : R.color.text_chat_msg);
    }
}
