/*
 * Requests hot topics or keyword search results through BasePresenter's get and hands the parsed
 * lists to an ITopicListener. asyncExecute parses a response into a TopicInfo list. onSucceed then
 * casts that model and forwards it, while onFailure toasts the server message and reports the
 * failure. The two requests are told apart only by whether the method string contains one of the
 * two paths. Static helpers also split a '#topic#' marker out of message text.
 */
package com.jalvazo.start.ui.topic.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.ui.topic.model.TopicInfo;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.MyProgressDialog;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TopicPresenter extends BasePresenter {

    private final String URL_HOT_TOPIC = "/topic/hot-topic";
    private final String URL_TOPIC_SEARCH_KEY_WORDS = "/topic/search-by-keywords";

    private Context mContext;
    private ITopicListener iTopicListener;
    /**
     * Shared by every caller of getMessage: each call overwrites and returns this same array, so a
     * caller must read both entries before the next call.
     */
    private static String[] titles = new String[2];

    private MyProgressDialog mMyProgressDialog;

    public TopicPresenter(Context context, ITopicListener iTopicListener) {
        mContext = context;
        this.iTopicListener = iTopicListener;
        mMyProgressDialog = new MyProgressDialog(context);
    }

    public void getHotTopic() {
        // Only the hot-topic request shows the dialog. A success or failure of either path
        // dismisses it.
        mMyProgressDialog.show();
        get(getUrl(URL_HOT_TOPIC), null, mContext);
    }

    public void serchTopic(String s) {
        Map<String, Object> param = new HashMap<>();
        param.put("keywords", s);
        get(getUrl(URL_TOPIC_SEARCH_KEY_WORDS), param, mContext);
    }

    @Override
    public void onSucceed(String method, ResultModel data) throws JSONException, RemoteException {
        super.onSucceed(method, data);
        List<TopicInfo> topics = (List<TopicInfo>) data.getDataModel();
        if (method.contains(URL_HOT_TOPIC) || method.contains(URL_TOPIC_SEARCH_KEY_WORDS)) {
            mMyProgressDialog.dismiss();
            iTopicListener.onTopicSuccess(topics);
        }
    }

    @Override
    public Object asyncExecute(String method, ResultModel data) {
        Object result = null;
        if (method.contains(URL_HOT_TOPIC) || method.contains(URL_TOPIC_SEARCH_KEY_WORDS)) {
            // For any other method the result stays null.
            result = JSON.parseArray(data.getData(), TopicInfo.class);
        }
        return result;
    }

    @Override
    public void onFailure(String method, ResultModel resultModel) {
        super.onFailure(method, resultModel);
        Toast.makeText(mContext, resultModel.getMessage(), 1).show();
        if (method.contains(URL_HOT_TOPIC) || method.contains(URL_TOPIC_SEARCH_KEY_WORDS)) {
            mMyProgressDialog.dismiss();
            iTopicListener.onTopicFailed();
        }
    }

    /**
     * Returns the leading "#name#" only when the content starts with '#' and the enclosed text is
     * not blank. "#cats# hi" gives "#cats#", while "##x" (second '#' at index 0) and "# #" (blank
     * name) give null.
     */
    public static String getTopicStr(String content) {
        if (content != null && content.length() > 2) {
            if (content.startsWith("#")) {
                String tmp1 = content.substring(1);
                int nextIndex = tmp1.indexOf("#");
                if (nextIndex > 0) {
                    String tmp2 = tmp1.substring(0, nextIndex);
                    if (tmp2.trim().length() > 0) {
                        return "#" + tmp2 + "#";
                    }
                }
            }
        }
        return null;
    }

    /**
     * Splits at the first pair of '#' marks, and any text before the first '#' is dropped. "hi
     * #cats# there" gives ["#cats#", " there"], "#cats" with no closing mark gives ["", "#cats"],
     * and null or empty gives ["", ""].
     */
    public static String[] getMessage(String content) {
        if (!StringUtil.isNullorEmpty(content)) {
            int index = content.indexOf("#");
            if (index != -1) {
                int endIndex = content.indexOf("#", index + 1);
                if (endIndex != -1) {
                    titles[0] = content.substring(index, endIndex + 1);
                    titles[1] = content.substring(endIndex + 1);
                } else {
                    titles[0] = "";
                    titles[1] = content;
                }
            } else {
                titles[0] = "";
                titles[1] = content;
            }
        } else {
            titles[0] = "";
            titles[1] = "";
        }
        return titles;
    }

    public interface ITopicListener {
        void onTopicSuccess(List<TopicInfo> list);

        void onTopicFailed();
    }
}
