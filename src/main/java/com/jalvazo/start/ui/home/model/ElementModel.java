/*
 * Describes one module of a template-driven page. It holds an identifying code, display strings
 * such as the title, the description and a "more" link, layout hints, flags for scrolling and
 * media labels, and an untyped data payload. dataStartIndex and dataEndIndex mark where the
 * module's items sit in a larger combined list, and index gives its position. The object is passed
 * around as a Parcelable, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. The data payload is left out of the parcel, and clone copies only
 * some of the fields.
 */
package com.jalvazo.start.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvazo.start.R;

public class ElementModel implements Parcelable {

    /**
     * These are compile-time String constants, so their values are inlined into any class that
     * uses them, and a changed spelling reaches a class only after that class is recompiled.
     */
    public final static String TYPE_TITLEBAR = "titlebar";
    public final static String TYPE_SEARCH = "search";
    public final static String TYPE_BANNER1 = "banner_1";
    public final static String TYPE_BANNER2 = "banner_2";
    public final static String TYPE_SECTION1 = "section_1";
    public final static String TYPE_DYNAMIC1 = "dynamic_1";
    public final static String TYPE_DYNAMIC2 = "dynamic_2";
    public final static String TYPE_DYNAMIC3 = "dynamic_3";
    public final static String TYPE_DYNAMIC4 = "dynamic_4";
    public final static String TYPE_TOPIC1 = "topic_1";
    public final static String TYPE_TOPIC2 = "topic_2";
    public final static String TYPE_BOARD1 = "board_1";
    public final static String TYPE_BOARD2 = "board_2";
    public final static String TYPE_BOARD3 = "board_3";
    public final static String TYPE_REVERSATION1 = "reversation_1";
    public final static String TYPE_REVERSATION2 = "reversation_2";
    public final static String TYPE_REVERSATION3 = "reversation_3";
    public static final String TYPE_MORE = "more";
    public static final String TYPE_VERTICAL = "dynamic_vertical";
    public static final String TYPE_WATERFALL = "dynamic_waterfall";
    public static final String TYPE_EMPTY = "empty";

    private String tpCodeId;//模块标识
    private String dsCodeName;
    private String url;
    private String title;
    private String moreName;
    private String moreHref;
    /**
     * Both layout hints are stored as strings. Only lineItemCount has a numeric reader,
     * getLineItemCountInt.
     */
    private String itemSize;
    private String lineItemCount;
    private String desc;
    private String titleHref;
    private int hasBottomMsg;
    private boolean canScroll;
    private boolean showMediaTag;
    private boolean showMediaTime;
    /**
     * Untyped payload that callers must cast on read. It is not written to the Parcel, and clone
     * shares this same reference instead of copying it.
     */
    private Object data;
    /**
     * Travels through parcels while data does not, so after unparceling this can be true while
     * getData returns null.
     */
    private boolean isDatainit = false;
    // 该模块的数据在总数据中的起始位置
    private int dataStartIndex;
    // 该模块的数据在总数据中的结束位置
    private int dataEndIndex;
    private int index; // 从0开始

    private int emptyHeight = 0;
    /**
     * Holds a color resource id, not a color value, so it must be resolved through resources
     * before use.
     */
    private int emptyColor = R.color.color_f2;

    public ElementModel() {
    }

    /**
     * Reads the same 20 values in the same order and types that writeToParcel writes. A mismatch
     * shifts every later read. data is never read, so it starts as null.
     */
    protected ElementModel(Parcel in) {
        tpCodeId = in.readString();
        dsCodeName = in.readString();
        url = in.readString();
        title = in.readString();
        moreName = in.readString();
        moreHref = in.readString();
        itemSize = in.readString();
        lineItemCount = in.readString();
        desc = in.readString();
        titleHref = in.readString();
        hasBottomMsg = in.readInt();
        // Each boolean arrives as a byte, and any nonzero byte reads as true.
        canScroll = in.readByte() != 0;
        showMediaTag = in.readByte() != 0;
        showMediaTime = in.readByte() != 0;
        dataStartIndex = in.readInt();
        dataEndIndex = in.readInt();
        index = in.readInt();
        isDatainit = in.readByte() != 0;
        emptyHeight = in.readInt();
        emptyColor = in.readInt();
    }

    public int getEmptyHeight() {
        return emptyHeight;
    }

    public void setEmptyHeight(int emptyHeight) {
        this.emptyHeight = emptyHeight;
    }

    public int getEmptyColor() {
        return emptyColor;
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public String getDsCodeName() {
        return dsCodeName;
    }

    public void setDsCodeName(String dsCodeName) {
        this.dsCodeName = dsCodeName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isDatainit() {
        return isDatainit;
    }

    public void setDatainit(boolean datainit) {
        isDatainit = datainit;
    }

    public boolean isShowMediaTag() {
        return showMediaTag;
    }

    public void setShowMediaTag(boolean showMediaTag) {
        this.showMediaTag = showMediaTag;
    }

    public boolean isShowMediaTime() {
        return showMediaTime;
    }

    public void setShowMediaTime(boolean showMediaTime) {
        this.showMediaTime = showMediaTime;
    }

    /**
     * Builds a fresh instance through the setters instead of Object.clone. It copies data by
     * reference, the index range, the strings and the flags. dsCodeName, moreName, index,
     * isDatainit, emptyHeight and emptyColor are left at their defaults, with emptyColor back at
     * R.color.color_f2.
     */
    public ElementModel clone() {

        ElementModel elementModel = new ElementModel();
        elementModel.setData(data);
        elementModel.setDataEndIndex(dataEndIndex);
        elementModel.setDataStartIndex(dataStartIndex);
        elementModel.setUrl(url);
        elementModel.setDesc(desc);
        elementModel.setItemSize(itemSize);
        elementModel.setLineItemCount(lineItemCount);
        elementModel.setTitleHref(titleHref);
        elementModel.setMoreHref(moreHref);
        elementModel.setTpCodeId(tpCodeId);
        elementModel.setTitle(title);
        elementModel.setCanScroll(canScroll);
        elementModel.setHasBottomMsg(hasBottomMsg);
        elementModel.setShowMediaTag(showMediaTag);
        elementModel.setShowMediaTime(showMediaTime);
        return elementModel;
    }

    public int getHasBottomMsg() {
        return hasBottomMsg;
    }

    public void setHasBottomMsg(int hasBottomMsg) {
        this.hasBottomMsg = hasBottomMsg;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLineItemCount() {
        return lineItemCount;
    }

    public int getLineItemCountInt() {
        // A null lineItemCount yields 1. Otherwise the string is parsed, so "3" returns 3, and a
        // non-numeric value such as "three" throws NumberFormatException.
        int itemCount = lineItemCount != null ? Integer.parseInt(lineItemCount) : 1;
        return itemCount;
    }

    public void setLineItemCount(String lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    public String getMoreName() {
        return moreName;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
    }

    public String getMoreHref() {
        return moreHref;
    }

    public void setMoreHref(String moreHref) {
        this.moreHref = moreHref;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitleHref() {
        return titleHref;
    }

    public void setTitleHref(String titleHref) {
        this.titleHref = titleHref;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDataStartIndex() {
        return dataStartIndex;
    }

    public void setDataStartIndex(int dataStartIndex) {
        this.dataStartIndex = dataStartIndex;
    }

    public int getDataEndIndex() {
        return dataEndIndex;
    }

    public void setDataEndIndex(int dataEndIndex) {
        this.dataEndIndex = dataEndIndex;
    }

    public String getTpCodeId() {
        return tpCodeId;
    }

    public void setTpCodeId(String tpCodeId) {
        this.tpCodeId = tpCodeId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tpCodeId);
        dest.writeString(dsCodeName);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(moreName);
        dest.writeString(moreHref);
        dest.writeString(itemSize);
        dest.writeString(lineItemCount);
        dest.writeString(desc);
        dest.writeString(titleHref);
        dest.writeInt(hasBottomMsg);
        dest.writeByte((byte) (canScroll ? 1 : 0));
        dest.writeByte((byte) (showMediaTag ? 1 : 0));
        dest.writeByte((byte) (showMediaTime ? 1 : 0));
        dest.writeInt(dataStartIndex);
        dest.writeInt(dataEndIndex);
        dest.writeInt(index);
        dest.writeByte((byte) (isDatainit ? 1 : 0));
        dest.writeInt(emptyHeight);
        dest.writeInt(emptyColor);
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR to rebuild instances, and
     * createFromParcel hands off to the Parcel constructor.
     */
    public static final Parcelable.Creator<ElementModel> CREATOR = new Parcelable.Creator<ElementModel>() {

        @Override
        public ElementModel createFromParcel(Parcel source) {
            return new ElementModel(source);
        }

        @Override
        public ElementModel[] newArray(int size) {
            return new ElementModel[size];
        }
    };

}
