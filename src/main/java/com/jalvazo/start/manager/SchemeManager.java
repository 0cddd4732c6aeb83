/*
 * Turns a link string into an Android Intent for one of the app's screens, or performs an action
 * in place such as showing a dialog, and can also start the result. Every public jumpToActivity
 * overload goes through getJumpIntent. That method rejects empty input and logged-out users, sends
 * http(s) links to the web screen, and otherwise accepts only links whose scheme and host both
 * equal the configured protocol string. For those it dispatches on the exact path to one private
 * navigateX builder, which copies query parameters into intent extras and adds
 * FLAG_ACTIVITY_NEW_TASK when asked. Action-only routes do their work during getJumpIntent and
 * return null, so callers see false.
 */
package com.jalvazo.start.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.im.IMActivity;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.ContributionListActivity;
import com.jalvazo.start.ui.artist.DynamicDetailActivity;
import com.jalvazo.start.ui.artist.FansActivity;
import com.jalvazo.start.ui.artist.FollowedActivity;
import com.jalvazo.start.ui.artist.PlaybackActivity;
import com.jalvazo.start.ui.artist.PublishEmptyActivity;
import com.jalvazo.start.ui.home.BoardDetailActivity;
import com.jalvazo.start.ui.home.MainActivity;
import com.jalvazo.start.ui.home.TemplateActivity;
import com.jalvazo.start.ui.home.presenter.GamePwdDialogPresenter;
import com.jalvazo.start.ui.home.presenter.SystemParamsPresenter;
import com.jalvazo.start.ui.live.ApplyLiveActivity;
import com.jalvazo.start.ui.live.LiveActivity;
import com.jalvazo.start.ui.live.presenter.GetDailyTaskPresenter;
import com.jalvazo.start.ui.live.presenter.LiveRechargePresenter;
import com.jalvazo.start.ui.live.presenter.RewardPresenter;
import com.jalvazo.start.ui.live.presenter.WalletRechargePresenter;
import com.jalvazo.start.ui.login.LoginChooseActivity;
import com.jalvazo.start.ui.topic.MoreTopicListActivity;
import com.jalvazo.start.ui.user.BindAccountActivity;
import com.jalvazo.start.ui.user.BindPhoneNumberActivity;
import com.jalvazo.start.ui.user.IdentityVerifyActivity;
import com.jalvazo.start.ui.user.MyIncomeActivity;
import com.jalvazo.start.ui.user.MyRoomManagerActivity;
import com.jalvazo.start.ui.user.MyXTGoldActivity;
import com.jalvazo.start.ui.user.PublishTrailerMessageActivity;
import com.jalvazo.start.ui.user.SettingActivity;
import com.jalvazo.start.ui.user.model.GamecoinAllExchangeInfo;
import com.jalvazo.start.ui.user.model.IBaseCoin;
import com.jalvazo.start.ui.user.presenter.XTGoldPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.PackageUtil;
import com.thinkdit.lib.util.StringUtil;

import java.net.URLDecoder;
import java.util.List;

/**
 * Path constants below are compared with String.equals, so matching is case-sensitive:
 * "/moreTopic" matches, but "/moretopic" falls through to the unknown-link toast.
 */
public class SchemeManager {
    private final String TAG = "SchemeManager";
    private static SchemeManager schemaManager;

    /**
     * Resolved once, when the class loads, from the application instance, so StarTApplication must
     * already be initialised before this class is first touched.
     */
    public static final String BASE_PROTOCOL = StarTApplication.getInstance().getString(R.string.scheme_protocol);
    public static final String BASE_DOMAIN = BASE_PROTOCOL;
    /**
     * Request code used by the Fragment and Activity overloads that take none, so results of
     * scheme launches arrive in onActivityResult with 88 unless the caller supplies its own code.
     */
    public static final int SCHEME_REQUEST_CODE = 88;
    /**
     * Matched by prefix before any parsing, so http and https links reach WebActivity with the
     * whole original string as the URL.
     */
    public static final String BASE_HTTP = "http";
    public static final String BASE_HTTPS = "https";
    /**
     * The bare root path is accepted silently: it produces no intent and, unlike an unrecognised
     * path, no toast.
     */
    public static final String SCHEME_EMPTY_PATH = "/";
    private final String SCHEME_START_WEB = "/web";
    private final String SCHEME_START_LIVE = "/live";
    private final String SCHEME_START_APPLY_LIVE = "/applylive";
    private final String SCHEME_START_DYNAMIC_DETAIL = "/dynamicdetail";
    private final String SCHEME_START_USER_SPACE = "/userspace";
    private final String SCHEME_START_SETTING = "/setting";
    private final String SCHEME_START_FOLLOW = "/follow";
    private final String SCHEME_START_FANS = "/fans";
    private final String SCHEME_START_MY_CURRENCY = "/myxtcurrency";
    private final String SCHEME_START_MY_INCOME = "/myincome";
    private final String SCHEME_START_CONTRIBUTION_LIST = "/contributionlist";
    private final String SCHEME_START_MY_UPLOAD_VIDEO = "/uploadvideo";
    private final String SCHEME_START_MY_UPLOAD_TX_PIC = "/uploadtxpic";
    /**
     * Package-private while its siblings are private, so other classes in the manager package can
     * refer to the login path.
     */
    static final String SCHEME_START_LOGIN = "/login";
    private final String SCHEME_START_MORE_TOPIC = "/moreTopic";
    private final String SCHEME_START_BOARDLIST = "/boardlist";
    private final String SCHEME_START_AUTHENTICATION = "/authentication";
    private final String SCHEME_START_IM = "/letter";
    private final String SCHEME_START_PUBLISHINFO = "/publishInfo";
    private final String SCHEME_START_TEMPLATEAGE = "/templatePage";
    private final String SCHEME_START_MYROOMMANAGER = "/myRoomManager";
    /**
     * Shares navigateCurrency with SCHEME_START_MY_CURRENCY, so both paths open the same gold
     * screen with the same query handling.
     */
    private final String SCHEME_START_RECHARGE = "/recharge";
    private final String SCHEME_START_GAMEROOM = "/gameRoom";
    private final String SCHEME_START_DAILY_TASK = "/taskPopup";
    /**
     * 网页支付
     */
    private final String SCHEME_WEB_PAY = "/webPay";
    /**
     * 快速充值
     */
    private final String SCHEME_QUICKCHARGE = "/quickCharge";
    /**
     * 其他方式绑定
     */
    private final String SCHEME_ACCOUNTBINDING = "/accountBinding";
    /**
     * 手机号绑定
     */
    private final String SCHEME_PHONEBINDING = "/phoneBinding";
    /**
     * 聚合支付
     */
    private final String SCHEME_WALLET_RECHARGE = "/mallCharge";
    /**
     * 游戏内等级或者主播等级升级后领取游戏礼物弹窗
     */
    public static final String SCHEME_GAME_REWARD = "/goReward";

    /**
     * 唤起App升级弹窗
     */
    public static final String SCHEME_UPGRADE_APK = "/upgradeApk";
    /**
     *唤起微信
     */
    public static final String SCHEME_OPEN_WEIXIN = "/openWX";
    /**
     *联系客服
     */
    public static final String SCHEME_CALL_CUSTOMER_SERVICE = "/callCustomerService";

    /**
     * 流转到首页
     */
    public static final String SCHEME_START_HOME = "/home";

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static SchemeManager getInstance() {
        if (schemaManager == null) {
            schemaManager = new SchemeManager();
        }

        return schemaManager;
    }

    /**
     * Starts without the new-task flag. Android requires FLAG_ACTIVITY_NEW_TASK when starting an
     * activity from a non-Activity context, so such callers should use the three-argument form
     * with isNewTask true.
     */
    public boolean jumpToActivity(Context context, String url) {
        return jumpToActivity(context, url, false);
    }

    /**
     * Returns true only when getJumpIntent produced an intent and it was started here. Routes that
     * show a dialog, open another app, place a call or start the login screen themselves return
     * null, so they report false even though something happened on screen.
     */
    public boolean jumpToActivity(Context context, String url, boolean isNewTask) {
        boolean isOk = false;
        Intent intent = getJumpIntent(context, url, isNewTask);
        if (intent != null) {
            context.startActivity(intent);
            isOk = true;
        }

        return isOk;
    }

    /**
     * Fragment overloads resolve the intent against the host Activity. A detached fragment, whose
     * getActivity() is null, makes getJumpIntent return null and the call report false.
     */
    public boolean jumpToActivity(Fragment fragment, String url) {
        return jumpToActivity(fragment, url, false, SCHEME_REQUEST_CODE, false);
    }

    public boolean jumpToActivity(Fragment fragment, String url, boolean isStartForResult) {
        return jumpToActivity(fragment, url, isStartForResult, SCHEME_REQUEST_CODE, false);
    }

    public boolean jumpToActivity(Fragment fragment, String url, boolean isStartForResult, int requestCode) {
        return jumpToActivity(fragment, url, isStartForResult, requestCode, false);
    }

    /**
     * Launching through the fragment rather than its Activity means a for-result launch delivers
     * onActivityResult to the fragment. requestCode is only used when isStartForResult is true.
     */
    public boolean jumpToActivity(Fragment fragment, String url, boolean isStartForResult, int requestCode, boolean isNewTask) {
        boolean isOk = false;
        Intent intent = getJumpIntent(fragment.getActivity(), url, isNewTask);
        if (intent != null) {
            if (isStartForResult) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
            isOk = true;
        }

        return isOk;
    }

    public boolean jumpToActivity(Activity activity, String url) {
        return jumpToActivity(activity, url, false, SCHEME_REQUEST_CODE, false);
    }

    public boolean jumpToActivity(Activity activity, String url, boolean isStartForResult) {
        return jumpToActivity(activity, url, isStartForResult, SCHEME_REQUEST_CODE, false);
    }

    public boolean jumpToActivity(Activity activity, String url, boolean isStartForResult, int requestCode) {
        return jumpToActivity(activity, url, isStartForResult, requestCode, false);
    }

    /**
     * Same flow as the Fragment form, but a for-result launch delivers onActivityResult to this
     * Activity.
     */
    public boolean jumpToActivity(Activity activity, String url, boolean isStartForResult, int requestCode, boolean isNewTask) {
        boolean isOk = false;
        Intent intent = getJumpIntent(activity, url, isNewTask);
        if (intent != null) {
            if (isStartForResult) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            isOk = true;
        }

        return isOk;
    }

    /**
     * The order of checks matters: argument checks, then the login gate, then backslash repair,
     * then the http prefix test, then dispatch on custom links. Several branches act at once
     * (dialogs, toasts, login screen, recharge request) even though the method only returns an
     * intent.
     */
    public Intent getJumpIntent(Context context, String url, boolean isNewTask) {
        Intent intent = null;
        L.d(TAG,url);
        // Null context, or a null or empty url, ends here with null, before the login check or any
        // UI work.
        if (context == null || StringUtil.isNullorEmpty(url)) {
            return null;
        }

        // 未登录不跳转
        if (!UserInfoManager.getManager(context).isLogin()) {
            // Every route is blocked while logged out, http links included, so a logged-out user
            // can never reach /login through this method.
            return null;
        }

        if(url.contains("\\\\")) {
            url = url.replace("\\\\","//");
        }
        if (url.startsWith(BASE_HTTP) || url.startsWith(BASE_HTTPS)) {
            intent = navigateHttp(context, url, isNewTask);
        } else {
            // Uri.parse does not validate. A string without a scheme gives a null getScheme(),
            // which fails the equals test below and yields null with no toast.
            Uri uri = Uri.parse(url);
            if (BASE_PROTOCOL.equals(uri.getScheme()) && BASE_DOMAIN.equals(uri.getHost())) {
                if (SCHEME_START_WEB.equals(uri.getPath())) {
                    intent = navigateWeb(context, uri, isNewTask);
                } else if (SCHEME_START_LIVE.equals(uri.getPath())) {
                    intent = navigateLive(context, uri, isNewTask);
                } else if (SCHEME_START_APPLY_LIVE.equals(uri.getPath())) {
                    intent = navigateApplyLive(context, uri, isNewTask);
                } else if (SCHEME_START_DYNAMIC_DETAIL.equals(uri.getPath())) {
                    intent = navigateDynamicDetail(context, uri, isNewTask);
                } else if (SCHEME_START_USER_SPACE.equals(uri.getPath())) {
                    intent = navigateUserSpace(context, uri, isNewTask);
                } else if (SCHEME_START_SETTING.equals(uri.getPath())) {
                    intent = navigateSetting(context, uri, isNewTask);
                } else if (SCHEME_START_FOLLOW.equals(uri.getPath())) {
                    intent = navigateFollow(context, uri, isNewTask);
                } else if (SCHEME_START_FANS.equals(uri.getPath())) {
                    intent = navigateFans(context, uri, isNewTask);
                } else if (SCHEME_START_MY_CURRENCY.equals(uri.getPath()) || SCHEME_START_RECHARGE.equals(uri.getPath())) {
                    intent = navigateCurrency(context, uri, isNewTask);
                } else if (SCHEME_START_MY_INCOME.equals(uri.getPath())) {
                    intent = navigateIncome(context, uri, isNewTask);
                } else if (SCHEME_START_CONTRIBUTION_LIST.equals(uri.getPath())) {
                    intent = navigateContributionList(context, uri, isNewTask);
                } else if (SCHEME_START_MY_UPLOAD_VIDEO.equals(uri.getPath())) {
                    intent = navigateUpLoadVideo(context, uri, isNewTask);
                }
                else if (SCHEME_START_MY_UPLOAD_TX_PIC.equals(uri.getPath())) {
                    intent = navigateUpLoadTXPIC(context, uri, isNewTask);
                }else if (SCHEME_START_LOGIN.equals(uri.getPath())) {
                    intent = navigateLogin(context, uri, isNewTask);
                } else if (SCHEME_START_MORE_TOPIC.equals(uri.getPath())) {
                    intent = navigateMoreTopic(context, uri, isNewTask);
                } else if (SCHEME_START_HOME.equals(uri.getPath())) {
                    intent = navigateHome(context, uri, isNewTask);
                } else if (SCHEME_START_BOARDLIST.equals(uri.getPath())) {
                    intent = navigateBoardList(context, uri, isNewTask);
                } else if (SCHEME_START_AUTHENTICATION.equals(uri.getPath())) {
                    intent = navigateAuthentication(context, uri, isNewTask);
                } else if (SCHEME_START_IM.equals(uri.getPath())) {
                    intent = navigateIM(context, uri, isNewTask); //私信
                } else if (SCHEME_START_PUBLISHINFO.equals(uri.getPath())) {
                    intent = navigatePublishInfo(context, uri, isNewTask); //发布编辑
                } else if (SCHEME_START_TEMPLATEAGE.equals(uri.getPath())) {
                    intent = navigateTemplatePage(context, uri, isNewTask); //模板页面
                } else if (SCHEME_START_MYROOMMANAGER.equals(uri.getPath())) {
                    intent = navigateMyRoomManager(context, uri, isNewTask); //个人中心房间管理
                } else if (SCHEME_START_GAMEROOM.equals(uri.getPath())) {
                    intent = navigateGameRoom(context, uri, isNewTask); //游戏房直接输入房间号
                } else if (SCHEME_START_DAILY_TASK.equals(uri.getPath())){
                    //每日任务弹窗
                    GetDailyTaskPresenter getDailyTaskPresenter = new GetDailyTaskPresenter(context);
                    // The dialog opens immediately with the given context and intent stays null,
                    // so jumpToActivity reports false.
                    getDailyTaskPresenter.showDialog();
                } else if (SCHEME_WEB_PAY.equals(uri.getPath())) {
                    // Starts a payment request rather than a screen. isNewTask is not passed
                    // because nothing is launched here.
                    intent = navigateWebPay(context, uri);
                } else if (SCHEME_QUICKCHARGE.equals(uri.getPath())) {
                    //快速充值
                    intent = navigateGuickCharge(context, uri, isNewTask);
                } else if (SCHEME_ACCOUNTBINDING.equals(uri.getPath())) {
                    //其他平台账号绑定
                    intent = navigateAccountBinding(context, uri, isNewTask);
                } else if (SCHEME_PHONEBINDING.equals(uri.getPath())) {
                    //手机号绑定
                    intent = navigateＰhoneBinding(context, uri, isNewTask);
                } else if (SCHEME_WALLET_RECHARGE.equals(uri.getPath())) {
                    //聚合支付
                    intent = navigateWalletRecharge(context, uri);
                } else if (SCHEME_GAME_REWARD.equals(uri.getPath())) {
                    //游戏弹窗
                    intent = navigateGameReward(context, uri);
                } else if (SCHEME_UPGRADE_APK.equals(uri.getPath())) {
                    //app升级弹窗
                    upgradeApp(context);
                } else if (SCHEME_OPEN_WEIXIN.equals(uri.getPath())) {
                    //唤起微信
                    intent = navigateOpenWX(context);
                } else if (SCHEME_CALL_CUSTOMER_SERVICE.equals(uri.getPath())) {
                    //联系客服
                    intent = navigateCallCustomerService(context);
                }
                else if (SCHEME_EMPTY_PATH.equals(uri.getPath())) {
                    // An explicit null keeps "/" apart from the unknown-path toast below.
                    intent = null;
                }else{
                    // Any unmatched path under the accepted scheme and host shows this toast and
                    // returns null. The 0 duration argument is passed straight to the app's Toast
                    // wrapper.
                    Toast.makeText(context, R.string.scheme_unknown_msg, 0).show();
                }
            }
        }

        return intent;
    }

    /**
     * 唤起App升级弹窗
     */
    private Intent upgradeApp(Context context) {
        // The presenter is built only for an Activity context; with any other context the link
        // does nothing. The dispatcher ignores the returned null, so its intent stays null as
        // well.
        try {
            if (context instanceof Activity) {
                SystemParamsPresenter presenter = new SystemParamsPresenter((Activity)context,false);
                presenter.requestAppVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 游戏内等级或者主播等级升级后领取游戏礼物弹窗
     */
    private Intent navigateGameReward(Context context, Uri uri) {
        try {
            // The dialog is shown only when the link is handled from inside LiveActivity; anywhere
            // else the link is silently ignored. Exceptions from building or showing the dialog
            // are printed and swallowed.
            if (context instanceof LiveActivity) {
                RewardPresenter getRewardPresenter = new RewardPresenter(context);
                getRewardPresenter.showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 聚合支付打开
     */
    private Intent navigateWalletRecharge(Context context, Uri uri) {
        try {
            // Shown for any context type, unlike the reward dialog. uri is not read, so query
            // parameters on /mallCharge have no effect.
            WalletRechargePresenter walletRechargePresenter = new WalletRechargePresenter(context);
            walletRechargePresenter.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void navigate(Context context, Class cls, boolean isNewTask) {
        Intent intent = new Intent(context, cls);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Intent navigateBoardList(Context context, Uri uri, boolean isNewTask) {
        // type and url are optional, and each is added only when non-empty. url is decoded a
        // second time after getQueryParameter's own decoding, so a literal '+' becomes a space and
        // a literal '%' must be encoded twice.
        Intent intent = new Intent(context, BoardDetailActivity.class);
        try {
            String type = uri.getQueryParameter("type");
            String jurl = uri.getQueryParameter("url");

            if (!StringUtil.isNullorEmpty(type)) {
                intent.putExtra("type", type);
            }
            if (!StringUtil.isNullorEmpty(jurl)) {
                // A malformed escape makes URLDecoder throw IllegalArgumentException. The catch
                // below then returns the intent with at most the type extra and without the
                // new-task flag.
                jurl = URLDecoder.decode(jurl, "UTF-8");
                intent.putExtra("url", jurl);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateHome(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, MainActivity.class);
        try {
            String idString = uri.getQueryParameter("id");
            int id = 1;
            if (!StringUtil.isNullorEmpty(idString)) {
                // A non-numeric id such as "abc" throws NumberFormatException before the extra and
                // the flag are set, so the returned intent carries neither.
                id = Integer.valueOf(idString);
            }
            intent.putExtra("JUMP_HOME_PAGE_INDEX", id);
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    /**
     * Same parsing as navigateHome, but no intent is built. It returns 1 for a missing or
     * unparseable id, and context is not used.
     */
    public int getHomeIndex(Context context, Uri uri) {
        int id = 1;
        try {
            String idString = uri.getQueryParameter("id");
            if (!StringUtil.isNullorEmpty(idString)) {
                id = Integer.valueOf(idString);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return id;
    }

    private Intent navigateWeb(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, WebActivity.class);
        try {
            String jurl = uri.getQueryParameter("url");
            String title = null;

            if (!StringUtil.isNullorEmpty(jurl)) {
                jurl = URLDecoder.decode(jurl, "UTF-8");
            }
            title = uri.getQueryParameter("title");
            if (!StringUtil.isNullorEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }

            // Written even when url is absent, so WebActivity can receive a null URL extra,
            // whereas title is added only when non-empty.
            intent.putExtra("JUMP_WEB_VIEW_URL", jurl);
            if (!StringUtil.isNullorEmpty(title)) {
                intent.putExtra("JUMP_WEB_VIEW_TITLE", title);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }

        return intent;
    }

    private Intent navigateLive(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, LiveActivity.class);
        try {
            String id = uri.getQueryParameter("id");
            String lid = uri.getQueryParameter("lid");
            String uid = uri.getQueryParameter("uid");
            String coverURL = uri.getQueryParameter("coverPicUrl");
            String pullURL = uri.getQueryParameter("pullUrl");

            // pullUrl and coverPicUrl are each decoded again and added only when present. A
            // decoding failure skips every later extra and the flag.
            if (!StringUtil.isNullorEmpty(pullURL)) {
                pullURL = URLDecoder.decode(pullURL, "utf-8");
                intent.putExtra("pullURL", pullURL);
            }

            if (!StringUtil.isNullorEmpty(coverURL)) {
                coverURL = URLDecoder.decode(coverURL, "utf-8");
                intent.putExtra("coverURL", coverURL);
            }

            // The room identifier comes from uid first, then lid, then id. Example: ?id=3&lid=7
            // uses "7". Adding uid=9 makes it "9". With none of the three, the identifier is null.
            if (!StringUtil.isNullorEmpty(uid)) {
                id = uid;
            } else if (!StringUtil.isNullorEmpty(lid)) {
                id = lid;
            }
            // tag is forwarded as JUMP_TO_LIVE_GUEST_CODE. Only the exact value "1" files the
            // identifier under the LID key; any other tag, or no tag, files it under UID. Example:
            // ?lid=7&tag=1 gives JUMP_TO_LIVE_LID "7".
            String tag = uri.getQueryParameter("tag");
            if(!StringUtil.isNullorEmpty(tag)){
                intent.putExtra("JUMP_TO_LIVE_GUEST_CODE", tag);
                if(tag.equals("1")){
                    intent.putExtra("JUMP_TO_LIVE_LID", id);
                }else{
                    intent.putExtra("JUMP_TO_LIVE_UID", id);
                }
            }else{
                intent.putExtra("JUMP_TO_LIVE_UID", id);
            }


            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }

        return intent;
    }

    private Intent navigateApplyLive(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, ApplyLiveActivity.class);
        try {
            String title;
            String canGift;

            title = uri.getQueryParameter("title");
            if (!StringUtil.isNullorEmpty(title)) {
                title = URLDecoder.decode(title, "UTF-8");
            }
            canGift = uri.getQueryParameter("canGift");

            if (!StringUtil.isNullorEmpty(title)) {
                intent.putExtra("JUMP_APPLY_LIVE_TITLE", title);
            }
            if (!StringUtil.isNullorEmpty(canGift)) {
                // Boolean.valueOf yields true only for "true" in any letter case. "1" or "yes"
                // still write the extra, with the value false.
                boolean result = Boolean.valueOf(canGift);
                intent.putExtra("JUMP_APPLY_LIVE_CAN_GIFT", result);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }

        return intent;
    }

    private Intent navigateDynamicDetail(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        try {
            String pid = uri.getQueryParameter("id");
            String mediaType = uri.getQueryParameter("mediaType");

            Class<?> goClass = DynamicDetailActivity.class;
            // mediaType is compared with exact case, so "video" in lower case opens
            // DynamicDetailActivity. id is passed as timelineId even when it is null.
            if ("REPLAY".equals(mediaType) || "VIDEO".equals(mediaType)){
                goClass = PlaybackActivity.class;
            }
            intent = new Intent(context, goClass);
            intent.putExtra("timelineId", pid);

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
            // Unlike the builders that keep a partly filled intent after an exception, this one
            // returns null, so the link opens nothing.
            intent = null;
        }

        return intent;
    }

    private Intent navigateUserSpace(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, ArtistHomeActivity.class);
        try {
            // userId is added only when non-empty; an absent id still opens the screen without it.
            String uid = uri.getQueryParameter("id");

            if (!StringUtil.isNullorEmpty(uid)) {
                intent.putExtra("userId", uid);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateSetting(Context context, Uri uri, boolean isNewTask) {
        // The query is ignored; only isNewTask affects the intent.
        Intent intent = new Intent(context, SettingActivity.class);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    private Intent navigateFollow(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, FollowedActivity.class);
        try {
            // Same id-to-userId handling as the user-space and fans routes.
            String uid = uri.getQueryParameter("id");

            if (!StringUtil.isNullorEmpty(uid)) {
                intent.putExtra("userId", uid);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateFans(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, FansActivity.class);
        try {
            // Same id-to-userId handling as navigateFollow, but on the fans screen.
            String uid = uri.getQueryParameter("id");

            if (!StringUtil.isNullorEmpty(uid)) {
                intent.putExtra("userId", uid);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateWebPay(Context context, Uri uri) {
        try {
            //网页支付
            XTGoldPresenter xtGoldPresenter = new XTGoldPresenter(context,new XTGoldPresenter.IGoodsDataCallback(){

                @Override
                public void onGoodsData(List<IBaseCoin> list) {

                }

                @Override
                public void onGameCurrency(List<IBaseCoin> list) {

                }

                @Override
                public void onGameCoinData(List<IBaseCoin> list) {

                }

                @Override
                public void onExchargeAllSuccess() {

                }

                @Override
                public void onExchargeRefresh() {

                }

                @Override
                public void onAllExchangeInfoResult(GamecoinAllExchangeInfo allExchangeInfo) {

                }
            });
            String payMethod = uri.getQueryParameter("payMethod");
            String orderId = uri.getQueryParameter("orderId");
            // orderId and payMethod are passed as read, so either can be null when its parameter
            // is absent. The method returns null whether or not the request succeeds.
            xtGoldPresenter.recharge(orderId, payMethod);
        } catch (Exception e) {
            L.e(TAG,e);
        }
        return null;
    }

    private Intent navigateCurrency(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, MyXTGoldActivity.class);
        try {
            String type = uri.getQueryParameter("type");
            String payMethod = uri.getQueryParameter("payMethod");
            String orderId = uri.getQueryParameter("orderId");

            // Example: type=GameCoin gives tab_index 1. type=gamecoin, or any other non-empty
            // value, gives 0. With no type, no tab_index extra is written.
            if (!StringUtil.isNullorEmpty(type)) {
                if ("GameCoin".equals(type)) {
                    intent.putExtra("tab_index", 1);
                } else {
                    intent.putExtra("tab_index", 0);
                }
            }
            // payMethod and orderId are forwarded under different key names (pay_method, order_id)
            // and only when non-empty.
            if (!StringUtil.isNullorEmpty(payMethod)) {
                intent.putExtra("pay_method", payMethod);
            }
            if (!StringUtil.isNullorEmpty(orderId)) {
                intent.putExtra("order_id", orderId);
            }

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }

        return intent;
    }

    private Intent navigateIncome(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, MyIncomeActivity.class);
        try {
            // The query is ignored; only the new-task flag depends on input.
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateContributionList(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, ContributionListActivity.class);
        try {
            String uid = uri.getQueryParameter("id");

            // The id parameter is forwarded under the JUMP_CONTRIBUTION_LIST_UID key, not userId
            // as in the follow and fans routes.
            if (!StringUtil.isNullorEmpty(uid)) {
                intent.putExtra("JUMP_CONTRIBUTION_LIST_UID", uid);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateUpLoadVideo(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, PublishEmptyActivity.class);
        try {
            // Shares PublishEmptyActivity with navigateUpLoadTXPIC; only the int type extra
            // differs, 2 here and 1 there.
            intent.putExtra("type", 2);
            // The optional text is decoded a second time and added only when it is still non-empty
            // afterwards.
            String text = uri.getQueryParameter("text");
            if (!StringUtil.isNullorEmpty(text)) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            if (!StringUtil.isNullorEmpty(text)) {
                intent.putExtra("text", text);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateUpLoadTXPIC(Context context, Uri uri, boolean isNewTask) {
        Intent intent = new Intent(context, PublishEmptyActivity.class);
        try {
            // Same flow as navigateUpLoadVideo, with type 1.
            intent.putExtra("type", 1);
            String text = uri.getQueryParameter("text");
            if (!StringUtil.isNullorEmpty(text)) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            if (!StringUtil.isNullorEmpty(text)) {
                intent.putExtra("text", text);
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        return intent;
    }

    private Intent navigateLogin(Context context, Uri uri, boolean isNewTask) {
        // Starts the login screen itself and returns null, so jumpToActivity reports false.
        // Because getJumpIntent rejects logged-out users, this route is only reached while logged
        // in.
        Intent intent = null;
        try {
            // With isNewTask the login screen opens in a new task and the session is kept.
            if (isNewTask) {
                intent = new Intent(context, LoginChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // Otherwise the session is ended before the screen opens. FLAG_ACTIVITY_CLEAR_TOP
                // only removes activities above an existing LoginChooseActivity in the task.
                UserInfoManager.getManager(context).loginOut();
                intent = new Intent(context, LoginChooseActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }


        } catch (Exception e) {
            L.e(TAG, e);
        }
        return null;
    }

    private Intent navigateHttp(Context context, String url, boolean isNewTask) {
        Intent intent = new Intent(context, WebActivity.class);
        // The whole URL is passed unchanged and not decoded; its query string is not parsed.
        intent.putExtra("JUMP_WEB_VIEW_URL", url);

        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private Intent navigateMoreTopic(Context context, Uri uri, boolean isNewTask) {
        // The query is ignored.
        Intent intent = new Intent(context, MoreTopicListActivity.class);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    private Intent navigateAuthentication(Context context, Uri uri, boolean isNewTask) {
        // The query is ignored; only isNewTask matters.
        Intent intent = new Intent(context, IdentityVerifyActivity.class);
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    private Intent navigateIM(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        try {
            // This route reads a parameter named userId, not id, and forwards it as chatUserId
            // only when non-empty.
            String userId = uri.getQueryParameter("userId");
            intent = new Intent(context, IMActivity.class);

            if (!StringUtil.isNullorEmpty(userId)) {
                intent.putExtra("chatUserId", userId);
            }

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        } catch (Exception e) {
            L.e(TAG, e);
            intent = null;
        }

        return intent;
    }

    /**
     * 发布预告动态
     */
    private Intent navigatePublishInfo(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        try {
            String trailerId = uri.getQueryParameter("id");
            String type = uri.getQueryParameter("type");
            // The result is null unless type is exactly "trailer"; the id is forwarded only in
            // that case.
            if ("trailer".equals(type)) {
                intent = new Intent(context, PublishTrailerMessageActivity.class);
                if (!StringUtil.isNullorEmpty(trailerId)) {
                    intent.putExtra("id", trailerId);
                }
            }
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
            intent = null;
        }

        return intent;
    }

    /**
     * 模板页面
     */
    private Intent navigateTemplatePage(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        try {
            String id = uri.getQueryParameter("id");
            intent = new Intent(context, TemplateActivity.class);

            if (!StringUtil.isNullorEmpty(id)) {
                // id must be an integer. Example: id=12 gives pageid 12. A non-numeric id throws
                // NumberFormatException, and the catch returns null, so the link opens nothing
                // rather than a page without an id.
                intent.putExtra("pageid", Integer.parseInt(id));
            }

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (Exception e) {
            L.e(TAG, e);
            intent = null;
        }

        return intent;
    }

    /**
     * 我的房间
     */
    private Intent navigateMyRoomManager(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        try {
            // The query is ignored; only the new-task flag depends on input.
            intent = new Intent(context, MyRoomManagerActivity.class);

            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        } catch (Exception e) {
            L.e(TAG, e);
            intent = null;
        }

        return intent;
    }

    private Intent navigateGameRoom(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        try {
            intent = new Intent(context, LiveActivity.class);
            String pwd = uri.getQueryParameter("password");

            // A missing or empty password opens the room-number input dialog and returns null, so
            // nothing is launched.
            if (StringUtil.isNullorEmpty(pwd)) {
                //输入房间号弹窗
                GamePwdDialogPresenter gamePwdDialogPresenter = new GamePwdDialogPresenter(context);
                gamePwdDialogPresenter.showDialog();
                intent = null;
            } else {
                String coverURL = uri.getQueryParameter("coverPicUrl");

                // Example: ?password=123 opens LiveActivity with JUMP_TO_LIVE_GAME "123", plus a
                // decoded coverURL when coverPicUrl is present.
                intent.putExtra("JUMP_TO_LIVE_GAME", pwd);
                if (!StringUtil.isNullorEmpty(coverURL)) {
                    coverURL = URLDecoder.decode(coverURL, "utf-8");
                    intent.putExtra("coverURL", coverURL);
                }

                if (isNewTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        } catch (Exception e) {
            L.e(TAG, e);
            intent = null;
        }

        return intent;
    }

    /**
     * 打开快速充值弹窗
     */
    private Intent navigateGuickCharge(Context context, Uri uri, boolean isNewTask) {


        //充值
        try {
            // chargeType is compared ignoring case and mapped to the presenter's mode argument:
            // starBean 1, gameCoin 2, exchange 3. A missing or unknown value falls back to 1.
            // Example: chargeType=GAMECOIN opens mode 2. isNewTask is unused, and the method
            // returns null.
            String chargeType = uri.getQueryParameter("chargeType");

            if ("starBean".equalsIgnoreCase(chargeType)) {
                //星望
                LiveRechargePresenter liveRechargePresenter = new LiveRechargePresenter(context, 1);
                liveRechargePresenter.showDialog();
            } else if ("gameCoin".equalsIgnoreCase(chargeType)) {
                //游戏币
                LiveRechargePresenter liveRechargePresenter = new LiveRechargePresenter(context, 2);
                liveRechargePresenter.showDialog();
            } else if ("exchange".equalsIgnoreCase(chargeType)) {
                //游戏币兑换星望
                LiveRechargePresenter liveRechargePresenter = new LiveRechargePresenter(context, 3);
                liveRechargePresenter.showDialog();
            } else {
                //默认星望充值
                LiveRechargePresenter liveRechargePresenter = new LiveRechargePresenter(context, 1);
                liveRechargePresenter.showDialog();
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }

        return null;
    }

    /**
     * 其他方式绑定界面
     */
    private Intent navigateAccountBinding(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        //绑定账号
        intent = new Intent(context, BindAccountActivity.class);
        // The query is ignored; only the new-task flag depends on input.
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    /**
     * 手机号绑定
     */
    private Intent navigateＰhoneBinding(Context context, Uri uri, boolean isNewTask) {
        Intent intent = null;
        //绑定手机号
        intent = new Intent(context, BindPhoneNumberActivity.class);
        // These fixed extras are set whatever the link's query contains.
        intent.putExtra("isBind", true);
        intent.putExtra("operatePlat", "MOBILE");
        if (isNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private Intent navigateOpenWX(Context context) {
        // Checks for the app by package name. If it is absent, only a toast appears; either way
        // null is returned and nothing is launched here.
        if (!PackageUtil.hasInstalledApp(context, "com.tencent.mm")){
            Toast.makeText(context, R.string.share_weixin_not_installed, 0).show();
        }else{
            PackageUtil.openApp(context, "com.tencent.mm");
        }

        return null;
    }

    private Intent navigateCallCustomerService(Context context) {
     // The number is read from a string resource on each call and handed to ToolsUtil.call. The
     // link's query is not consulted.
     final String number = context.getResources().getString(R.string.tel_recharge_service);
     ToolsUtil.call(context,number);
        return null;
    }


}
