/*
 * Loads a home tab's page layout, then the data for each widget in it, and reports every stage to
 * one listener. requestHomeTemplateMode fetches the layout for a tab id and onSucceed hands it to
 * the listener. requestHomeTemplateData does nothing until setTemplateMode stores a layout; it
 * then starts one TemplateChildPresenter per widget. Every child result comes back through
 * onTemplateChildDataResult, where mPage tracks the highest page that returned data. Page 0 fills
 * the layout, and later pages are appended from the last widget only.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.home.model.BaseTemplateMode;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HomePagerTemplatePresenter extends BasePresenter implements TemplateChildPresenter.OnTemplateChildDataCallback
{

    public static String HOME_TEMPLATE_PAGE_MODE = "/template/widget-data";

    public interface IHomeTemplateDataListener
    {
        void onHomeTemplateItemModel(TemplateModel mTemplateModel);

        void onTemplateChildDataResult(TemplateModel mTemplateModel, boolean hasnext, boolean loadmore);

        void onTemplateLoadMoreResult(boolean hasnext, ElementModel elementModel);
    }

    private Context mContext;
    private IHomeTemplateDataListener mIHomeDataListener;
    private TemplateModel mTemplateModel;

    /**
     * Highest page loaded with data; each request asks for mPage + 1, and setTemplateMode sets it
     * to -1 so the first round asks for page 0.
     */
    private int mPage = 0;


    private boolean mIsVideoList;

    public HomePagerTemplatePresenter(Context context, IHomeTemplateDataListener templateDataListener, boolean isVideoList)
    {
        mContext = context;
        mIHomeDataListener = templateDataListener;
        mIsVideoList = isVideoList;
    }

    public void requestHomeTemplateMode(int tabId)
    {

        String url = HOME_TEMPLATE_PAGE_MODE;
        Map<String, Object> params = new HashMap<>();
        params.put("pageId", tabId);
        get(getUrl(url), params, mContext);

    }

    public void setTemplateMode(TemplateModel mode)
    {

        mTemplateModel = mode;
        mPage = -1;
    }

    public int getCurrentPage()
    {
        return mPage;
    }

    public void setCurrentPage(int page)
    {
        mPage = page;
    }


    public void requestHomeTemplateData()
    {
        if (mTemplateModel != null)
        {

            for (int i = 0; i < mTemplateModel.getWidgets().size(); i++)
            {
                ElementModel elementModel = mTemplateModel.getWidgets().get(i);
                elementModel.setIndex(i);
                // One child presenter per widget, all for the same page; each result returns
                // through onTemplateChildDataResult.
                TemplateChildPresenter mPresenter = new TemplateChildPresenter(mContext, elementModel, mPage + 1, this);
                mPresenter.requestData(mIsVideoList);
            }

        }
    }



    public void requestHomeTemplateDataMore()
    {
        if (mTemplateModel != null && mTemplateModel.getWidgets()!=null && mTemplateModel.getWidgets().size()!=0)
        {
            // Only the last widget pages further; earlier widgets keep their first page. With
            // mPage at 0 this asks for page 1.
            ElementModel elementModel = mTemplateModel.getWidgets().get(mTemplateModel.getWidgets().size() - 1);
            TemplateChildPresenter mPresenter = new TemplateChildPresenter(mContext, elementModel, mPage + 1, this);
            mPresenter.requestData(mIsVideoList);

        }

    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel)
    {
        // Only the layout request is parsed here, skipping fields that do not match TemplateModel;
        // onSucceed casts getDataModel back to TemplateModel.
        if (url.contains(HOME_TEMPLATE_PAGE_MODE))
            return JSON.parseObject(resultModel.getData(), TemplateModel.class, Feature.IgnoreNotMatch);

        return null;
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException
    {
        if (url.contains(HOME_TEMPLATE_PAGE_MODE))
        {
            mIHomeDataListener.onHomeTemplateItemModel((TemplateModel) resultModel.getDataModel());
        }

    }

    @Override
    public void onFailure(String url, ResultModel resultModel)
    {
        super.onFailure(url, resultModel);
    }

    @Override
    public void onTemplateChildDataResult(ElementModel elementModel, int page, Object data)
    {

        //根据page加载更多到底部
        if (page > mPage && data != null)
        {
            mPage = page;
        }

        if (page > 0)
        {
            // Later pages go on a clone so the widget in the layout keeps its first-page data;
            // with no data the listener gets null and hasNext false.
            ElementModel entity = elementModel.clone();
            entity.setData(data);

            mIHomeDataListener.onTemplateLoadMoreResult(data != null && ((BaseTemplateMode) data).isHasNext(), data == null ? null : entity);
        }
        else
        {
            //开始加载数据
            elementModel.setData(data);
            // Set even when data is null, so a widget whose request produced nothing does not hold
            // back the initial callback.
            elementModel.setDatainit(true);

            // The listener fires once every widget has its flag set; nothing in this class clears
            // the flags.
            if (isDataOk())
            {
                mIHomeDataListener.onTemplateChildDataResult(mTemplateModel, hasNext(), true);
            }
        }

    }

    /**
     * Decided by the last widget alone, the one requestHomeTemplateDataMore pages; false for an
     * empty list or data that is not a BaseTemplateMode.
     */
    private boolean hasNext()
    {
        boolean hasnext = false;

        ArrayList<ElementModel> list = mTemplateModel.getWidgets();
        if (list != null && list.size() > 0)
        {
            ElementModel elementModel = list.get(list.size() - 1);
            if (elementModel.getData() instanceof BaseTemplateMode)
            {
                hasnext = ((BaseTemplateMode) elementModel.getData()).isHasNext();
            }
        }

        return hasnext;
    }


    /**
     * False only when some widget still lacks its first result; a missing layout or widget list
     * counts as ready.
     */
    private boolean isDataOk()
    {
        if (mTemplateModel != null)
        {
            ArrayList<ElementModel> list = mTemplateModel.getWidgets();

            if (list != null)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    ElementModel element = list.get(i);
                    if (!element.isDatainit())
                    {
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
