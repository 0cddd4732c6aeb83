/*
 * Feeds a ranked contribution list into a BaseAdapter for a list view. setDataList swaps in the
 * list and asks the view to redraw, and getView fills one data-bound row per entry, reusing rows
 * through the view tag. The rank shown is the row position plus one, so the list has to arrive
 * already in rank order. The first three positions also get a badge drawable.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutContributionListItemBinding;
import com.jalvazo.start.ui.artist.model.ContributionItemBean;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.List;

/**
 * 贡献榜排行
 */
public class ContributionListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ContributionItemBean> mDatalist;
    /**
     * Passed to every bound row, and also read when a row is first inflated: value 2 centers the
     * index image at that moment. Recycled rows keep the layout they were inflated with, so call
     * setViewStyle before any rows are created.
     */
    private int mViewStyle; //贡献榜列表图样式

    public ContributionListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list instance, so later changes to it show up at the next redraw; null
     * leaves the adapter empty.
     */
    public void setDataList(List<ContributionItemBean> datalist) {
        this.mDatalist = datalist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatalist != null ? mDatalist.size() : 0;
    }

    @Override
    public ContributionItemBean getItem(int position) {
        // Returns null only when no list is set; with a list, an out-of-range position throws from
        // List.get.
        return mDatalist != null ? mDatalist.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutContributionListItemBinding itemBinding;
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.layout_contribution_list_item, parent, false);
            convertView = itemBinding.getRoot();
            // The binding is stored as the tag so a recycled row can fetch it back below instead
            // of inflating again.
            convertView.setTag(itemBinding);
            if (mViewStyle == 2) {  //贡献榜排序图样式(前三名用排序图表示)
                //将icon_index放置到中间
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) itemBinding.ivContributionIndex.getLayoutParams();
                // -1 is RelativeLayout.TRUE, which turns the centering rule on for the index
                // image.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                itemBinding.ivContributionIndex.setLayoutParams(lp);
            }
        } else {
            itemBinding = (LayoutContributionListItemBinding) convertView.getTag();
        }
        // Each row reads fields from the contributor object directly, so every entry needs a
        // non-null contributor.
        ContributionItemBean itemBean = getItem(position);
        itemBinding.setViewStyle(mViewStyle);
        ImageLoadUtil.loadUserAvatar56(itemBinding.ivAvatar, itemBean.getContributor().getAvatarUrl());
        // Rank is the position plus one, given both as an int and as text, so position 0 shows 1.
        itemBinding.setIndex(position + 1);
        itemBinding.setIndexStr("" + (position + 1));
        itemBinding.setNickName(itemBean.getContributor().getNickname());
        itemBinding.setStarCoinCount(itemBean.getStarCoinCount());
        itemBinding.setIsMale(itemBean.getContributor().isMale());
        itemBinding.setLevelInfo(itemBean.getContributor().getUserReputationInfo());
        itemBinding.setGuardedAnchor(itemBean.getContributor().getGuardedAnchor());
        itemBinding.setNobilityRole(itemBean.getContributor().getNobilityRole());
        itemBinding.setHide(itemBean.isHide());
        // Only positions 0 to 2 set a badge drawable; other positions leave the binding's drawable
        // as it was.
        if (position == 0) {   //第一名
            itemBinding.setIndexDrawable(mContext.getResources().getDrawable(R.drawable.badge_no_1));
        } else if (position == 1) {    //第二名
            itemBinding.setIndexDrawable(mContext.getResources().getDrawable(R.drawable.badge_no_2));
        } else if (position == 2) {  //第三名
            itemBinding.setIndexDrawable(mContext.getResources().getDrawable(R.drawable.badge_no_3));
        }
        return convertView;
    }

    public void setViewStyle(int viewStyle) {
        this.mViewStyle = viewStyle;
    }

}
