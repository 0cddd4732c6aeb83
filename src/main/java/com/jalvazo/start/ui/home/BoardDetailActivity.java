/*
 * Shows ranking boards as swipeable tabs and can open on a requested tab. onCreate binds the
 * layout, installs an empty adapter, asks the presenter for the board list and reports entering
 * the list. The presenter answers through onBoardListResult, which picks the tab whose type
 * matches the ARG_TYPE extra and fills the pager. Pause, resume and destroy are passed on to the
 * adapter, and pause and resume are reported as a RANKING_LIST page event. The help icon opens a
 * popup that is built once and reused.
 */
package com.jalvazo.start.ui.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityBoarddetailBinding;
import com.jalvazo.start.stat.ListStat;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.adapter.BoardListAdapter;
import com.jalvazo.start.ui.home.model.BoardTabBean;
import com.jalvazo.start.ui.home.presenter.BoardDetailPresenter;
import com.thinkdit.lib.util.StringUtil;

import java.util.List;

public class BoardDetailActivity extends BaseActivity implements BoardDetailPresenter.OnBoardListCallback, View.OnClickListener{

    public static final String ARG_TYPE = "type";
    public static final String ARG_URL = "url";

    private ActivityBoarddetailBinding mActivityBinding;
    private BoardDetailPresenter mBoardDetailPresenter;

    private BoardListAdapter mAdapter;

    private BoardHelperWindow mBoardHelperWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_boarddetail);
        // initView runs before the request so that mAdapter exists when onBoardListResult uses it.
        initView();
        mBoardDetailPresenter = new BoardDetailPresenter(this, this);
        mBoardDetailPresenter.requestBoardList();
        ListStat.reportListEnter(this);
    }

    private void initView() {
        mActivityBinding.ivTitleBarBack.setOnClickListener(this);
        mActivityBinding.ivTitleBarHelp.setOnClickListener(this);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        mActivityBinding.viewpagerMainTab.setOffscreenPageLimit(2);
        mActivityBinding.viewpagerMainTab.setAdapter(mAdapter = new BoardListAdapter());
    }

    @Override
    public void onBoardListResult(List<BoardTabBean> list)
    {
        // A null or empty list leaves the pager with the empty adapter set in initView.
        if (list != null && list.size() > 0) {
            String type = getIntent().getStringExtra(ARG_TYPE);
            String url = getIntent().getStringExtra(ARG_URL);
            // Example: tab types [a, b, c] with extra type "b" give gotoIndex 1; a missing type or
            // no match stays at 0, and break keeps the first match when types repeat.
            int gotoIndex = 0;
            if (!StringUtil.isNullorEmpty(type)) {
                for (int i = 0; i < list.size(); i++) {
                    BoardTabBean boardTabBean = list.get(i);
                    if (type.equals(boardTabBean.getTabType())) {
                        gotoIndex = i;
                        if (!StringUtil.isNullorEmpty(url)) {
                            // The url extra overrides only the matched tab's default link, and
                            // only when a type matched.
                            boardTabBean.setTabDefaultHerf(url);
                        }
                        break;
                    }
                }
            }

            // The data is set before setCurrentItem so that gotoIndex falls within the adapter's
            // page count.
            mAdapter.setDataList(list);
			mActivityBinding.viewpagertab.setViewPager(mActivityBinding.viewpagerMainTab);
			mActivityBinding.viewpagerMainTab.setCurrentItem(gotoIndex);
		}
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onPause();
        }
        PageStat.reportPageEvent(this, PageStat.PageType.RANKING_LIST, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.onResume();
        }
        PageStat.reportPageEvent(this, PageStat.PageType.RANKING_LIST, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		if (mAdapter != null) {
			mAdapter.onDestroy();
		}
    }

    @Override
    public void onClick(View v) {
        if (v == mActivityBinding.ivTitleBarBack) {
            finish();
        } else if (v == mActivityBinding.ivTitleBarHelp) {
            if(mBoardHelperWindow == null) {
                // Created on the first help click only; later clicks reuse the same window.
                mBoardHelperWindow = new BoardHelperWindow(this);
            }
            mBoardHelperWindow.show(mActivityBinding.ivTitleBarHelp);
        }
    }
}
