/*
 * Loads a user's top-ten or top-three contribution ranking and returns it to one listener as a
 * list of ContributionItemBean. The async step parses the reply array. onSucceed then passes that
 * list on, while onFailure passes null, so the listener has to handle both. A progress dialog may
 * be shown for the top-ten request, and any reply dismisses it.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.artist.model.ContributionItemBean;
import com.jalvazo.start.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 贡献榜数据
 */
public class ContributionPresenter extends BasePresenter {

    private final String CONTRIB_TOP10 = "/contrib/top10-for-user";   //贡献榜top10
    private final String CONTRIB_TOP3 = "/contrib/top3-for-user";   //贡献榜top3

    private Context mContext;
    private MyProgressDialog mMyProgressDialog;
    private IContributionDataListener mListener;

    public ContributionPresenter(Context context, IContributionDataListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public interface IContributionDataListener {
        void onContributionDataList(List<ContributionItemBean> contributionItemBeanList);
    }

    public void reqestContribTop10(String userId, boolean isLoading, int type) {
        if (isLoading) {
            // The dialog is created once, the first time it is needed, and reused by later
            // requests.
            if (mMyProgressDialog == null) {
                mMyProgressDialog = new MyProgressDialog(mContext);
            }
            mMyProgressDialog.show();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        // type is forwarded as given; only the top-ten request sends it.
        param.put("type", type);
        get(getUrl(CONTRIB_TOP10), param, mContext);
    }

    public void reqestContribTop3(String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        get(getUrl(CONTRIB_TOP3), param, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // Dismissed on every reply, including top-three replies that never showed it.
        if (mMyProgressDialog != null) {
            mMyProgressDialog.dismiss();
        }
        if ((url.contains(CONTRIB_TOP10) || url.contains(CONTRIB_TOP3)) && mListener != null) {
            // This is the list parsed in asyncExecute for the same URL.
            mListener.onContributionDataList((List<ContributionItemBean>) resultModel.getDataModel());
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (mMyProgressDialog != null) {
            mMyProgressDialog.dismiss();
        }
        if ((url.contains(CONTRIB_TOP10) || url.contains(CONTRIB_TOP3)) && mListener != null) {
            mListener.onContributionDataList(null);
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(CONTRIB_TOP10) || url.contains(CONTRIB_TOP3)) {
            return JSON.parseArray(resultModel.getData(), ContributionItemBean.class);
        }
        // Other URLs produce no parsed model.
        return null;
    }

}
