/*
 * Translates template codes from the server into integer view types, builds the matching view
 * object for a type, and parses a template's JSON payload into its model class. The three mappings
 * are kept apart: TYPES maps codes to the int constants, getView switches on those ints, and
 * getData compares the codes again as strings. They do not cover the same codes.
 * "dynamic_waterfall" is parsed by getData but has no entry in TYPES, while "titlebar", "empty",
 * "more" and "search" have types but getData leaves their data as the raw string. All state is the
 * static TYPES table, filled once when the class loads.
 */
package com.jalvazo.start.ui.home.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.jalvazo.start.ui.home.model.Banner;
import com.jalvazo.start.ui.home.model.BoardBean1;
import com.jalvazo.start.ui.home.model.BoardBean2;
import com.jalvazo.start.ui.home.model.ReversationBean;
import com.jalvazo.start.ui.home.model.SectionBean;
import com.jalvazo.start.ui.home.model.TopicBean1;
import com.jalvazo.start.ui.home.model.TopicBean2;
import com.jalvazo.start.ui.home.model.UserMediaInfoList;
import com.jalvazo.start.ui.home.viewmodel.BannerView;
import com.jalvazo.start.ui.home.viewmodel.BannerView2;
import com.jalvazo.start.ui.home.viewmodel.BoardNView;
import com.jalvazo.start.ui.home.viewmodel.BoardScrollView;
import com.jalvazo.start.ui.home.viewmodel.BoardView1;
import com.jalvazo.start.ui.home.viewmodel.DefaultView;
import com.jalvazo.start.ui.home.viewmodel.DynamicN2View;
import com.jalvazo.start.ui.home.viewmodel.DynamicNView;
import com.jalvazo.start.ui.home.viewmodel.DynamicScrollView;
import com.jalvazo.start.ui.home.viewmodel.DynamicView2;
import com.jalvazo.start.ui.home.viewmodel.EmptyView;
import com.jalvazo.start.ui.home.viewmodel.ItemLiveView;
import com.jalvazo.start.ui.home.viewmodel.SearchView;
import com.jalvazo.start.ui.home.viewmodel.SectionNView;
import com.jalvazo.start.ui.home.viewmodel.SectionScrollView;
import com.jalvazo.start.ui.home.viewmodel.SubscribeOneView;
import com.jalvazo.start.ui.home.viewmodel.SubscribeThreeView;
import com.jalvazo.start.ui.home.viewmodel.SubscribeTwoView;
import com.jalvazo.start.ui.home.viewmodel.TitleView;
import com.jalvazo.start.ui.home.viewmodel.TopicTextView1;
import com.jalvazo.start.ui.home.viewmodel.TopicTextView2;
import com.jalvazo.start.ui.home.viewmodel.VerticalMediaNView;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class TemplateFactory {

    /**
     * Type ids run from 0 to 20 without gaps. DEFAULT has no code in TYPES and is reached only
     * when a type is passed in directly.
     */
    public static final int DEFAULT = 0;
    public static final int BANNER1 = 1;
    public static final int BANNER2 = 2;
    public static final int BOARD1 = 3;
    public static final int BOARD2 = 4;
    public static final int BOARD3 = 5;
    public static final int DYNAMIC1 = 6;
    public static final int DYNAMIC2 = 7;
    public static final int DYNAMIC3 = 8;
    public static final int DYNAMIC4 = 9;
    public static final int TOPIC1 = 10;
    public static final int TOPIC2 = 11;
    public static final int SECTION1 = 12;
    public static final int REVERSATION1 = 13;
    public static final int REVERSATION2 = 14;
    public static final int REVERSATION3 = 15;
    public static final int EMPTY = 16;
    public static final int TITLEBAR = 17;
    public static final int MORE = 18;
    public static final int SEARCH = 19;
    public static final int VERTICAL = 20;

    /**
     * Keys are lower-case codes and HashMap lookup is case-sensitive, so "Banner_1" finds no type
     * here even though getData matches it ignoring case.
     */
    private static final Map<String, Integer> TYPES = new HashMap<>();

    static {
        TYPES.put("banner_1", BANNER1);
        TYPES.put("banner_2", BANNER2);
        TYPES.put("board_1", BOARD1);
        TYPES.put("board_2", BOARD2);
        TYPES.put("board_3", BOARD3);
        TYPES.put("dynamic_1", DYNAMIC1);
        TYPES.put("dynamic_2", DYNAMIC2);
        TYPES.put("dynamic_3", DYNAMIC3);
        TYPES.put("dynamic_4", DYNAMIC4);
        TYPES.put("topic_1", TOPIC1);
        TYPES.put("topic_2", TOPIC2);
        TYPES.put("section_1", SECTION1);
        TYPES.put("reversation_1", REVERSATION1);
        TYPES.put("reversation_2", REVERSATION2);
        TYPES.put("reversation_3", REVERSATION3);
        TYPES.put("titlebar", TITLEBAR);
        TYPES.put("empty", EMPTY);
        TYPES.put("more", MORE);
        TYPES.put("search", SEARCH);
        TYPES.put("dynamic_vertical", VERTICAL);
    }

    /**
     * Every other member is static and the class has no instance fields, so the returned object
     * carries no state of its own.
     */
    public static TemplateFactory newInstance() {
        return new TemplateFactory();
    }

    /**
     * Builds a new view object on each call. For DYNAMIC1 and SECTION1, isScroll chooses between a
     * scrolling and a fixed layout; for every other type the flag is ignored.
     */
    public static TemplateInterface getView(int type, boolean isScroll, Context context, ViewGroup parent) {
        TemplateInterface templateInterface = null;
        switch (type) {
            // Reached for DEFAULT and for any int not listed below, such as 21 or -1, so an
            // unknown type still gets a view.
            default:
                templateInterface = new DefaultView(context, parent);
                break;
            case BANNER1:
                templateInterface = new BannerView(context, parent);
                break;
            case BANNER2:
                templateInterface = new BannerView2(context, parent);
                break;
            case BOARD1:
                templateInterface = new BoardView1(context, parent);
                break;
            case BOARD2:
                templateInterface = new BoardScrollView(context, parent);
                break;
            case BOARD3:
                templateInterface = new BoardNView(context, parent);
                break;
            case DYNAMIC1:
                // A true isScroll gives the scrolling variant here. SECTION1 below tests the flag
                // the other way round but makes the same choice.
                if (isScroll) {
                    templateInterface = new DynamicScrollView(context, parent);
                } else {
                    templateInterface = new DynamicNView(context, parent);
                }
                break;
            case DYNAMIC2:
                templateInterface = new DynamicView2(context, parent);
                break;
            case DYNAMIC3:
                templateInterface = new ItemLiveView(context, parent);
                break;
            case DYNAMIC4:
                templateInterface = new DynamicN2View(context, parent);
                break;
            case TOPIC1:
                templateInterface = new TopicTextView1(context, parent);
                break;
            case TOPIC2:
                templateInterface = new TopicTextView2(context, parent);
                break;
            case SECTION1:
                if (!isScroll) {
                    templateInterface = new SectionNView(context, parent);
                } else {
                    templateInterface = new SectionScrollView(context, parent);
                }
                break;
            case REVERSATION1:
                templateInterface = new SubscribeOneView(context, parent);
                break;
            case REVERSATION2:
                templateInterface = new SubscribeTwoView(context, parent);
                break;
            case REVERSATION3:
                templateInterface = new SubscribeThreeView(context, parent);
                break;
            case EMPTY:
                templateInterface = new EmptyView(context, parent);
                break;
            case TITLEBAR:
                templateInterface = new TitleView(context, parent);
                break;
            // MORE leaves templateInterface null, so this type returns null and callers must check
            // for it.
            case MORE:
                //not implement
                break;
            case SEARCH:
                templateInterface = new SearchView(context, parent);
                break;
            case VERTICAL:
                templateInterface = new VerticalMediaNView(context, parent);
                break;
        }
        return templateInterface;
    }

    /**
     * The result is either a parsed model object or the data string itself, so callers must check
     * its type. A null or empty code or payload returns data as given, so null in gives null out.
     * Codes are matched ignoring case, so "BANNER_1" parses the same as "banner_1".
     */
    public static Object getData(String tpCodeId, String data) {
        if (StringUtil.isNullorEmpty(tpCodeId) || StringUtil.isNullorEmpty(data)) {
            return data;
        }

        // Starting from the raw string means any code not matched below, such as "search" or
        // "titlebar", returns the JSON text unparsed.
        Object obj = data;
        if ("banner_1".equalsIgnoreCase(tpCodeId)) {
            // IgnoreNotMatch makes fastjson skip JSON fields that have no matching property in the
            // target class instead of failing on them. Malformed JSON still makes parseObject
            // throw, and nothing here catches it.
            obj = JSON.parseObject(data, Banner.class, Feature.IgnoreNotMatch);
        } else if ("banner_2".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, Banner.class, Feature.IgnoreNotMatch);
        } else if ("board_1".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, BoardBean1.class, Feature.IgnoreNotMatch);
        } else if ("board_2".equalsIgnoreCase(tpCodeId)) {
            // Codes in one family share a model: both banners give Banner, board_2 and board_3
            // give BoardBean2, every dynamic code gives UserMediaInfoList, and the three
            // reversation codes give ReversationBean.
            obj = JSON.parseObject(data, BoardBean2.class, Feature.IgnoreNotMatch);
        } else if ("board_3".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, BoardBean2.class, Feature.IgnoreNotMatch);
        } else if ("dynamic_1".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, UserMediaInfoList.class, Feature.IgnoreNotMatch);
        } else if ("dynamic_2".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, UserMediaInfoList.class, Feature.IgnoreNotMatch);
        } else if ("dynamic_3".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, UserMediaInfoList.class, Feature.IgnoreNotMatch);
        } else if ("dynamic_4".equalsIgnoreCase(tpCodeId) || "dynamic_vertical".equalsIgnoreCase(tpCodeId)
                || "dynamic_waterfall".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, UserMediaInfoList.class, Feature.IgnoreNotMatch);
        } else if ("topic_1".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, TopicBean1.class, Feature.IgnoreNotMatch);
        } else if ("topic_2".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, TopicBean2.class, Feature.IgnoreNotMatch);
        } else if ("section_1".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, SectionBean.class, Feature.IgnoreNotMatch);
        } else if ("reversation_1".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, ReversationBean.class, Feature.IgnoreNotMatch);
        } else if ("reversation_2".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, ReversationBean.class, Feature.IgnoreNotMatch);
        } else if ("reversation_3".equalsIgnoreCase(tpCodeId)) {
            obj = JSON.parseObject(data, ReversationBean.class, Feature.IgnoreNotMatch);
        }

        return obj;
    }

    /**
     * Returns the shared map itself, not a copy, so anything a caller puts or removes here changes
     * lookups for every other caller.
     */
    public static Map<String, Integer> getTemplateTypes() {
        return TYPES;
    }
}
