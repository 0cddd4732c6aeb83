/*
 * Builds a vertical stack of text rows, one per media entry, from a window of the element's list.
 * initUI clears the stack and inflates a fresh row for each entry in that window. Tapping a row
 * opens its link through SchemeManager and reports a template statistic.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemMedialineBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

/* 文字行媒体模板（dynamic_2）：每条媒体一行，显示类型图标、标题和数量 */
public class DynamicView2 extends BaseView {

    private LinearLayout mRootLayout;

    public DynamicView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View initView() {
        mRootLayout = new LinearLayout(getContext());
        mRootLayout.setOrientation(LinearLayout.VERTICAL);
        mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        return mRootLayout;
    }

    @Override
    public void initUI(ElementModel element) {
        if (!isData(element)) {
            return;
        }
        // The old rows are cleared first, so calling initUI again replaces the rows instead of
        // appending to them.
        mRootLayout.removeAllViews();
        List<UserMediaInfo> list = (List<UserMediaInfo>) element.getData();
        // A count of zero or less is raised to 1, so a valid start index always yields at least
        // one row.
        int count = Math.max(1, element.getLineItemCountInt());
        // The loop stops at whichever comes first, the end of the list or start plus count. For
        // example, start 2, count 3 and a list of 4 entries give i = 2 and 3, which is two rows. A
        // start at or past the list size gives no rows.
        for (int i = element.getDataStartIndex(); i < list.size() && i < element.getDataStartIndex() + count; i++) {
            final UserMediaInfo bean = list.get(i);
            TemplateItemMedialineBinding binding = TemplateItemMedialineBinding.inflate(LayoutInflater.from(getContext()), mRootLayout, false);
            binding.setUserMediaInfo(bean);
            // The lambda captures this row's bean. It jumps to the href after interceptLiveHref
            // has processed it, then reports the element title, or the tpCodeId when the title is
            // null or empty.
            binding.getRoot().setOnClickListener(view -> {
                SchemeManager.getInstance().jumpToActivity(getContext(), ToolsUtil.interceptLiveHref(bean), true);
                // 上报模板统计
                TemplateStat.reportTemplate(getContext(), StringUtil.isNullorEmpty(element.getTitle())
                        ? element.getTpCodeId() : element.getTitle(), bean.getHref());
            });
            mRootLayout.addView(binding.getRoot());
        }
    }

    @Override
    public boolean isData(ElementModel element) {
        return element != null && element.getData() instanceof List;
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
