/*
 * Fetches start-up ad records, keeps them in shared preferences, and picks the one whose time
 * window covers the current moment. refreshFlashAd sends a GET, asyncExecute parses the response
 * into a list of FlashAdModel, and onSucceed passes that list to the callback set through
 * setOnFlashAdCallback. The two static helpers need only a Context or a list, so they work without
 * an instance or a network call: getLoacationFlashModels reads the stored list and getFlashAdModel
 * chooses from it.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.FlashAdModel;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

public class FlashScreenADPresenter extends BasePresenter {

    /**
     * Shared preferences key that saveFlashAdModels writes the list under and
     * getLoacationFlashModels reads it from.
     */
    private static String KEY_FLASH_AD = "KEY_FLASH_AD";
    private String URL_GET_FLASH_AD = "/resource/startUpAds";
    private Context mContext;
    private OnFlashAdCallback mOnFlashAdCallback;

    public FlashScreenADPresenter(Context context) {
        mContext = context;
    }

    /**
     * Returns null when nothing is stored under the key; the stored object is cast to the list
     * type without a check.
     */
    public static ArrayList<FlashAdModel> getLoacationFlashModels(Context context) {
        ArrayList<FlashAdModel> arrayList = null;
        Object o = SharePreferenceUtils.readObject(context, KEY_FLASH_AD);
        if (o != null) {
            arrayList = (ArrayList<FlashAdModel>) o;
        }
        return arrayList;
    }

    /**
     * Returns the first model in list order whose start and end times both include now, in
     * milliseconds. For example, at now 1000 with windows 0-500, 900-1100 and 950-2000 it returns
     * the second. A null list, an empty list or no covering window gives null.
     */
    public static FlashAdModel getFlashAdModel(ArrayList<FlashAdModel> flashAdModels) {
        FlashAdModel flashAdModel = null;
        if (flashAdModels != null) {
            long l = System.currentTimeMillis();
            Iterator iterator = flashAdModels.iterator();
            while (iterator.hasNext()) {
                FlashAdModel model = (FlashAdModel) iterator.next();
                if (l >= model.getStartTime() && l <= model.getEndTime()) {
                    flashAdModel = model;
                    break;
                }
            }
        }
        return flashAdModel;
    }

    public void saveFlashAdModels(ArrayList<FlashAdModel> models) {
        if (models == null) {
            SharePreferenceUtils.readObject(mContext, KEY_FLASH_AD);
        } else {
            SharePreferenceUtils.saveObject(mContext, KEY_FLASH_AD, models);
        }
    }

    public void setOnFlashAdCallback(OnFlashAdCallback onFlashAdCallback) {
        mOnFlashAdCallback = onFlashAdCallback;
    }

    public void refreshFlashAd() {
        String url = getUrl(URL_GET_FLASH_AD);
        get(url, null, mContext);
    }

    @Override
    public Object asyncExecute(String method, ResultModel resultModel) {
        if (method.contains(URL_GET_FLASH_AD)) {
            return JSON.parseArray(resultModel.getData(), FlashAdModel.class);
        } else {
            return super.asyncExecute(method, resultModel);
        }
    }

    @Override
    public void onSucceed(String method, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(method, resultModel);
        if (method.contains(URL_GET_FLASH_AD)) {
            if (resultModel.getDataModel() != null) {
                if (mOnFlashAdCallback != null) {
                    mOnFlashAdCallback.onGetSucceed((ArrayList<FlashAdModel>) resultModel.getDataModel());
                }
            }
        }
    }

    @Override
    public void onFailure(String method, ResultModel resultModel) {
        super.onFailure(method, resultModel);
        // Runs for every failed request of this presenter, whatever its method.
        if (mOnFlashAdCallback != null) {
            mOnFlashAdCallback.onGetFailer();
        }
    }

    public interface OnFlashAdCallback {
        void onGetSucceed(ArrayList<FlashAdModel> arrayList);

        void onGetFailer();
    }

}
