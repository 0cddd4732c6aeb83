/*
 * Sends ad requests to one fixed endpoint and fetches ad media, all through one shared OkHttp
 * client whose calls block the calling thread. Each public post builds a JSON body with the
 * matching private postData overload from SwoAdvertisement device fields plus the caller's
 * targeting values, then copies the "ads" array of the reply into AdResValue setters and returns
 * an int status. The single-ad post may also queue a video download on the shared executor, which
 * writes through downLoadVideo into a directory chosen by the ad's style. get and
 * downLoadBackgroundImage reuse the same client for tracking hits and images.
 */
package com.obrobex.videoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwoRequstClient {
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 8;   //连接超时
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 10;     //读取超时
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 10;    //写入超时
    /**
     * Shared by all queued downloads: one core thread, and extra threads up to 5 are only started
     * once the 128-slot queue is full; with 5 threads busy and 128 tasks waiting, execute throws
     * RejectedExecutionException.
     */
    private static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(1, 5, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));
    final protected static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built once when the class loads and shared by every request here, so the interceptor gets
     * SwoAdvertisement.ua as it stands at that moment. The three timeout constants are applied in
     * TimeUnit.SECONDS, giving 8 s to connect and 10 s to read or write.
     */
    protected static OkHttpClient mClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.SECONDS)
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.SECONDS)
            .addInterceptor(new UserAgentInterceptor(SwoAdvertisement.ua))
            .build();

    /**
     * Sends a GET to url and closes the body unread so the connection can go back to the pool; the
     * status code is ignored and an IOException is only logged.
     */
    protected static void get(String url) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            mClient.newCall(request).execute().body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the response into file in 1024-byte chunks and returns true only after a 2xx status
     * and a complete copy; a non-2xx status or any IOException returns false. FileOutputStream
     * truncates an existing file at the same path.
     */
    protected static boolean downLoadVideo(String videoUrl, final File file) {
        boolean downLoad = false;
        Request request = new Request.Builder()
                .url(videoUrl)
                .build();
        Response response = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            response = mClient.newCall(request).execute();
            if (response.isSuccessful()) {
                byte[] buf = new byte[1024];
                int len = 0;
                is = response.body().byteStream();
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                downLoad = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and exception paths; on success the streams are already
            // closed, and closing them again does no harm.
            closeQuietly(fos);
            closeQuietly(is);
            if (response != null) {
                closeQuietly(response.body());
            }
        }
        return downLoad;
    }

    /**
     * Closes c when it is non-null and swallows any IOException, so cleanup in the finally blocks
     * cannot replace the result already chosen.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Fetches an image and always returns a new BitmapDrawable; when the request throws, the
     * status is not 2xx, or BitmapFactory cannot decode the bytes, that drawable wraps a null
     * bitmap. context supplies the Resources used for display density.
     */
    protected static Drawable downLoadBackgroundImage(Context context, String imageUrl) {
        Bitmap bitmap = null;
        Request request = new Request.Builder()
                .url(imageUrl)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            try {
                if (response.isSuccessful()) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
            } finally {
                // The body is closed whether or not decoding ran, releasing the connection before
                // the drawable is built.
                closeQuietly(response.body());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        return drawable;
    }

    /**
     * Requests one ad and fills resValue from the first element of "ads". Returns 207 when
     * resValue.hasCache() is true after filling and 208 otherwise. When "ads" is empty it returns
     * 204 or 400 if "error" holds that code. It returns 1 for any other error string, a non-2xx
     * status, an IOException or a JSONException.
     */
    public static int post(final AdResValue resValue, String style, String space_id, String appid, String category, String location, String sex, String year_birth, String tagName, String wight) {
        // location is stored first because the request body reads it back through getLocation and
        // sends it as the space's advect id.
        resValue.setLocation(location);
        String postData = postData(SwoAdvertisement.uuid, false, "android", SwoAdvertisement.imei, SwoAdvertisement.imei_enc, SwoAdvertisement.mac, SwoAdvertisement.mac_enc, SwoAdvertisement.udid, SwoAdvertisement.udid_enc, SwoAdvertisement.network_status, style, space_id, resValue.getLocation(), appid, "android", category, SwoAdvertisement.getCurrentTime(), SwoAdvertisement.ip, Double.valueOf(SwoAdvertisement.latitude), Double.valueOf(SwoAdvertisement.longitude), sex, year_birth, tagName, wight, "SDK", "2.1.0");
        LogUtils.i("postData = " + postData);
        RequestBody body = RequestBody.create(JSON, postData);
        Request request = new Request.Builder()
                .url("https://api.ads.example/check/api/sdk")
                .post(body)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                String responseUrl = response.body().string();
                JSONObject jsonObject = new JSONObject(responseUrl);
                String data = jsonObject.optString("ads");
                // optString returns an empty string when "ads" is absent, which sends control to
                // the error branch below.
                if (!TextUtils.isEmpty(data)) {
                    JSONArray dataArray = new JSONArray(data);
                    // Only element 0 is used; any further ads in the reply are ignored.
                    JSONObject jsonAds = dataArray.getJSONObject(0);
                    resValue.setMainTitle(jsonAds.optString("mainTitle"));
                    resValue.setSubTitle(jsonAds.optString("subTitle"));
                    // The monitor fields are re-parsed from their string form and only element 0
                    // is kept. A missing or empty array throws JSONException, so the method
                    // returns 1 with resValue already partly filled.
                    JSONArray showMonitorUrlArray = new JSONArray(jsonAds.optString("showMonitorUrl"));
                    resValue.setShowMonitorUrl(showMonitorUrlArray.get(0).toString());
                    resValue.setLinkUrl(jsonAds.optString("linkUrl"));
                    JSONArray clickMonitorUrlArray = new JSONArray(jsonAds.optString("clickMonitorUrl"));
                    resValue.setClickMonitorUrl(clickMonitorUrlArray.get(0).toString());
                    resValue.setVideoUrl(jsonAds.optString("videoUrl"));
                    String creative_id = jsonAds.optString("creative_id");
                    resValue.setCreative_id(creative_id);
                    // The cache file name comes from creative_id; ".mp4" is appended to it when
                    // the download path is built below.
                    resValue.setFileName(MD5Util.encoderByMd5(creative_id, "", ""));
                    JSONArray videoMonitorArray = new JSONArray(jsonAds.optString("videoMonitorUrl"));
                    ArrayList<AdMonitorValue> adMonitorValues = new ArrayList<>();
                    for (int i = 0; i < videoMonitorArray.length(); i++) {
                        // Each entry needs an int "type" and a string "url". getInt and getString
                        // throw JSONException when either is missing, which ends the whole parse
                        // with a return of 1.
                        AdMonitorValue adMonitorValue = new AdMonitorValue(videoMonitorArray.getJSONObject(i).getInt("type"), videoMonitorArray.getJSONObject(i).getString("url"));
                        adMonitorValues.add(adMonitorValue);
                    }
                    resValue.setAdMonitorValues(adMonitorValues);
                    resValue.setBackground_image(jsonAds.optString("background_image"));
                    resValue.setValid_time(jsonAds.optString("valid_time"));
                    resValue.setStyle(jsonAds.optString("style"));
                    resValue.setResource_url(jsonAds.optString("resource_url"));
                    resValue.setVideoDuration(jsonAds.optInt("videoDuration"));
                    resValue.setBid(jsonAds.optString("bid"));
                    resValue.setSpace_id(jsonAds.optString("space_id"));
                    resValue.setGifUrl(jsonAds.optString("gifUrl"));
                    // hasCache is checked only after every field is set. A 207 return skips the
                    // download below.
                    if (resValue.hasCache()) {
                        return 207;
                    }
                    // Pre-download the video in the background unless the network is weak
                    if (!SwoAdvertisement.isWeakNetwork()) {
                        if (!TextUtils.isEmpty(resValue.getVideoUrl())) {
                            File appDir;
                            // Style "30" picks the PEACOCK directory; any other style, including
                            // an empty one, picks the INFORMATIONFLOW directory.
                            if (resValue.getStyle().equals(String.valueOf("30"))) {
                                appDir = new File(Config.DOWNLOAD_DIRECTORY_NAME_PEACOCK);
                            } else {
                                appDir = new File(Config.DOWNLOAD_DIRECTORY_NAME_INFORMATIONFLOW);
                            }
                            if (!appDir.exists()) {
                                // mkdir creates only the last path level and its result is not
                                // checked. If it fails, FileOutputStream throws inside
                                // downLoadVideo, which then returns false.
                                appDir.mkdir();
                            }
                            final File file = new File(appDir, resValue.getFileName() + ".mp4");
                            // The download's result is discarded and 208 is returned at once, so
                            // the file may not exist yet when the caller gets 208.
                            mExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    downLoadVideo(resValue.getVideoUrl(), file);
                                }
                            });

                        }
                    }
                    return 208;
                } else {
                    // Only the error strings "204" and "400" map to codes; any other value,
                    // including a missing one, falls through to return 1.
                    String errorCode = jsonObject.optString("error");
                    if (errorCode.equals(String.valueOf(204))) {
                        return 204;
                    } else if (errorCode.equals(String.valueOf(400))) {
                        return 400;
                    }
                }
            } else {
                // A non-2xx status becomes an IOException so it goes through the same catch and
                // yields 1.
                throw new IOException("Unexpected code = " + response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Requests ads for several spaces in one call and fills resValues by position: ads[i] goes
     * into resValues.get(i). resValues must hold at least as many entries as the reply has ads,
     * otherwise an uncaught IndexOutOfBoundsException escapes; extra entries keep their old
     * values. Returns 0 on success, 204 or 400 from "error", and 1 otherwise. No cache check or
     * download happens here.
     */
    public static int post(final ArrayList<AdResValue> resValues, ArrayList<SpaceInfo> space_infos, String appid, String category, String sex, String year_birth, String tagName, String wight) {
        String postData = postData(SwoAdvertisement.uuid, false, "android", SwoAdvertisement.imei, SwoAdvertisement.imei_enc, SwoAdvertisement.mac, SwoAdvertisement.mac_enc, SwoAdvertisement.udid, SwoAdvertisement.udid_enc, SwoAdvertisement.network_status, space_infos, appid, "android", category, SwoAdvertisement.getCurrentTime(), SwoAdvertisement.ip, Double.valueOf(SwoAdvertisement.latitude), Double.valueOf(SwoAdvertisement.longitude), sex, year_birth, tagName, wight, "SDK", "2.1.0");
        RequestBody body = RequestBody.create(JSON, postData);
        Request request = new Request.Builder()
                .url("https://api.ads.example/check/api/sdk")
                .post(body)
                .build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String responseUrl = response.body().string();
                JSONObject jsonObject = new JSONObject(responseUrl);
                String data = jsonObject.optString("ads");
                if (!TextUtils.isEmpty(data)) {
                    JSONArray dataArray = new JSONArray(data);
                    // A JSONException partway through, for example an empty monitor array at i =
                    // 2, leaves entries 0 and 1 filled and returns 1.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonAds = dataArray.getJSONObject(i);
                        resValues.get(i).setMainTitle(jsonAds.optString("mainTitle"));
                        resValues.get(i).setSubTitle(jsonAds.optString("subTitle"));
                        JSONArray showMonitorUrlArray = new JSONArray(jsonAds.optString("showMonitorUrl"));
                        resValues.get(i).setShowMonitorUrl(showMonitorUrlArray.get(0).toString());
                        resValues.get(i).setLinkUrl(jsonAds.optString("linkUrl"));
                        JSONArray clickMonitorUrlArray = new JSONArray(jsonAds.optString("clickMonitorUrl"));
                        resValues.get(i).setClickMonitorUrl(clickMonitorUrlArray.get(0).toString());
                        resValues.get(i).setVideoUrl(jsonAds.optString("videoUrl"));
                        String creative_id = jsonAds.optString("creative_id");
                        resValues.get(i).setCreative_id(creative_id);
                        resValues.get(i).setFileName(MD5Util.encoderByMd5(creative_id, "", ""));
                        JSONArray videoMonitorArray = new JSONArray(jsonAds.optString("videoMonitorUrl"));
                        ArrayList<AdMonitorValue> adMonitorValues = new ArrayList<>();
                        for (int j = 0; j < videoMonitorArray.length(); j++) {
                            AdMonitorValue adMonitorValue = new AdMonitorValue(videoMonitorArray.getJSONObject(j).getInt("type"), videoMonitorArray.getJSONObject(j).getString("url"));
                            adMonitorValues.add(adMonitorValue);
                        }
                        resValues.get(i).setAdMonitorValues(adMonitorValues);
                        resValues.get(i).setBackground_image(jsonAds.optString("background_image"));
                        resValues.get(i).setValid_time(jsonAds.optString("valid_time"));
                        resValues.get(i).setStyle(jsonAds.optString("style"));
                        resValues.get(i).setResource_url(jsonAds.optString("resource_url"));
                        resValues.get(i).setVideoDuration(jsonAds.optInt("videoDuration"));
                        resValues.get(i).setBid(jsonAds.optString("bid"));
                        resValues.get(i).setSpace_id(jsonAds.optString("space_id"));
                        resValues.get(i).setGifUrl(jsonAds.optString("gifUrl"));
                    }
                    return 0;
                } else {
                    String errorCode = jsonObject.optString("error");
                    if (errorCode.equals(String.valueOf(204))) {
                        return 204;
                    } else if (errorCode.equals(String.valueOf(400))) {
                        return 400;
                    }
                }
            } else {
                throw new IOException("Unexpected code = " + response);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Builds the body for a single space: style, space_id and advect_id go into one SpaceInfo, and
     * tagName with wight into one Tag, then Gson serializes PostValue using the Java field names
     * as JSON keys. refresh_time feeds both the adunit and the auth_signature computed by MD5Util
     * from id, app and refresh_time. The caller reads getCurrentTime once, so both carry the same
     * string.
     */
    private static String postData(final String id, boolean is_test, final String os, final String[] imei, final String imei_enc, final String mac, final String mac_enc, final String udid, final String udid_enc, final String network_status, final String style, final String space_id, final String advect_id, final String app, final String platform, final String category, final String refresh_time, final String ip, final Double latitude, final Double longitude, final String sex, final String year_birth, final String tagName, final String wight, final String channel, final String version) {
        Device device = new Device(os, imei, imei_enc, mac, mac_enc, udid, udid_enc, network_status);
        ArrayList<SpaceInfo> space_infos = new ArrayList<>();
        SpaceInfo space_info = new SpaceInfo(style, space_id, advect_id);
        space_infos.add(space_info);
        Adunit adunit = new Adunit(space_infos, app, platform, category, refresh_time);
        Geo geo = new Geo(ip, latitude, longitude);
        ArrayList<Tag> tags = new ArrayList<>();
        Tag tag = new Tag(tagName, wight);
        tags.add(tag);
        UserInfo user_info = new UserInfo(sex, year_birth, tags);
        String auth_signature = MD5Util.encoderByMd5(id, app, refresh_time);

        final PostValue post = new PostValue(id, is_test, device, adunit, geo, user_info, auth_signature, channel, version);

        Gson mGson = new Gson();
        String postDataStr = mGson.toJson(post);
        return postDataStr;
    }

    /**
     * Same as the overload above, except that the caller's SpaceInfo list is sent as given instead
     * of a one-element list; the signature is computed from uuid, appid and refresh_time.
     */
    private static String postData(final String uuid, boolean is_test, final String os, final String[] imei, final String imei_enc, final String mac, final String mac_enc, final String udid, final String udid_enc, final String network_status, final ArrayList<SpaceInfo> space_infos, final String appid, final String platform, final String category, final String refresh_time, final String ip, final Double latitude, final Double longitude, final String sex, final String year_birth, final String tagName, final String wight, final String channel, final String version) {
        Device device = new Device(os, imei, imei_enc, mac, mac_enc, udid, udid_enc, network_status);
        Adunit adunit = new Adunit(space_infos, appid, platform, category, refresh_time);
        Geo geo = new Geo(ip, latitude, longitude);
        ArrayList<Tag> tags = new ArrayList<>();
        Tag tag = new Tag(tagName, wight);
        tags.add(tag);
        UserInfo user_info = new UserInfo(sex, year_birth, tags);
        String auth_signature = MD5Util.encoderByMd5(uuid, appid, refresh_time);

        final PostValue post = new PostValue(uuid, is_test, device, adunit, geo, user_info, auth_signature, channel, version);

        Gson mGson = new Gson();
        String postDataStr = mGson.toJson(post);
        return postDataStr;
    }
}
