package com.jalvazo.start.util;

import android.content.Context;
import android.widget.Button;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.ReversationBean;
import com.thinkdit.lib.util.L;

/**
 * 首页模板辅助方法
 */
public class TemplateUtil {

    private static final String TAG = "TemplateUtil";

    /**
     * A spacer row: heightPx pixels high, filled with the colour resource colorRes.
     */
    public static ElementModel createEmpty(Context context, int heightPx, int colorRes) {
        ElementModel elementModel = new ElementModel();
        elementModel.setTpCodeId(ElementModel.TYPE_EMPTY);
        elementModel.setEmptyHeight(heightPx);
        elementModel.setEmptyColor(colorRes);
        return elementModel;
    }

    /**
     * The title row shown above a widget, with the widget's title and its "more" link.
     */
    public static ElementModel createTitle(Context context, ElementModel model) {
        ElementModel elementModel = new ElementModel();
        elementModel.setTpCodeId(ElementModel.TYPE_TITLEBAR);
        elementModel.setTitle(model.getTitle());
        elementModel.setTitleHref(model.getTitleHref());
        elementModel.setMoreName(model.getMoreName());
        elementModel.setMoreHref(model.getMoreHref());
        return elementModel;
    }

    /**
     * Remind button of the reservation cards (styles 1 and 3).
     */
    public static void setReversationButton(ReversationBean.ReversationBeanData value, Button button, Context context) {
        bindRemindButton(context, value, button);
    }

    /**
     * Remind button of the style 2 card; same rule as setReversationButton.
     */
    public static void setReversation2Button(Context context, ReversationBean.ReversationBeanData value, Button button) {
        bindRemindButton(context, value, button);
    }

    /**
     * Before the start time the button puts a reminder in the calendar and is then shown
     * selected. From the start time on it is disabled, since the card itself opens the live.
     */
    private static void bindRemindButton(Context context, ReversationBean.ReversationBeanData value, Button button) {
        // String.valueOf reads the start time whether the bean holds it as text or as a number.
        String time = String.valueOf(value.getStartTime());
        long startTime;
        try {
            startTime = Long.parseLong(time);
        } catch (Exception e) {
            L.e(TAG, "startTime " + time, e);
            startTime = 0;
        }
        boolean started = startTime <= System.currentTimeMillis();
        button.setEnabled(!started);
        button.setSelected(false);
        if (started) {
            button.setOnClickListener(null);
            return;
        }
        button.setOnClickListener(v -> {
            String nickname = value.getAnchorInfo() != null ? value.getAnchorInfo().getNickname() : "";
            ToolsUtil.setTrailerRemind(context, time, value.getTitle(),
                    context.getString(R.string.trailer_anchor_nickname, nickname));
            v.setSelected(true);
        });
    }
}
