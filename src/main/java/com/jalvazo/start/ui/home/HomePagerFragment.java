/*
 * A home tab that shows a pull-to-refresh list of template widgets loaded through
 * HomePagerTemplatePresenter, with further pages fetched through ListviewLoadMoreHelper. The
 * position and template come from the arguments, and the view binding is kept and reused across
 * view recreation, so the list setup and the first request run only once. Presenter callbacks put
 * results into HomeListApdater and close the refresh or load-more state. Only the page at position
 * 0 has a MsgPresenter; its recent live message is shown as a fading banner that hides after 5
 * seconds, on pause, when the page leaves view, or when its close button is clicked. Visibility
 * changes also report paired start and end page stats for the follow and recommend tabs.
 */
package com.jalvazo.start.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.FragmentHomePagerItemBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.PageStat;
import com.jalvazo.start.ui.home.adapter.HomeListApdater;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TemplateModel;
import com.jalvazo.start.ui.home.presenter.HomePagerTemplatePresenter;
import com.jalvazo.start.ui.user.model.Message;
import com.jalvazo.start.ui.user.presenter.MsgPresenter;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.recyclerview.ImageAutoLoadScrollListener2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomePagerFragment extends TemplateBaseFragment
        implements HomePagerTemplatePresenter.IHomeTemplateDataListener, ListviewLoadMoreHelper.ILoadMoreListListener,
        MsgPresenter.OnRecentLiveMsgCallback, View.OnClickListener {

    public static final String ARG_PARAM = "param";
    public static final String ARG_PARAM1 = "param1";
    private FragmentHomePagerItemBinding mFragmentHomePagerItemBinding;
    /**
     * When this is 0, onCreate creates a MsgPresenter; every other page keeps mMsgPresenter null,
     * so the null checks skip the banner.
     */
    private int mPosition;
    private TemplateModel mTemplate;
    private HomeListApdater mHomeListApdater;
    private HomePagerTemplatePresenter mPagerPresenter;
    private ListviewLoadMoreHelper mLoadMoreHelper;
    private MsgPresenter mMsgPresenter;
    /**
     * Holds the last message that arrived while the page was visible; both the banner and the
     * banner click read it.
     */
    private Message mMessage;
    /**
     * Together with mRunnable this runs the delayed hideMsg that showMsg schedules.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * A result with this code and RESULT_OK scrolls the list to the top and refreshes it.
     */
    public static final int REQUEST_CODE_REFRESH = 121;
    /**
     * Set after a start event is reported and cleared after the end event, so an end is never sent
     * without a matching start.
     */
    private boolean mHasReportStartPage = false;

    public static HomePagerFragment newInstance(int param, TemplateModel param1) {
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        args.putParcelable(ARG_PARAM1, param1);
        HomePagerFragment fragment = new HomePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomePagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_PARAM);
            mTemplate = getArguments().getParcelable(ARG_PARAM1);
        }
        mPagerPresenter = new HomePagerTemplatePresenter(getActivity(), this,false);
        if (mPosition == 0) {
            mMsgPresenter = new MsgPresenter(getActivity());
            mMsgPresenter.setOnRecentLiveMsgCallback(this);
        }
        mHandler = new Handler();
        mRunnable = () ->
                hideMsg();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view can have only one parent, so the kept root is detached from its old container
        // before it is returned again. Reusing it keeps the adapter, the scroll position and the
        // loaded data.
        if (null != mFragmentHomePagerItemBinding && null != mFragmentHomePagerItemBinding.getRoot()) {
            ViewGroup parent = (ViewGroup) mFragmentHomePagerItemBinding.getRoot().getParent();
            if (null != parent) {
                parent.removeView(mFragmentHomePagerItemBinding.getRoot());
            }
        } else {
            mFragmentHomePagerItemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_pager_item, container, false);

            mHomeListApdater = new HomeListApdater(getActivity());
            mFragmentHomePagerItemBinding.lvRotateHeader.setAdapter(mHomeListApdater);
            mFragmentHomePagerItemBinding.llHomePagerMsg.setOnClickListener(this);
            mFragmentHomePagerItemBinding.ivHomePagerMsgClose.setOnClickListener(this);
            initPrtView();
            // With a null template no request is sent, so the list stays empty.
            setTemplate(mTemplate);
        }
        return mFragmentHomePagerItemBinding.getRoot();
    }

    private void setTemplate(TemplateModel model) {
        mTemplate = model;
        if (mTemplate != null) {
            mPagerPresenter.setTemplateMode(mTemplate);
            mPagerPresenter.requestHomeTemplateData();
        }
    }

    private void initPrtView() {
        mFragmentHomePagerItemBinding.listViewFrameRotateHeader.disableWhenHorizontalMove(true);
        mFragmentHomePagerItemBinding.listViewFrameRotateHeader.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Asks again for the template by page id; the reply arrives in
                // onHomeTemplateItemModel, which reloads the first page. mTemplate must not be
                // null here.
                mPagerPresenter.requestHomeTemplateMode(mTemplate.getPageId());
            }
        });

        // The helper watches the list and calls onLoadMore when more rows are needed; the scroll
        // listener is handed to it for image loading.
        mLoadMoreHelper = new ListviewLoadMoreHelper(mFragmentHomePagerItemBinding.lvRotateHeader, this,
                new ImageAutoLoadScrollListener2(mFragmentHomePagerItemBinding.lvRotateHeader.getContext()));
        //设置样式
        mLoadMoreHelper.setStyle(getResources().getColor(R.color.text_black_default),
                getResources().getColor(R.color.color_f2));
    }

    @Override
    public void refreshToTop(){
        if (mFragmentHomePagerItemBinding != null){
            mFragmentHomePagerItemBinding.lvRotateHeader.setSelection(0);
            mFragmentHomePagerItemBinding.listViewFrameRotateHeader.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMsgPresenter != null) {
            // Asks for the latest live message again on each resume, so the banner can come back
            // after onPause hid it.
            mMsgPresenter.recentLiveMsg();
        }

        if (mHomeListApdater != null) {
            mHomeListApdater.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideMsg();
        if (mHomeListApdater != null) {
            mHomeListApdater.onPause();
        }
    }

    private void showMsg() {
        if (mFragmentHomePagerItemBinding != null && mMessage != null) {
            // The banner fades in over 300 ms, and setFillAfter keeps it at full opacity when the
            // fade ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            mFragmentHomePagerItemBinding.setMsg(mMessage);
            mFragmentHomePagerItemBinding.llHomePagerMsg.startAnimation(alphaAnimation);
            // Removing the pending hide first restarts the 5000 ms timer, so a message that
            // arrives 4 s after the last one still shows for a full 5 s instead of 1 s.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 5000);
        }
    }

    private void hideMsg() {
        if (mFragmentHomePagerItemBinding != null) {
            // Clearing the animation drops the filled-after alpha before the banner is made
            // invisible; hideMsg can be called any number of times.
            mFragmentHomePagerItemBinding.llHomePagerMsg.clearAnimation();
            mFragmentHomePagerItemBinding.llHomePagerMsg.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshData(){          //回到顶部并自动刷新
        mFragmentHomePagerItemBinding.lvRotateHeader.setSelection(0);
        // autoRefresh is posted so that it runs after the current UI work that follows
        // setSelection(0), unlike refreshToTop, which calls it at once.
        mFragmentHomePagerItemBinding.lvRotateHeader.post(() -> {
            mFragmentHomePagerItemBinding.listViewFrameRotateHeader.autoRefresh();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mMsgPresenter != null) {
                mMsgPresenter.recentLiveMsg();
            }
        } else {
            hideMsg();
        }

        reportPageEvent(mTemplate, isVisibleToUser);
    }

    /**
     * 统计页面事件
     */
    private void reportPageEvent(TemplateModel model, boolean isVisibleToUser) {
        if (model != null) {
            String title = model.getTitle();
            // The tab is found by comparing its title with string resources, so the match follows
            // the current locale; a title that matches neither reports nothing.
            if (TextUtils.equals(title, getResources().getString(R.string.home_main_follow))) {     // 关注
                reportPageEvent(PageStat.PageType.FOLLOWED, isVisibleToUser);
            } else if (TextUtils.equals(title, getResources().getString(R.string.home_main_recommend))) {   // 推荐
                reportPageEvent(PageStat.PageType.RECOMMEND, isVisibleToUser);
            }
        }
    }

    /**
     * A sequence of visible, hidden, hidden sends a start, then an end, then nothing, because the
     * flag is already clear. Two visible calls in a row send two starts.
     */
    private void reportPageEvent(PageStat.PageType pageType, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            PageStat.reportPageEvent(getActivity(), pageType, true);
            mHasReportStartPage = true;
        } else {
            if (mHasReportStartPage) {
                PageStat.reportPageEvent(getActivity(), pageType, false);
                mHasReportStartPage = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_CODE_REFRESH){
                refreshData();
            }
        }
    }
    @Override
    public void onRecentLiveMsg(Message msg) {
        // A message that arrives while the fragment is not visible is dropped, and mMessage keeps
        // its earlier value.
        if (isVisible()) {
            mMessage = msg;
            showMsg();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFragmentHomePagerItemBinding.ivHomePagerMsgClose) {
            hideMsg();
        } else if (v == mFragmentHomePagerItemBinding.llHomePagerMsg) {
            if (mMessage != null) {
                // A tap on the banner opens the message's href through SchemeManager, with this
                // fragment as the caller.
                SchemeManager.getInstance().jumpToActivity(this,mMessage.getHref());
            }
        }
    }

    @Override
    public void onTemplateChildDataResult(TemplateModel model, boolean hasNext, boolean isSuccess) {
        // The refresh header and progress bar are closed on success and on failure alike; the data
        // and the load-more state change only on success.
        mFragmentHomePagerItemBinding.listViewFrameRotateHeader.refreshComplete();
        mFragmentHomePagerItemBinding.progressBar.setVisibility(View.GONE);
        if (isSuccess) {
            mHomeListApdater.dataChanged(model);
            mLoadMoreHelper.onLoadCompleted(hasNext);
        }
    }

    @Override
    public void onTemplateLoadMoreResult(boolean hasNext, ElementModel model) {
        // A null element means the page failed, so the helper shows its error state. Otherwise the
        // element is appended and the list redrawn.
        if (null != model) {
            mLoadMoreHelper.onLoadCompleted(hasNext);
            mHomeListApdater.addElementModel(model);
            mHomeListApdater.notifyDataSetChanged();
        } else {
            mLoadMoreHelper.onLoadError();
        }
    }

    @Override
    public void onHomeTemplateItemModel(TemplateModel model) {
        // The presenter calls this with the template that the pull-to-refresh request returned.
        // setTemplate stores it and reloads the first page.
        setTemplate(model);
    }

    @Override
    public void onLoadMore() {
        mPagerPresenter.requestHomeTemplateDataMore();
    }

}
