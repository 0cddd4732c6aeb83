/*
 * Lays out one row of ranked-user cards for a home board element. The row shows up to
 * lineItemCount users starting at dataStartIndex, and each card gets an equal share of the screen
 * width with gaps between cards. Cards from the previous initUI call are pooled and rebound rather
 * than inflated again. Each card opens the user's ArtistHomeActivity and has a follow button. The
 * button's FollowPresenter callback records the button and the bean in shared fields, then calls
 * this view's followed or unfollowed to update both.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemBoard3Binding;
import com.jalvazo.start.stat.TemplateStat;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.home.model.BoardBean2;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.RankBoardItemBean;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class BoardNView extends BaseView implements FollowPresenter.IFollowCallback {

    /**
     * Pool of card roots taken off the row at the start of initUI; each root's tag holds its
     * ItemBoard3Binding. Views that are not reused stay here for later calls.
     */
    private List<View> mRecycledView = new ArrayList<>();
    private LinearLayout mRootLayout;
    private int mItemWidth = 0, mGap = 0;
    /**
     * mFollowView and mCurFollowUser are written by a follow callback just before followed or
     * unfollowed reads them.
     */
    private TextView mFollowView = null;
    /**
     * Set only after BaseView's constructor returns, so it is null inside initView; only the click
     * handlers read it.
     */
    private Context mContext;
    private RankBoardItemBean mCurFollowUser;
    /**
     * Item count that the current width and gap were computed for; 0 forces the first computation.
     */
    private int mItemCount = 0;

    public BoardNView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        mContext = context;
    }

    @Override
    public View initView() {
        mRootLayout = new LinearLayout(getContext());
        mRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.setPadding(0, (int)UIUtil.dip2px(getContext(), 10), 0, (int)UIUtil.dip2px(getContext(), 10));
        mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        mRootLayout.setGravity(Gravity.CENTER);
        return mRootLayout;
    }

    /**
     * Splits the screen width into count items and count + 1 gaps of 10dp. For example, a width of
     * 1080 px at density 3 gives a 30 px gap, and for count 3 each item gets (1080 - 4 * 30) / 3 =
     * 320 px. The work is skipped when count is unchanged.
     */
    private void initParams(int count) {
        if (mItemCount != count) {
            mItemCount = count;
            mGap = (int)UIUtil.dip2px(getContext(), 10);
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            this.mItemWidth = (dm.widthPixels - (count + 1) * mGap) / count;
        }
    }


    @Override
    public void initUI(ElementModel element) {
        if (element != null && element.getData() != null) {
            initParams(element.getLineItemCountInt());
            // Every current card goes into the pool before the row is cleared, so the cards can be
            // rebound below in their old order.
            for (int i = 0; i < mRootLayout.getChildCount(); i++) {
                mRecycledView.add(mRootLayout.getChildAt(i));
            }
            mRootLayout.removeAllViewsInLayout();
            BoardBean2.BoardBean2Data board = (BoardBean2.BoardBean2Data) element.getData();
            List<RankBoardItemBean> list = board.getUserranklist();
            if (list.size() > 0) {
                for (int i = 0; i < element.getLineItemCountInt(); i++) {
                    ItemBoard3Binding binding = null;
                    // Stops at the end of the list or at the first null entry, so a short last row
                    // shows only the remaining users.
                    if (element.getDataStartIndex() + i >= list.size() || !(list.get(element.getDataStartIndex() + i) != null)) break;
                    if (mRecycledView.size() > 0) {
                        View v = mRecycledView.remove(0);
                        binding = (ItemBoard3Binding) v.getTag();
                    } else {
                        // Inflated with no parent, so the root has no layout params until they are
                        // created below. The binding is stored as the tag so a pooled view can be
                        // rebound later.
                        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_board3, null, false);
                        binding.getRoot().setTag(binding);
                    }
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.getRoot().getLayoutParams();
                    if (null == lp)
                        lp = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.width = mItemWidth;
                    // Only the first card gets a left gap and every card gets a right gap, which
                    // gives the count + 1 gaps that initParams assumed.
                    lp.leftMargin = (i == 0) ? mGap : 0;
                    lp.rightMargin = mGap;
                    binding.getRoot().setLayoutParams(lp);
                    RankBoardItemBean bean = list.get(element.getDataStartIndex() + i);
                    binding.setBoard(bean);
                    binding.tvRankNum.setText("NO" + bean.getNo());
                    // The button's look and enabled state come from the bean, so a rebound card
                    // does not keep the state of the user it showed before.
                    if (!bean.getFollowed()) {
                        binding.notice.setBackgroundResource(R.drawable.shape_rank_follow);
                        binding.notice.setTextColor(getContext().getResources().getColor(R.color.text_black_main));
                        binding.notice.setText(R.string.user_follow);
                        binding.notice.setEnabled(true);
                    } else {
                        binding.notice.setBackgroundResource(R.drawable.shape_rank_no_follow);
                        binding.notice.setEnabled(false);
                        binding.notice.setText(R.string.user_followed2);
                        binding.notice.setTextColor(getContext().getResources().getColor(R.color.text_8d8d8d));
                    }
                    ItemBoard3Binding finalBinding = binding;
                    binding.notice.setOnClickListener(v -> {
                        // Each request updates the button and bean it was made for.
                        FollowPresenter presenter = new FollowPresenter(mContext, new FollowPresenter.IFollowCallback() {
                            @Override
                            public void followed() {
                                mFollowView = finalBinding.notice;
                                mCurFollowUser = bean;
                                BoardNView.this.followed();
                            }

                            @Override
                            public void unfollowed() {
                                mFollowView = finalBinding.notice;
                                mCurFollowUser = bean;
                                BoardNView.this.unfollowed();
                            }

                            @Override
                            public void isFollowed(boolean isFollowed) {
                            }
                        });
                        // Follows or unfollows according to the bean's current flag, which
                        // followed and unfollowed keep in step with the button.
                        if (!bean.getFollowed())
                            presenter.follow(bean.getUserinfo().getUserID());
                        else
                            presenter.unfollow(bean.getUserinfo().getUserID());
                    });
                    // Reports the user id as a template stat, then opens the user's page with the
                    // id under the "userId" extra.
                    binding.getRoot().setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ArtistHomeActivity.class);
                        intent.putExtra("userId", bean.getUserinfo().getUserID());
                        TemplateStat.reportTemplate(getContext(), bean.getUserinfo().getUserID());
                        mContext.startActivity(intent);
                    });
                    mRootLayout.addView(binding.getRoot());
                }
            }
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public boolean isData(ElementModel element) {
        return (element != null && element.getData() != null);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Marks the user recorded by the callback as followed and gives the button the disabled
     * followed look. Both fields must have been set by the callback first.
     */
    @Override
    public void followed() {
        mCurFollowUser.setFollowed(true);
        mFollowView.setBackgroundResource(R.drawable.shape_rank_no_follow);
        mFollowView.setEnabled(false);
        mFollowView.setText("已关注");
        mFollowView.setTextColor(getContext().getResources().getColor(R.color.text_noticed));
    }

    /**
     * Reverses followed: it clears the flag and re-enables the button with the follow look.
     */
    @Override
    public void unfollowed() {
        mCurFollowUser.setFollowed(false);
        mFollowView.setBackgroundResource(R.drawable.shape_rank_follow);
        mFollowView.setTextColor(getContext().getResources().getColor(R.color.text_black_main));
        mFollowView.setText("+ 关注");
        mFollowView.setEnabled(true);
    }

    @Override
    public void isFollowed(boolean isfollowed) {

    }

}
