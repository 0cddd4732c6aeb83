package com.jalvazo.start.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 首页的一个模板页：页面 id、标题、布局（"WATERFALL" 为瀑布流）和模块列表。
 * 可 Parcel，作为页面 Fragment 的参数；模块的数据（ElementModel.data）不随 Parcel 传递。
 */
public class TemplateModel implements Parcelable {

    private int pageId;
    private String title;
    private String layout;
    private ArrayList<ElementModel> widgets;

    public TemplateModel() {
    }

    protected TemplateModel(Parcel in) {
        pageId = in.readInt();
        title = in.readString();
        layout = in.readString();
        widgets = in.createTypedArrayList(ElementModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageId);
        dest.writeString(title);
        dest.writeString(layout);
        dest.writeTypedList(widgets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateModel> CREATOR = new Creator<TemplateModel>() {
        @Override
        public TemplateModel createFromParcel(Parcel in) {
            return new TemplateModel(in);
        }

        @Override
        public TemplateModel[] newArray(int size) {
            return new TemplateModel[size];
        }
    };

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public ArrayList<ElementModel> getWidgets() {
        return widgets;
    }

    public void setWidgets(ArrayList<ElementModel> widgets) {
        this.widgets = widgets;
    }
}
