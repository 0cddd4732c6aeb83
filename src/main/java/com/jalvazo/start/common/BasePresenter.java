/*
 * Subclasses pick a base address with a get*Url helper, start a request with get or post, and take
 * the outcome in the overridable hooks. All presenters share one OkHttp client, one cached thread
 * pool and one main-thread Handler, so requests run concurrently and callbacks arrive in
 * completion order, not call order. A login-expired code goes to interceptFailure and never
 * reaches onFailure.
 */
package com.jalvazo.start.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.login.LoginChooseActivity;
import com.jalvazo.start.util.StarTSecretUtil;
import com.jalvazo.start.util.XTHttpUtil;
import com.thinkdit.lib.util.L;

import org.json.JSONException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 所有网络请求的基类。
 * 请求地址 = 基础地址 + 接口路径；通用参数（XTParamCommom）与签名放在查询串中，
 * GET 的业务参数并入查询串后签名，POST 的业务参数以 JSON 正文提交并对正文签名。
 * 结果在工作线程中交给 asyncExecute 解析（返回值成为 getDataModel()），
 * 再在主线程回调 onSucceed / onFailure。
 */
public class BasePresenter {

    /**
     * Uses the runtime class, so logs name the concrete subclass; for an anonymous subclass
     * getSimpleName returns an empty string.
     */
    protected String TAG = getClass().getSimpleName();

    /** 服务器表示成功的 code */
    public static final String CODE_SUCCESS = "0";
    /** 登录已失效，需要重新登录 */
    public static final String CODE_LOGIN_EXPIRED = "AU0401";
    /** 网络请求失败（未连接、超时、非 200 应答、应答无法解析）时客户端生成的 code */
    public static final String CODE_NETWORK_ERROR = "-1";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * Shared so connections are pooled across presenters; taking over 15 s to connect or 20 s on a
     * read raises an IOException, which execute reports as CODE_NETWORK_ERROR.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public String getUrl(String path) {
        return UrlConstant.URL_BASE + path;
    }

    public String getChatUrl(String path) {
        return UrlConstant.URL_BASE_CHAT + path;
    }

    public String getPayUrl(String path) {
        return UrlConstant.URL_BASE_PAY + path;
    }

    public String getFunUrl(String path) {
        return UrlConstant.URL_BASE_FUN + path;
    }

    public String getGameUrl(String path) {
        return UrlConstant.URL_BASE_GAME + path;
    }

    public String getShopUrl(String path) {
        return UrlConstant.URL_BASE_SHOP + path;
    }

    public void get(String url, Map<String, Object> params, Context context) {
        Map<String, Object> common = new XTParamCommom().build();
        if (params != null) {
            // Business parameters share the common map, so a key present in both keeps the
            // business value, and all of them go into the query and the signature input.
            common.putAll(params);
        }
        execute(url, signed(url, common, null).get().build());
    }

    /** GET 的参数总在查询串中，jsonBody 对它不起作用 */
    public void get(String url, boolean jsonBody, Map<String, Object> params, Context context) {
        get(url, params, context);
    }

    public void post(String url, Map<String, Object> params, Context context) {
        post(url, true, params, context);
    }

    /**
     * @param jsonBody true 时正文为 JSON，false 时为表单（a=1&b=2）
     */
    public void post(String url, boolean jsonBody, Map<String, Object> params, Context context) {
        Map<String, Object> common = new XTParamCommom().build();
        // The body text is built once, then both signed and sent, so the signature covers exactly
        // the bytes the server receives; a null map becomes "{}" for JSON and an empty string for
        // a form.
        String body = jsonBody ? JSON.toJSONString(params == null ? new JSONObject() : params)
                : encode(params == null ? new JSONObject() : params);
        execute(url, signed(url, common, body).post(RequestBody.create(jsonBody ? JSON_TYPE : FORM_TYPE, body)).build());
    }

    /** The request to url with the common parameters and their signature (over body, if any) in the query */
    private static Request.Builder signed(String url, Map<String, Object> common, String body) {
        String token = UserInfoManager.getManager(StarTApplication.getInstance()).getToken();
        String sign = StarTSecretUtil.getSign(token, XTHttpUtil.getValue(common), body, UrlConstant.IS_DEBUG);
        // Example: "…/list?page=1" already has a query, so the parameters join with "&", while
        // "…/list" gets "?"; the sign value is appended last without URL-encoding.
        return new Request.Builder().url(url + (url.contains("?") ? "&" : "?") + encode(common) + "&sign=" + sign);
    }

    private static String encode(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are dropped, so {"a":1,"b":null,"c":"x y"} becomes "a=1&c=x+y"
                // (URLEncoder writes a space as "+"), in the map's iteration order.
                if (entry.getValue() != null) {
                    sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private void execute(final String url, final Request request) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ResultModel result = new ResultModel();
                boolean ok = false;
                try (Response response = sClient.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is turned into an IOException so it ends like a
                        // connection failure, as CODE_NETWORK_ERROR.
                        throw new IOException("HTTP " + response.code());
                    }
                    JSONObject json = JSON.parseObject(response.body().string());
                    result.setCode(json.getString("code"));
                    result.setMessage(json.getString("message"));
                    result.setData(json.getString("data"));
                    // asyncExecute runs only for the success code and still on this worker thread;
                    // a server error code skips parsing and leaves dataModel null.
                    ok = CODE_SUCCESS.equals(result.getCode());
                    if (ok) {
                        result.setDataModel(asyncExecute(url, result));
                    }
                } catch (IOException | RuntimeException e) {
                    L.e(TAG, url, e);
                    ok = false;
                    // A RuntimeException from asyncExecute leaves the code at "0" and an
                    // unparsable body leaves it null, so both become "-1"; a non-success code from
                    // the server is kept with its message.
                    if (result.getCode() == null || CODE_SUCCESS.equals(result.getCode())) {
                        result.setCode(CODE_NETWORK_ERROR);
                        result.setMessage(StarTApplication.getInstance().getString(R.string.empty_no_net));
                    }
                }
                final boolean succeed = ok;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (succeed) {
                            try {
                                // Checked exceptions from a subclass's onSucceed are only logged;
                                // onFailure does not run for them.
                                onSucceed(url, result);
                            } catch (JSONException | RemoteException e) {
                                L.e(TAG, url, e);
                            }
                        } else if (!interceptFailure(null, result)) {
                            onFailure(url, result);
                        }
                    }
                });
            }
        });
    }

    /** 工作线程中调用：解析 resultModel.getData()，返回值成为 getDataModel() */
    public Object asyncExecute(String url, ResultModel resultModel) {
        return null;
    }

    /** 主线程中调用：请求成功 */
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
    }

    /** 主线程中调用：请求失败（服务器返回非成功 code，或网络失败）；登录失效已由 interceptFailure 处理，不再到这里 */
    public void onFailure(String url, ResultModel resultModel) {
        L.d(TAG, "onFailure " + url + " " + resultModel.getCode() + " " + resultModel.getMessage());
    }

    /**
     * 统一处理的失败：登录失效时退出登录并打开登录页（同时失效的几个请求只打开一次）。
     *
     * @return 已处理时返回 true
     */
    protected boolean interceptFailure(Context context, ResultModel resultModel) {
        if (resultModel != null && CODE_LOGIN_EXPIRED.equals(resultModel.getCode())) {
            UserInfoManager manager = UserInfoManager.getManager(StarTApplication.getInstance());
            // Reached from execute on the main thread, so requests that expire together are
            // handled one by one: the first logs out, and each later one finds isLogin() false and
            // returns here without opening another page.
            if (!manager.isLogin()) {
                return true;
            }
            manager.loginOut();
            Context from = context != null ? context : StarTApplication.getInstance();
            Intent intent = new Intent(from, LoginChooseActivity.class);
            // Needed because the start may come from the application context, and starting an
            // activity outside an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
            return true;
        }
        return false;
    }
}
