/*
 * Holds the server base addresses and the full H5 page addresses built from them, all as static
 * fields. Class initialization calls initBaseUrl, which chooses the debug or release set of seven
 * bases from IS_DEBUG and hands it to setBaseUrl. setBaseUrl stores six of the bases, joins the H5
 * base with each page path, and then recomputes IS_DEBUG from the api base. A later call to
 * setBaseUrl with other bases rewrites every derived address in one step. getBuyGuardUrl and
 * getBuyNobleUrl add query parameters to two of those addresses.
 */
package com.jalvazo.start.common;

import com.tendcloud.tenddata.TCAgent;
import com.thinkdit.lib.util.L;

public class UrlConstant {
    /**
     * Debug host set, one per service, in the same order as the setBaseUrl parameters; initBaseUrl
     * passes it only when IS_DEBUG is true.
     */
    private static final String URL_BASE_DEBUG = "https://api-alpha.liveapp.example";
    private static final String URL_BASE_CHAT_DEBUG = "https://chat-alpha.liveapp.example";
    private static final String URL_BASE_PAY_DEBUG = "https://pay-alpha.liveapp.example";
    private static final String URL_BASE_H5_DEBUG = "https://h5-alpha.liveapp.example";
    private static final String URL_BASE_FUN_DEBUG = "https://fun-alpha.liveapp.example";
    private static final String URL_BASE_GAME_DEBUG = "https://game-token-alpha.liveapp.example";
    private static final String URL_BASE_SHOP_DEBUG = "https://bmshop-alpha.liveapp.example";

    /**
     * Release host set; setBaseUrl also compares its api base against URL_BASE_RELEASE to decide
     * the new value of IS_DEBUG.
     */
    private static final String URL_BASE_RELEASE = "https://api.liveapp.example";
    private static final String URL_BASE_CHAT_RELEASE = "https://chat.liveapp.example";
    private static final String URL_BASE_PAY_RELEASE = "https://pay.liveapp.example";
    private static final String URL_BASE_H5_RELEASE = "https://h5.liveapp.example";
    private static final String URL_BASE_FUN_RELEASE = "https://fun.liveapp.example";
    private static final String URL_BASE_GAME_RELEASE = "https://game-token.liveapp.example";
    private static final String URL_BASE_SHOP_RELEASE = "https://bmshop.liveapp.example";


    //使用正式 api 地址为正式站，否则为测试站
    public static boolean IS_DEBUG = false;
    /**
     * Assigned by setBaseUrl from its first argument. The H5 base given there is not stored in any
     * field; it only prefixes the page paths below.
     */
    public static String URL_BASE;

    public static String URL_BASE_CHAT;

    public static String URL_BASE_PAY;

    public static String URL_BASE_GAME;

    public static String URL_BASE_SHOP;

    public static String URL_BASE_GARDEN;

    public static String URL_BASE_FUN; // 街机地址
    /**
     * 花园地址
     */
    public static String URL_GARDEN;
    /**
     * 许可协议地址
     */
    public static String URL_LICENSE;
    /**
     * 公告地址
     */
    public static String URL_ANNOUNCEMENT;
    /**
     * 我的等级（主播中心的）
     */
    public static String URL_MY_LEVEL;
    /**
     * 获得每日任务的地址
     */
    public static String URL_GET_DAILY_TASK;
    /**
     * 邀请好友活动
     */
    public static String URL_INVITATE_ACTIVE;
    /**
     * 直播总时长地址
     */
    public static String URL_LIVE_TIME_STATISTICS;
    /**
     * 首页排行榜地址
     */
    public static String URL_HOME_RANKLIST;
    /**
     * 坐骑商城默认显示页签地址
     */
    public static String URL_HOME_MOUNT_SHOP;
    /**
     * 坐骑商城我的装备页地址
     */
    public static String URL_HOME_MOUNT_MY_EQUIP;

    public static String URL_PREROGATIVECENTER; //特权中心h5
    public static String URL_MYPREROGATIVE; //我的特权h5
    public static String URL_MYGUARD; //我的守护h5
    public static String URL_BUYGUARD; //购买守护h5
    public static String URL_BUYNOBLE; //购买贵族h5
    public static String URL_MY_WALLET;//我的钱包
    public static String URL_LIVE_STEALTH;//隐身购买地址
    /*************************** H5 路径 ***************************************************************/
    private static String URL_LICENSE_PATH = "/about_us/license.html";
    private static String URL_ANNOUNCEMENT_PATH = "/about_us/announcement.html";
    private static String URL_GARDEN_PATH = "/base/garden.html";
    /**
     * Ends with an open anchorId= parameter, so URL_MY_LEVEL has to have the anchor id appended
     * before use; the live-statistics path ends the same way.
     */
    private static String URL_MY_LEVEL_PATH = "/level/index.html?anchorId=";
    private static String URL_GET_DAILY_TASK_PATH = "/taskList/index.html";
    private static String URL_INVITATE_ACTIVE_PATH = "/Invitate_active/index.html?extCode=invite_user";
    private static String URL_LIVE_TIME_STATISTICS_PATH = "/live_statistics/index.html?anchorId=";
    private static String URL_HOME_RANKLIST_PATH = "/ranklist/index.html";
    private static String URL_HOME_MOUNT_SHOP_PATH = "/mount/index.html";
    private static String URL_HOME_MOUNT_MY_EQUIP_PATH = "/mount/myEquip.html";
    private static String URL_PREROGATIVECENTER_PATH = "/privilege_center/index.html"; //特权中心
    private static String URL_MYPREROGATIVE_PATH = "/my_prerogative/guard.html"; //我的特权
    private static String URL_MYGUARD_PATH = "/privilege_center/my_guard.html"; // 我的守护
    private static String URL_BUYGUARD_PATH = "/privilege_center/guard.html"; //购买守护
    private static String URL_BUYNOBLE_PATH = "/privilege_center/member.html"; //购买贵族
    private static String URL_MY_WALLET_PATH = "/mywallet/index.html";//我的钱包
    private static String URL_LIVE_STEALTH_PATH = "/payment_hiding/index.html";//隐身购买地址

    static {
        // Java runs static initializers in text order, so IS_DEBUG and all the path fields are
        // already set when this runs. If this block were moved above the paths, every page address
        // would be built with the text null in place of its path.
        initBaseUrl();
        // Logging follows IS_DEBUG as it stands after initBaseUrl. Later setBaseUrl calls change
        // IS_DEBUG but leave this flag as it is.
        L.IS_OPEN_LOG = IS_DEBUG;
    }

    public static void initBaseUrl() {
        // During class initialization IS_DEBUG still holds its initial false, so the release set
        // is chosen. A later call picks the debug set only if IS_DEBUG was set to true beforehand.
        if (IS_DEBUG) {
            setBaseUrl(URL_BASE_DEBUG,
                    URL_BASE_CHAT_DEBUG,
                    URL_BASE_PAY_DEBUG,
                    URL_BASE_H5_DEBUG,
                    URL_BASE_FUN_DEBUG,
                    URL_BASE_GAME_DEBUG,
                    URL_BASE_SHOP_DEBUG);
        } else {
            setBaseUrl(URL_BASE_RELEASE,
                    URL_BASE_CHAT_RELEASE,
                    URL_BASE_PAY_RELEASE,
                    URL_BASE_H5_RELEASE,
                    URL_BASE_FUN_RELEASE,
                    URL_BASE_GAME_RELEASE,
                    URL_BASE_SHOP_RELEASE);
        }
    }

    /**
     * 各参数分别为 api 接口地址，聊天地址，支付地址，H5地址，街机地址，游戏地址，装扮商城地址
     */
    public static void setBaseUrl(String url_base,
                                  String url_base_chat,
                                  String url_base_pay,
                                  String url_base_h5,
                                  String url_base_fun,
                                  String url_base_game,
                                  String url_base_shop) {
        // Only six of the seven arguments are kept as fields. url_base_h5 is used just to build
        // the page addresses.
        URL_BASE = url_base;
        URL_BASE_CHAT = url_base_chat;
        URL_BASE_PAY = url_base_pay;
        URL_BASE_FUN = url_base_fun;
        URL_BASE_GAME = url_base_game;
        URL_BASE_SHOP = url_base_shop;

        // Each page address is the H5 base followed by its path. For example, URL_BASE_H5_RELEASE
        // plus /mount/index.html gives URL_HOME_MOUNT_SHOP.
        URL_GARDEN = url_base_h5 + URL_GARDEN_PATH;
        URL_LICENSE = url_base_h5 + URL_LICENSE_PATH;
        URL_ANNOUNCEMENT = url_base_h5 + URL_ANNOUNCEMENT_PATH;
        URL_MY_LEVEL = url_base_h5 + URL_MY_LEVEL_PATH;
        URL_GET_DAILY_TASK = url_base_h5 + URL_GET_DAILY_TASK_PATH;
        URL_INVITATE_ACTIVE = url_base_h5 + URL_INVITATE_ACTIVE_PATH;
        URL_LIVE_TIME_STATISTICS = url_base_h5 + URL_LIVE_TIME_STATISTICS_PATH;
        URL_HOME_RANKLIST = url_base_h5 + URL_HOME_RANKLIST_PATH;
        URL_HOME_MOUNT_SHOP = url_base_h5 + URL_HOME_MOUNT_SHOP_PATH;
        URL_HOME_MOUNT_MY_EQUIP = url_base_h5 + URL_HOME_MOUNT_MY_EQUIP_PATH;

        URL_PREROGATIVECENTER = url_base_h5 + URL_PREROGATIVECENTER_PATH;
        URL_MYGUARD = url_base_h5 + URL_MYGUARD_PATH;
        URL_BUYGUARD = url_base_h5 + URL_BUYGUARD_PATH;
        URL_BUYNOBLE = url_base_h5 + URL_BUYNOBLE_PATH;
        URL_MYPREROGATIVE = url_base_h5 + URL_MYPREROGATIVE_PATH;
        URL_MY_WALLET = url_base_h5 + URL_MY_WALLET_PATH;
        URL_LIVE_STEALTH = url_base_h5 + URL_LIVE_STEALTH_PATH;
        // Worked out last, from the api base alone. Passing URL_BASE_RELEASE gives false;
        // URL_BASE_DEBUG or any other address gives true.
        IS_DEBUG = !URL_BASE_RELEASE.equals(url_base);
    }

    /** 打开本地日志输出 */
    public static void changeSystemSetting() {
        // Turns logging on regardless of IS_DEBUG and copies the same value into TCAgent.LOG_ON,
        // replacing the setting made in the static block.
        L.IS_OPEN_LOG = true;
        TCAgent.LOG_ON = L.IS_OPEN_LOG;
    }

    public static String getBuyGuardUrl(String annchorUid, String userId, int level) {
        // Appends anchorId and userId exactly as given. For example, anchor 12 and user 34 give
        // URL_BUYGUARD + ?anchorId=12&userId=34.
        return URL_BUYGUARD + "?anchorId=" + annchorUid + "&userId=" + userId;
    }

    public static String getBuyNobleUrl(String userId, int level) {
        // Adds userId as the only query parameter after URL_BUYNOBLE.
        return URL_BUYNOBLE + "?userId=" + userId;
    }

    /**
     * Seven storage keys, one for each base that setBaseUrl accepts, in the same api, chat, pay,
     * H5, fun, game, shop order.
     */
    public static final String SAVE_KEY_URL_API = "SAVE_KEY_URL_API";
    public static final String SAVE_KEY_URL_CHAT = "SAVE_KEY_URL_CHAT";
    public static final String SAVE_KEY_URL_PAY = "SAVE_KEY_URL_PAY";
    public static final String SAVE_KEY_URL_H5 = "SAVE_KEY_URL_H5";
    public static final String SAVE_KEY_URL_FUN = "SAVE_KEY_URL_FUN";
    public static final String SAVE_KEY_URL_GAME = "SAVE_KEY_URL_GAME";
    public static final String SAVE_KEY_URL_SHOP = "SAVE_KEY_URL_SHOP";
}
