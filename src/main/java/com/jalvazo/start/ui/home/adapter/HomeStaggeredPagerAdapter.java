/*
 * Shows a list of UserMediaInfo items in a RecyclerView, and each item is bound to a
 * TwoMeidaViewHolder inflated from template_item_two_media with the shared click listener. Items
 * whose media type is VIDEO use view type 2, which sets a factor of 1.6 on the root view. All
 * other items use type 1.
 */
package com.jalvazo.start.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTwoMediaBinding;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.home.viewmodel.BaseViewHolder;
import com.jalvazo.start.ui.home.viewmodel.TwoMeidaViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 长视频适配器
 */

public class HomeStaggeredPagerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ArrayList<UserMediaInfo> mMediaDataList = new ArrayList<>();
    private TwoMeidaViewHolder.MeidaItemClickedListener mItemClickedListener;
    private boolean mIsShowMediaTag;
    private boolean mIsShowMediaTime;

    public HomeStaggeredPagerAdapter(TwoMeidaViewHolder.MeidaItemClickedListener clickedListener) {
        mItemClickedListener = clickedListener;
    }

    /**
     * With clear set, the list is replaced; otherwise the new items are appended. A null or empty
     * list still triggers a refresh, so addDatas(null, true) empties the adapter.
     */
    public void addDatas(List<UserMediaInfo> list, boolean clear) {
        if (clear) {
            mMediaDataList.clear();
        }
        if (list != null && list.size() > 0) {
            mMediaDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it alter the adapter's data without
     * any notify.
     */
    public ArrayList<UserMediaInfo> getMedias() {
        return mMediaDataList;
    }

    /**
     * The flags are read in onCreateViewHolder, so they affect only holders created after this
     * call.
     */
    public void setMediaParam(boolean isShowTag, boolean isShowTime) {
        mIsShowMediaTag = isShowTag;
        mIsShowMediaTime = isShowTime;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        TemplateItemTwoMediaBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.template_item_two_media, parent,
                false);
        TwoMeidaViewHolder viewHolder = new TwoMeidaViewHolder(binding, mIsShowMediaTag,
                mIsShowMediaTime);
        viewHolder.setMeidaItemClickedListener(mItemClickedListener);
        if (viewType == 2) {
            binding.root.setFactor(1.6f);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact, so a media type of "video" or null gets type 1.
        return TextUtils.equals(mMediaDataList.get(position).getMediaType(), "VIDEO") ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mMediaDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMediaDataList.size();
    }
}
