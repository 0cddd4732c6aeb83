/*
 * Fetches the remote data for one home-page template element and page, and reports it through
 * OnTemplateChildDataCallback. requestData builds the request parameters from the element and
 * posts them to the template data path. asyncExecute, onSucceed and onFailure act only on
 * responses whose URL contains that path. asyncExecute turns the raw data string into a model
 * object chosen by the element's tpCodeId, using TemplateFactory.getData. The first and last video
 * ids that updateLookedVideoId saves in shared preferences are read back by requestData when a
 * video list is asked for, so that call must come first for the ids to be sent.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.thinkdit.lib.util.SharePreferenceUtils;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TemplateChildPresenter extends BasePresenter {

    private static final String HOME_TEMPLATE_PAGE_DATA = "/template/ds";
    private static final String KEY_TEMPLATE_FIRST_VIDEO = "template_firstvideoid";
    private static final String KEY_TEMPLATE_LAST_VIDEO = "template_lastvideoid";

    /**
     * Set once in the constructor, so each presenter serves a single element and page. Every
     * callback passes them back unchanged, which lets the receiver tell which request answered.
     */
    private Context mContext;
    private OnTemplateChildDataCallback mCallback;
    private ElementModel mElement;
    private int mPage;

    public TemplateChildPresenter(Context context, ElementModel element, int page, OnTemplateChildDataCallback callback) {
        mContext = context;
        mElement = element;
        mPage = page;
        mCallback = callback;
    }

    // isVideoList为true时，请求中附带上次记录的首尾视频id
    public void requestData(boolean isVideoList) {
        // Without an element no request is sent and the callback is never called.
        if (mElement == null) {
            return;
        }

        // An element without tpCodeId, or a "search" element (any letter case), has no remote
        // data, so the callback gets null data at once and no request is made.
        if (StringUtil.isNullorEmpty(mElement.getTpCodeId()) || mElement.getTpCodeId().equalsIgnoreCase("search")) {
            mCallback.onTemplateChildDataResult(mElement, mPage, null);
        } else {
            // tpCodeId is always non-empty here, so it is always sent; url gathers query-style
            // pairs joined by "&".
            Map<String, Object> param = new HashMap<>();
            String bodyUrl = StringUtil.isNullorEmpty(mElement.getUrl()) ? "" : mElement.getUrl();
            if (!StringUtil.isNullorEmpty(mElement.getTpCodeId())) {
                param.put("tpCodeId", mElement.getTpCodeId());
            }
            if (!StringUtil.isNullorEmpty(mElement.getDsCodeName())) {
                param.put("dsCodeName", mElement.getDsCodeName());
            }
            if (mPage > 0) {
                // Only pages above zero are sent. With url "a=1" and page 2 the value becomes
                // "a=1&page=2"; with an empty url it is just "page=2".
                bodyUrl += (StringUtil.isNullorEmpty(bodyUrl) ? "" : "&") + "page=" + mPage;
            }
            if (isVideoList) {
                String firstId = SharePreferenceUtils.getString(mContext, KEY_TEMPLATE_FIRST_VIDEO);
                String lastId = SharePreferenceUtils.getString(mContext, KEY_TEMPLATE_LAST_VIDEO);
                // Both ids must be stored, or neither is sent. With ids f and l added after
                // "page=2" the result is "page=2&firstVideoId=f&lastVideoId=l".
                if (!TextUtils.isEmpty(firstId) && !TextUtils.isEmpty(lastId)) {
                    bodyUrl += (StringUtil.isNullorEmpty(bodyUrl) ? "" : "&") + "firstVideoId=" + firstId;
                    bodyUrl += "&lastVideoId=" + lastId;
                }
            }
            // If nothing was collected, the url key is left out entirely.
            if (!StringUtil.isNullorEmpty(bodyUrl)) {
                param.put("url", bodyUrl);
            }
            post(getUrl(HOME_TEMPLATE_PAGE_DATA), false, param, mContext);
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel model) {
        if (url.contains(HOME_TEMPLATE_PAGE_DATA)) {
            // mElement is non-null here, since requestData posts only when it has an element.
            return TemplateFactory.getData(mElement.getTpCodeId(), model.getData());
        }
        return null;
    }

    @Override
    public void onSucceed(String url, ResultModel model) throws JSONException, RemoteException {
        if (url.contains(HOME_TEMPLATE_PAGE_DATA)) {
            mCallback.onTemplateChildDataResult(mElement, mPage, model.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel model) {
        // A failed request reports null data, the same as an element that has no remote data.
        super.onFailure(url, model);
        if (url.contains(HOME_TEMPLATE_PAGE_DATA)) {
            mCallback.onTemplateChildDataResult(mElement, mPage, null);
        }
    }

    /**
     * Only lists with more than two items are recorded; a null or shorter list keeps the ids
     * stored before. For a list of five, the ids of items 0 and 4 are saved.
     */
    public static void updateLookedVideoId(Context context, List<UserMediaInfo> videoList) {
        if (videoList != null && videoList.size() > 2) {
            SharePreferenceUtils.putString(context, KEY_TEMPLATE_FIRST_VIDEO, videoList.get(0).getMediaId());
            SharePreferenceUtils.putString(context, KEY_TEMPLATE_LAST_VIDEO, videoList.get(videoList.size() - 1).getMediaId());
        }
    }

    public interface OnTemplateChildDataCallback {
        public void onTemplateChildDataResult(ElementModel element, int page, Object data);
    }
}
