/*
 * Answers privilege questions for a nobility role and maps nobility names to drawables. A static
 * map from role to PrivilegeCombination is filled by PrivilegePresenter or read from the
 * preference store, and each instance picks one combination for its role in the constructor.
 * Instance checks scan that combination's privilege list for an entry whose "code" equals a
 * constant and return true or the entry's "value", with a fallback when nothing matches. Static
 * helpers switch on the nobility name and return a drawable id, -1, or a default drawable.
 */
package com.jalvazo.start.privilege;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.privilege.model.PrivilegeCombination;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.util.Map;

public class PrivilegeManager {

    /**
     * Shared by every instance and replaced whole by setPrivilegeCombinations; stays null until a
     * fetch or a read from the preference store yields a map.
     */
    private static Map<String, PrivilegeCombination> mPrivilegeCombinations;
    /**
     * Preference key under which PrivilegePresenter saves the role map and the constructor reads
     * it back.
     */
    public static final String KEY_PRIVILEGE_COMBINATION_MAP = "KEY_PRIVILEGE_COMBINATION_MAP";


    /**
     * 爵位名称
     */
    public final static String NOBILITY_GUARD = "GUARD";
    /**
     * Nobility names compared with the role string in the static helpers; GUARD is handled by only
     * some of them.
     */
    public final static String NOBILITY_KING = "KING";
    public final static String NOBILITY_DUKE = "DUKE";
    public final static String NOBILITY_EARL = "EARL";
    public final static String NOBILITY_VISCOUNT = "VISCOUNT";
    public final static String NOBILITY_KNIGHT = "KNIGHT";


    /**
     * Compared with the "code" value of each privilege entry, so the server's codes must match
     * these strings exactly, case included.
     */
    private static String CODE_DERDGE_NOTICE = "CODE_DERDGE_NOTICE";//座驾通知
    private static String CODE_ENTER_EFFECT = "CODE_ENTER_EFFECT";//靠近特效
    private static String CODE_MEDAL_LOGO = "CODE_MEDAL_LOGO";//勋章标识
    private static String CODE_SPECIAL_CARD = "CODE_SPECIAL_CARD";//专属头卡
    private static String CODE_SPECIAL_POSITION = "CODE_SPECIAL_POSITION";//专属座位（1v1申请）
    private static String CODE_WORD_LIMIT = "CODE_WORD_LIMIT";//字数限制
    private static String CODE_RED_NAME = "CODE_RED_NAME";//红名（昵称上色）
    private static String CODE_1VS1 = "CODE_1VS1";//1v1服务次数免费
    private static String CODE_PREVENT_KICK = "CODE_PREVENT_KICK";//禁言踢出（防御）
    private static String CODE_COLOURS_WORD = "CODE_COLOURS_WORD";//彩色话语(聊天气泡)
    private static String CODE_VEHICLE = "CODE_VEHICLE";//专属座驾
    private static String CODE_EXPERIENCE = "CODE_EXPERIENCE";//经验加成（座位）
    private static String CODE_SPECIAL_GIFT = "CODE_SPECIAL_GIFT";//专属礼物（5折）
    private static String CODE_BARRAGE = "CODE_BARRAGE";//弹幕免费
    private static String CODE_TRUMPET = "CODE_TRUMPET";//小喇叭赠送
    private static String CODE_REBATE = "CODE_REBATE";//返利


    /**
     * Replaces the map for all instances; instances already built keep the combination they looked
     * up.
     */
    public static void setPrivilegeCombinations(Map<String, PrivilegeCombination> privilegeCombinations) {
        PrivilegeManager.mPrivilegeCombinations = privilegeCombinations;
    }

    private PrivilegeCombination mPrivilegeCombination;

    /**
     * The role is the key into the shared map; a role with no entry, or a map that is still null,
     * leaves mPrivilegeCombination null, so every check returns its fallback.
     */
    public PrivilegeManager(String role) {
        // With no map held yet, a fetch is started and the copy saved by an earlier fetch is read.
        // The fetch replaces the shared map and the saved copy when it succeeds, but this instance
        // looks up its role only once, here.
        if (mPrivilegeCombinations == null) {
            new PrivilegePresenter().getVipNobilityInfo(StarTApplication.getInstance());
            mPrivilegeCombinations = (Map<String, PrivilegeCombination>) SharePreferenceUtils.readObject(StarTApplication.getInstance(), KEY_PRIVILEGE_COMBINATION_MAP);
        }
        if (mPrivilegeCombinations != null) {
            // Map.get returns null for an unknown role, which the null checks in each instance
            // method turn into the fallback.
            mPrivilegeCombination = mPrivilegeCombinations.get(role);
        }
    }

    /**
     * 是否能座驾通知
     */
    public boolean notifyEstablish() {
        // Returns true on the first entry whose code matches; entries with no "code" key never
        // match, because TextUtils.equals treats null as unequal to the constant.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_DERDGE_NOTICE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否可以靠近特效
     */
    public int getApproachEffects() {
        // Returns -1 for every role; the combination is not read.
        return -1;
    }

    /**
     * 徽章标识
     */
    public static int getBadgeIdentification(String nobility) {
        // GUARD and unknown or empty names fall through to -1, so callers must check the result
        // before using it as a drawable.
        int di = -1;
        if (!TextUtils.isEmpty(nobility)) {
            switch (nobility) {
                case NOBILITY_KING:
                    di = R.drawable.ic_nobility_wang;
                    break;
                case NOBILITY_DUKE:
                    di = R.drawable.ic_nobility_gong;
                    break;
                case NOBILITY_EARL:
                    di = R.drawable.ic_nobility_bo;
                    break;
                case NOBILITY_VISCOUNT:
                    di = R.drawable.ic_nobility_zi;
                    break;
                case NOBILITY_KNIGHT:
                    di = R.drawable.ic_nobility_qi;
                    break;
            }
        }
        return di;
    }


    /**
     * 专属头卡(直播间)
     */
    public static int getLiveRoomHeadIdentifyIcon(String nobility) {
        // Same shape as the badge helper: the five ranks have icons, and GUARD or anything else
        // gives -1.
        int di = -1;
        if (!TextUtils.isEmpty(nobility)) {
            switch (nobility) {
                case NOBILITY_KING:
                    di = R.drawable.tx_gw;
                    break;
                case NOBILITY_DUKE:
                    di = R.drawable.tx_gj;
                    break;
                case NOBILITY_EARL:
                    di = R.drawable.tx_bj;
                    break;
                case NOBILITY_VISCOUNT:
                    di = R.drawable.tx_zj;
                    break;
                case NOBILITY_KNIGHT:
                    di = R.drawable.tx_qs;
                    break;
            }
        }
        return di;
    }

    /**
     * 个人信息框
     */
    public static int getPrivilegedCard(String nobility) {
        // Unlike the badge and head-icon helpers, GUARD has a card here; unknown or empty names
        // still give -1.
        int di = -1;
        if (!TextUtils.isEmpty(nobility)) {
            switch (nobility) {
                case NOBILITY_GUARD:
                    di = R.drawable.live_room_guard_card;
                    break;
                case NOBILITY_KING:
                    di = R.drawable.live_room_king_card;
                    break;
                case NOBILITY_DUKE:
                    di = R.drawable.live_room_gj_card;
                    break;
                case NOBILITY_EARL:
                    di = R.drawable.live_room_bj_card;
                    break;
                case NOBILITY_VISCOUNT:
                    di = R.drawable.live_room_zj_card;
                    break;
                case NOBILITY_KNIGHT:
                    di = R.drawable.live_room_qs_card;
                    break;
            }
        }
        return di;
    }

    /**
     * 是否为红名（上色）
     */
    public boolean isRedNickName() {
        // Having the code is enough to grant the privilege; the entry's value is not read.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_RED_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有专属位置申请
     */
    public boolean hasExclusivePosition() {
        // As with the other boolean checks, a null combination or a null privilege list means
        // false.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_SPECIAL_POSITION)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 是否有1v1服务申请免费
     */
    public boolean has1vs1Service() {
        // Checks for the free 1v1 service code; the first matching entry returns true.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_1VS1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否禁言踢出（防御）
     */
    public boolean cannotShutUpAndOut() {
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_PREVENT_KICK)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否可以彩色话语
     */
    public int isColorfulWord() {
        // Like getApproachEffects, returns -1 without reading the combination.
        return -1;
    }


    /**
     * 是否有专属座驾
     */
    public boolean hasExclusiveMount() {
        // First-match scan for the vehicle code; having the code alone gives true.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_VEHICLE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 经验加成
     */
    public String getEmpiricalAddition() {
        // Returns the value string of the first experience entry unchanged. No entry gives "",
        // while a matching entry without a "value" key gives null.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_EXPERIENCE)) {
                    return entry.get("value");
                }
            }
        }
        return "";
    }

    /**
     * 文字限制 默认10个有效
     */
    public int getTextRestriction() {
        // The matched value is parsed as a decimal int, e.g. "30" gives 30; a non-numeric or
        // missing value throws NumberFormatException. With no matching entry the limit is 10.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_WORD_LIMIT)) {
                    return Integer.valueOf(entry.get("value"));
                }
            }
        }
        return 10;
    }


    /**
     * 是否有专属礼物
     */
    public boolean hasExclusiveGift() {
        // Exclusive-gift check; only the code is compared, and the entry's value is ignored.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_SPECIAL_GIFT)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有弹幕免费
     */
    public boolean isBarrageFree() {
        // Free-barrage check; like the others, it stops at the first matching entry.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_BARRAGE)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 是否赠送小喇叭
     */
    public int getGiveLittleHorn() {
        // Parses the trumpet entry's value as an int, the same way as getTextRestriction; with no
        // entry the count is 0.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_TRUMPET)) {
                    return Integer.valueOf(entry.get("value"));
                }
            }
        }
        return 0;
    }


    /**
     * 是否有返利
     */
    public String getRebate() {
        // Returns the rebate value as an unparsed string, or "" when the role has no rebate entry.
        if (mPrivilegeCombination != null && mPrivilegeCombination.getPrivilegeList() != null) {
            for (Map<String, String> entry : mPrivilegeCombination.getPrivilegeList()) {
                if (TextUtils.equals(entry.get("code"), CODE_REBATE)) {
                    return entry.get("value");
                }
            }
        }
        return "";
    }


    /**
     * 礼物底框
     */
    @DrawableRes
    public static int getSmallGiftViewBackground(String nobility) {
        // Never returns -1: GUARD has its own background, and any other or empty name gets the
        // normal one.
        if (!TextUtils.isEmpty(nobility)) {
            switch (nobility) {
                case NOBILITY_KING:
                    return R.drawable.gift_small_bg_role_wang;
                case NOBILITY_DUKE:
                    return R.drawable.gift_small_bg_role_gong;
                case NOBILITY_EARL:
                    return R.drawable.gift_small_bg_role_bo;
                case NOBILITY_VISCOUNT:
                    return R.drawable.gift_small_bg_role_zi;
                case NOBILITY_KNIGHT:
                    return R.drawable.gift_small_bg_role_qi;
                case NOBILITY_GUARD:
                    return R.drawable.gift_small_bg_role_guard;
            }
        }
        return R.drawable.gift_small_bg_role_normal;
    }


    /**
     * 礼物公告背景
     */
    @DrawableRes
    public static int getMsgGiftViewBackground(String nobility) {
        // Same mapping as getSmallGiftViewBackground with the announcement drawables, including
        // the normal fallback.
        if (!TextUtils.isEmpty(nobility)) {
            switch (nobility) {
                case NOBILITY_KING:
                    return R.drawable.msggift_bg_role_wang;
                case NOBILITY_DUKE:
                    return R.drawable.msggift_bg_role_gong;
                case NOBILITY_EARL:
                    return R.drawable.msggift_bg_role_bo;
                case NOBILITY_VISCOUNT:
                    return R.drawable.msggift_bg_role_zi;
                case NOBILITY_KNIGHT:
                    return R.drawable.msggift_bg_role_qi;
                case NOBILITY_GUARD:
                    return R.drawable.msggift_bg_role_guard;
            }
        }
        return R.drawable.msggift_bg_role_normal;
    }

    /**
     * 直播间聊天消息 用户ICON标签
     */
    public static int getChatMsgUserTag(String nobility) {
        // Chat tags exist for the five ranks only; GUARD and unknown names give -1.
        int di = -1;
        if (!TextUtils.isEmpty(nobility)) {
            switch (nobility) {
                case NOBILITY_KING:
                    di = R.drawable.ic_chat_tag_wang;
                    break;
                case NOBILITY_DUKE:
                    di = R.drawable.ic_chat_tag_gong;
                    break;
                case NOBILITY_EARL:
                    di = R.drawable.ic_chat_tag_bo;
                    break;
                case NOBILITY_VISCOUNT:
                    di = R.drawable.ic_chat_tag_zi;
                    break;
                case NOBILITY_KNIGHT:
                    di = R.drawable.ic_chat_tag_qi;
                    break;
            }
        }
        return di;
    }



}
