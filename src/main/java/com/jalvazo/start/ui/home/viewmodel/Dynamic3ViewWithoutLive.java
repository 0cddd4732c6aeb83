/*
 * Renders one media item from an element's list as a card with a full-width square cover, an
 * author row and an optional topic/title line. initView builds the card and routes clicks on the
 * author row and on the card root to onClick. initUI picks the item at the element's start index
 * and passes it to initData, which also serves ItemLiveView.IInitData. initData stores the item as
 * the author row's tag, and onClick reads that tag back, so initData must run before a click is
 * handled.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemLiveBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.ToolsUtil;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class Dynamic3ViewWithoutLive extends BaseView implements ItemLiveView.IInitData {

    private TemplateItemLiveBinding mTemplateItemLiveBinding;
    /**
     * Cover width in pixels, set to the screen width in initView and passed to the image loader as
     * the target size.
     */
    private int mCoverSize;
    /**
     * Ratio of cover height to width; at 1 the cover is square, so a 1080-pixel-wide screen gets a
     * 1080 by 1080 cover.
     */
    private static final float FACTOR = 1f;

    public Dynamic3ViewWithoutLive(Context mContext, ViewGroup viewGroup) {
        super(mContext, viewGroup);
    }

    @Override
    public View initView() {

        mTemplateItemLiveBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.template_item_live, (ViewGroup) getView(), false);

        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTemplateItemLiveBinding.ivItemViewCover.getLayoutParams();
        params.height = (int) (width * FACTOR);
        params.width = width;
        mCoverSize = params.width;
        mTemplateItemLiveBinding.ivItemViewCover.setLayoutParams(params);

        mTemplateItemLiveBinding.llUser.setOnClickListener(this);
        mTemplateItemLiveBinding.getRoot().setOnClickListener(this);

        // From Lollipop on, the cover corners come from an outline clip on liveImageView2, and
        // liveImageViewTop is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            mTemplateItemLiveBinding.liveImageViewTop.setVisibility(View.GONE);
            // Posted so the outline is built after layout, when the image's width and height are
            // known; the round rect uses them with an 8dp corner radius.
            mTemplateItemLiveBinding.liveImageView2.post(() -> {

                ViewOutlineProvider mViewOutlineProvider = new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        view.setClipToOutline(true);
                        outline.setRoundRect(0, 0,
                                mTemplateItemLiveBinding.liveImageView2.getWidth(),
                                mTemplateItemLiveBinding.liveImageView2.getHeight(),
                                UIUtil.dip2px(getContext(), 8));
                    }
                };

                mTemplateItemLiveBinding.liveImageView2.setOutlineProvider(mViewOutlineProvider);
            });

        }

        return mTemplateItemLiveBinding.getRoot();

    }

    @Override
    public void initUI(ElementModel element) {

        if (element == null || element.getData() == null) {
            return;
        }
        ArrayList<UserMediaInfo> dataWrapper = null;
        if (element.getData() instanceof List) {
            dataWrapper = (ArrayList<UserMediaInfo>) element.getData();
        }

        // Only the single item at the element's start index is shown; a null entry leaves the card
        // unchanged.
        UserMediaInfo obj = dataWrapper.get(element.getDataStartIndex());
        if (obj != null) {
            initData(obj);
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean isData(ElementModel element) {
        return element != null && element.getData() != null;
    }

    @Override
    public void onClick(View v) {
        // Both listeners end up here, and the current item comes from the tag set in initData, not
        // from the clicked view.
        UserMediaInfo userMediaInfo = (UserMediaInfo) mTemplateItemLiveBinding.llUser.getTag();
        if (v == mTemplateItemLiveBinding.llUser) {

            Intent intent = new Intent(getContext(), ArtistHomeActivity.class);
            intent.putExtra("userId", userMediaInfo.getAnchorInfo().getUserID());
            getContext().startActivity(intent);

        } else if (v == mTemplateItemLiveBinding.getRoot()) {
            // Live items also get a live click report before navigation; every root click then
            // goes through the live-href interceptor and is reported as a template click.
            if ("LIVE".equals(userMediaInfo.getMediaType())){
                // 上报直播间点击统计
                TemplateStat.reportLiveClick(getContext(),userMediaInfo.getHref());
            }
            SchemeManager.getInstance().jumpToActivity(getContext(), ToolsUtil.interceptLiveHref(userMediaInfo), true);
            // 上报模板统计
            TemplateStat.reportTemplate(getContext(),userMediaInfo.getHref());
        }
    }

    @Override
    public void initData(UserMediaInfo obj) {

        mTemplateItemLiveBinding.llUser.setTag(obj);
        // getMessage splits the message into two parts, used here as topic (index 0) and title
        // (index 1); it runs twice on the same input.
        String topic = TopicPresenter.getMessage(obj.getMessage())[0];
        String title = TopicPresenter.getMessage(obj.getMessage())[1];
        User user = obj.getAnchorInfo();

        mTemplateItemLiveBinding.setUserMediaInfo(obj);//媒体信息

        // The title row is hidden only when both parts are null or empty; otherwise both are
        // bound, even if one of them is empty.
        if (StringUtil.isNullorEmpty(topic) && StringUtil.isNullorEmpty(title)) {
            mTemplateItemLiveBinding.llItemVeiwTitle.setVisibility(View.GONE);
        } else {
            mTemplateItemLiveBinding.setTopic(topic);//设置话题
            mTemplateItemLiveBinding.setTitle(title);//设置标题
            mTemplateItemLiveBinding.llItemVeiwTitle.setVisibility(View.VISIBLE);
        }
        mTemplateItemLiveBinding.idGame.setVisibility(View.GONE);

        ImageLoadUtil.loadUserAvatar35(mTemplateItemLiveBinding.ivHead, obj.getAnchorInfo().getAvatarUrl());

        // Uses the anchor's avatar when the item has no cover URL.
        String coverUrl = TextUtils.isEmpty(obj.getCoverPicUrl()) ? user.getAvatarUrl() : obj.getCoverPicUrl();
        ImageLoadUtil.loadCover(mTemplateItemLiveBinding.liveImageView2, coverUrl, mCoverSize, R.drawable.default_cover);
    }
}
