/*
 * Flattens a TemplateModel's widget list into the rows of a list view, and one widget can become
 * several rows: a title row, spacer rows and, for grid-style widgets, one cloned ElementModel per
 * grid row that carries its start index into the shared content list. dataChanged rebuilds the
 * rows through reSetData, which hands each widget to addElementModel and puts a separator after
 * each widget that reports success, except the last. getView asks TemplateFactory for a
 * TemplateInterface per view type and keeps it in the view's tag for recycling. onResume and
 * onPause are forwarded to every template it has created.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.Banner;
import com.jalvazo.start.ui.home.model.BoardBean1;
import com.jalvazo.start.ui.home.model.BoardBean2;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.ReversationBean;
import com.jalvazo.start.ui.home.model.SectionBean;
import com.jalvazo.start.ui.home.model.TemplateModel;
import com.jalvazo.start.ui.home.model.TopicBean1;
import com.jalvazo.start.ui.home.model.TopicBean2;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.home.model.UserMediaInfoList;
import com.jalvazo.start.ui.home.presenter.TemplateFactory;
import com.jalvazo.start.ui.home.presenter.TemplateInterface;
import com.jalvazo.start.util.TemplateUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Template适配器
 */
public class HomeListApdater extends BaseAdapter {
    /**
     * Flattened rows, including title and spacer rows made by TemplateUtil. It stays null until
     * the first dataChanged, and after that reSetData reuses the same list.
     */
    private ArrayList<ElementModel> mElements;
    private Context mContext;
    /**
     * Every TemplateInterface created in getView, so onResume and onPause can be forwarded to each
     * one.
     */
    private List<TemplateInterface> mTemplateInterfaceList = new ArrayList<>();//template接口

    /**
     * 包含的模块类型
     */
    private Map<String, Integer> mTypes;

    /**
     * View types are read from TemplateFactory once, at construction. There are no rows until
     * dataChanged is called.
     */
    public HomeListApdater(Context context) {
        mContext = context;
        mTypes = TemplateFactory.getTemplateTypes();
    }

    @Override
    public int getCount() {
        // Zero before the first dataChanged, because mElements is only created there.
        return mElements != null ? mElements.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One slot more than the number of entries in mTypes, or the BaseAdapter default plus one
        // when there is no map.
        return (mTypes != null ? mTypes.size() : super.getViewTypeCount()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj != null && obj instanceof ElementModel) {
            ElementModel element = (ElementModel) obj;
            // The tpCodeId is lowercased before the lookup, so only lowercase keys in the type map
            // can match. Rows whose code is not found, and positions past the end (where getItem
            // gives null), fall back to type 16.
            if (mTypes.containsKey(element.getTpCodeId().toLowerCase())) {
                return mTypes.get(element.getTpCodeId().toLowerCase());
            }
        }
        return 16;
    }

    /**
     * Reports the row's own canScroll flag. A position past the end yields false.
     */
    public boolean isScrollAble(int posion) {
        Object obj = getItem(posion);
        boolean result = false;
        if (obj != null && obj instanceof ElementModel) {
            ElementModel element = (ElementModel) obj;
            result = element.isCanScroll();
        }
        return result;
    }

    /**
     * Forwards to every template created so far, skipping null entries.
     */
    public void onResume() {
        for (TemplateInterface templateInterface : mTemplateInterfaceList) {
            if (templateInterface != null) {
                templateInterface.onResume();
            }
        }
    }

    public void onPause() {
        for (TemplateInterface templateInterface : mTemplateInterfaceList) {
            if (templateInterface != null) {
                templateInterface.onPause();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing, and getItemViewType and
        // isScrollAble rely on that.
        return position < mElements.size() ? mElements.get(position) : null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        TemplateInterface templateInterface = null;
        if (convertView == null) {
            // The scroll flag is read only here, when the view is first built. A recycled view
            // keeps the template it was created with and only gets new data through initUI.
            templateInterface = TemplateFactory.getView(type, isScrollAble(position), mContext, parent);
            convertView = templateInterface.getView();
            convertView.setTag(templateInterface);
            // A new template is resumed at once and registered, so later onPause and onResume
            // calls reach it.
            templateInterface.onResume();
            mTemplateInterfaceList.add(templateInterface);
        } else {
            // Recycling relies on getItemViewType: the list view only passes back a view of the
            // same type, so the tag holds a template built for that type.
            templateInterface = (TemplateInterface) convertView.getTag();
        }
        ElementModel element = (ElementModel) getItem(position);
        // getItem returns null past the end, and in that case the view is returned without new
        // data.
        if (element != null) {
            templateInterface.initUI(element);
        }
        return convertView;
    }

    /**
     * Rebuilds every row from the new template before notifying, so the list view sees the new
     * count and types together.
     */
    public void dataChanged(TemplateModel template) {
        reSetData(template);
        notifyDataSetChanged();
        L.d("Template", "notifyDataSetChanged-------------------,size =" + mElements.size());
    }

    /**
     * 重置Elments的数据
     *
     * @param template
     */
    private void reSetData(TemplateModel template) {
        // Clearing in place keeps the same list object once it exists.
        if (mElements != null) {
            mElements.clear();
        } else {
            mElements = new ArrayList<ElementModel>();
        }
        ArrayList<ElementModel> list = template.getWidgets();
        for (int i = 0; i < list.size(); i++) {
            // A separator of height template_empty_between_out follows each widget that returns
            // true, except the last. Widgets that return false, such as search, get none. Example:
            // single-row widget A, then search, then B gives the rows A, separator, search, B.
            boolean add = addElementModel(list.get(i));
            if (add && i != list.size() - 1) {
                mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext.getResources()
                        .getDimension(R.dimen.template_empty_between_out), R.color.template_between_color));
            }
        }
    }

    /**
     * 添加ElementModel
     *
     * @param model
     * @return 是否添加成功
     */
    public boolean addElementModel(ElementModel model) {
        // Unwraps the widget's data bean, stores its content back with setData and appends rows
        // for the widget. The return value tells reSetData whether to add a separator after it.
        // Each branch casts getData() to the bean class for its code, so the data must still be
        // that bean. mElements must already exist, which reSetData ensures.
        String type = model.getTpCodeId();
        if (type.toLowerCase().equalsIgnoreCase("banner_2")
                || type.toLowerCase().equalsIgnoreCase("banner_1")) {
            Banner data = (Banner) model.getData();
            if (data != null) {
                List<Banner.BannerData> list = data.getContent();
                if (list != null && list.size() > 0) {
                    // A banner_2 drops a trailing spacer left by the previous widget, so it sits
                    // directly under that widget.
                    if (type.toLowerCase().equalsIgnoreCase("banner_2")
                            && mElements != null
                            && mElements.size() > 0
                            && mElements.get(mElements.size() - 1).getTpCodeId().toLowerCase()
                            .equalsIgnoreCase("empty")) {
                        mElements.remove(mElements.size() - 1);
                    }
                    model.setData(list);
                    mElements.add(model);
                    return true;
                }
            }
        } else if (type.toLowerCase().equalsIgnoreCase("board_1")) {
            BoardBean1 data = (BoardBean1) model.getData();
            if (data != null) {
                List<BoardBean1.BoardBean1Data> boardBean1Data = data.getContent();
                if (boardBean1Data != null && boardBean1Data.size() > 0) {
                    model.setData(boardBean1Data);
                    mElements.add(model);
                }
                return true;
            }
        } else if (type.toLowerCase().equalsIgnoreCase("board_2")
                || type.toLowerCase().equalsIgnoreCase("board_3")) {
            BoardBean2 data = (BoardBean2) model.getData();
            if (data != null) {
                BoardBean2.BoardBean2Data boardBean1Data = data.getContent();
                // board_2 and board_3 hold a single content object instead of a list, and it is
                // stored as it is.
                model.setData(boardBean1Data);
                mElements.add(model);
                return true;
            }
        } else if (type.toLowerCase().equalsIgnoreCase("dynamic_1")
                || type.toLowerCase().equalsIgnoreCase("dynamic_2")
                || type.toLowerCase().equalsIgnoreCase("dynamic_3")
                || type.toLowerCase().equalsIgnoreCase("dynamic_4")
                || type.toLowerCase().equalsIgnoreCase("dynamic_vertical")) {
            // dynamic_4 always lays out two items per row. dynamic_vertical uses two only when no
            // count was given.
            if (type.toLowerCase().equalsIgnoreCase("dynamic_4")) {
                model.setLineItemCount("2");
            } else if (type.toLowerCase().equalsIgnoreCase("dynamic_vertical")) {
                if (TextUtils.isEmpty(model.getLineItemCount())) {
                    model.setLineItemCount("2");
                }
            }
            UserMediaInfoList data = (UserMediaInfoList) model.getData();
            if (data != null) {
                List<UserMediaInfo> boardBean1Data = data.getContent();
                if (boardBean1Data != null) {
                    model.setData(boardBean1Data);
                } else {
                    // A missing content list ends here with false and no rows. An empty list falls
                    // through to the false at the end.
                    return false;
                }
                if (boardBean1Data != null && boardBean1Data.size() > 0) {
                    // A title row goes above the items. Without a title, a non-scrolling dynamic_1
                    // gets a white gap of template_dynamic1_noscroll_gap instead.
                    if (!StringUtil.isNullorEmpty(model.getTitle())) {
                        mElements.add(TemplateUtil.createTitle(mContext, model));
                    } else {
                        if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("dynamic_1")
                                && !model.isCanScroll()) {
                            //无滚动DADONGIC_1类型添加空隙
                            mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext
                                    .getResources().getDimension(R.dimen.template_dynamic1_noscroll_gap), R.color.white));
                        }
                    }
                    model.setData(boardBean1Data);
                    // A scrolling widget stays one row. Otherwise the items are split into rows of
                    // getLineItemCountInt() each. Example: 5 items at 2 per row gives 2.5, rounded
                    // up to 3 rows starting at indices 0, 2 and 4.
                    if (model.isCanScroll()) {
                        mElements.add(model);
                    } else {
                        int col = model.getLineItemCountInt();
                        float n = (float) boardBean1Data.size() / col;
                        int row = (int) Math.ceil(n);
                        addData(row, 0, model);
                    }
                    return true;
                }
            }
        } else if (type.toLowerCase().equalsIgnoreCase("topic_1")) {
            TopicBean1 data = (TopicBean1) model.getData();
            if (data != null) {
                List<TopicBean1.TopicBean1Data> boardBean1Data = data.getContent();
                if (boardBean1Data != null && boardBean1Data.size() > 0) {
                    model.setData(boardBean1Data);
                    mElements.add(model);
                    return true;
                }
            }
        } else if (type.toLowerCase().equalsIgnoreCase("topic_2")) {
            TopicBean2 data = (TopicBean2) model.getData();
            if (data != null) {
                List<TopicBean2.TopicBean2Data> boardBean1Data = data.getContent();
                if (boardBean1Data != null && boardBean1Data.size() > 0) {
                    model.setData(boardBean1Data);
                    mElements.add(model);
                    return true;
                }
            }
        } else if (type.toLowerCase().equalsIgnoreCase("reversation_1")
                || type.toLowerCase().equalsIgnoreCase("reversation_2")
                || type.toLowerCase().equalsIgnoreCase("reversation_3")) {
            ReversationBean data = (ReversationBean) model.getData();
            if (data != null) {
                List<ReversationBean.ReversationBeanData> boardBean1Data = data.getContent();
                if (boardBean1Data != null && boardBean1Data.size() > 0) {
                    model.setData(boardBean1Data);
                    // One row per item, and each row's start index advances by the model's line
                    // item count.
                    addData(boardBean1Data.size(), 0, model);
                    return true;
                }
            }
        } else if (type.toLowerCase().equalsIgnoreCase("section_1")) {
            SectionBean data = (SectionBean) model.getData();
            if (data != null) {
                List<SectionBean.SectionBeanData> boardBean1Data = data.getContent();
                if (boardBean1Data != null && boardBean1Data.size() > 0) {
                    // Unlike dynamic_1, the white gap here is added when the section has no title
                    // and does scroll.
                    if (!StringUtil.isNullorEmpty(model.getTitle())) {
                        mElements.add(TemplateUtil.createTitle(mContext, model));
                    } else {
                        if (model.isCanScroll()) {
                            mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext
                                    .getResources().getDimension(R.dimen.template_dynamic1_noscroll_gap), R.color.white));
                        }
                    }
                    model.setData(boardBean1Data);
                    if (model.isCanScroll()) {
                        mElements.add(model);
                    } else {
                        // Rounds up by checking the remainder. Example: 7 items at 3 per row gives
                        // 7 / 3 = 2 with remainder 1, so 3 rows.
                        int row = 0;
                        int col = model.getLineItemCountInt();
                        row = boardBean1Data.size() / col;
                        if (boardBean1Data.size() % col != 0) {
                            row++;
                        }
                        addData(row, 0, model);
                    }
                    return true;
                }
            }
        } else if (type.toLowerCase().equalsIgnoreCase("search")) {
            // search is always added as one row but reports false, so reSetData puts no separator
            // after it.
            mElements.add(model);
        }
        // Unknown codes add no rows and return false here.
        return false;
    }

    /**
     * Appends row copies of the model, each pointing at where its slice starts. A spacer goes
     * between consecutive rows, and its height and color depend on the code. Example: a
     * non-scrolling dynamic_2 with 3 rows at 2 per row gives row(0), line, row(2), line, row(4).
     */
    private void addData(int row, int lastIndex, ElementModel model) {
        int col = model.getLineItemCountInt();
        if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("banner_2")
                && mElements != null
                && mElements.size() > 0
                && mElements.get(mElements.size() - 1).getTpCodeId().toLowerCase()
                .equalsIgnoreCase("empty")) {
            mElements.remove(mElements.size() - 1);
        }

        //设置二维数组的下标
        for (int j = 0; j < row; j++) {
            // Each row needs its own ElementModel to hold its start index. The data is set
            // explicitly on every clone to the model's content list.
            ElementModel elementModel = model.clone();
            elementModel.setData(model.getData());
            elementModel.setDataStartIndex(lastIndex);
            lastIndex += col;
            mElements.add(elementModel);
            // No spacer goes after the last row, because the separator between widgets comes from
            // reSetData.
            if (j != row - 1) {
                if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("dynamic_1")
                        && !model.isCanScroll()) {
                    //无滚动DADONGIC_1类型添加空隙
                    mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext.getResources()
                            .getDimension(R.dimen.template_dynamic1_noscroll_gap), R.color.white));
                } else if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("dynamic_4")
                        || model.getTpCodeId().toLowerCase().equalsIgnoreCase("dynamic_vertical")) {
                    mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext.getResources()
                                    .getDimension(R.dimen.template_empty_dynamic_between_in),
                            R.color.template_between_color));
                } else if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("dynamic_2")
                        || model.getTpCodeId().toLowerCase().equalsIgnoreCase("reversation_3")) {
                    mElements.add(TemplateUtil.createEmpty(mContext,
                            (int) mContext.getResources().getDimension(R.dimen.template_empty_line), R.color
                                    .template_between_color));
                } else if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("section_1")) {
                    mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext.getResources()
                            .getDimension(R.dimen.template_empty_between_in), R.color.white));
                } else {
                    mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext.getResources()
                            .getDimension(R.dimen.template_empty_between_in), R.color.template_between_color));
                }
            }
        }
        // A non-scrolling dynamic_1 also gets a white gap after its last row, matching the gap
        // added before its first row when it has no title.
        if (model.getTpCodeId().toLowerCase().equalsIgnoreCase("dynamic_1")
                && !model.isCanScroll()) {
            //无滚动DADONGIC_1类型添加空隙
            mElements.add(TemplateUtil.createEmpty(mContext, (int) mContext.getResources()
                    .getDimension(R.dimen.template_dynamic1_noscroll_gap), R.color.white));
        }
    }
}
