/*
 * Renders UserMediaInfo items with TwoMeidaViewHolder cells inflated from template_item_two_media.
 * The media type string is fixed at construction and decides how every holder is built. "VIDEO"
 * passes false as the holder's third argument and sets the root factor to 1.6; any other value
 * passes true. setDataList replaces the contents and addDataList appends; both refresh the whole
 * list. getDatas returns the internal list itself.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.TemplateItemTwoMediaBinding;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.home.viewmodel.TwoMeidaViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ArtistMediaListAdapter extends RecyclerView.Adapter<TwoMeidaViewHolder>
{
    private Fragment mContext;
    /**
     * Created here and never reassigned, so getItemCount needs no null check.
     */
    private ArrayList<UserMediaInfo> mList =new ArrayList<>();
    private String mMediaType;
    private TwoMeidaViewHolder.MeidaItemClickedListener mItemClickedListener;

    public ArtistMediaListAdapter(Fragment activity, String mediaType, TwoMeidaViewHolder.MeidaItemClickedListener itemClickedListener)
    {
        mContext=activity;
        this.mMediaType =mediaType;
        mItemClickedListener=itemClickedListener;
    }

    public void setDataList(List<UserMediaInfo> list)
    {
        mList.clear();
        // A null or empty input leaves the list cleared instead of throwing.
        if (list!=null && list.size()>0) mList.addAll(list);
        notifyDataSetChanged();
    }
    public ArrayList<UserMediaInfo> getDatas()
    {
        return mList;
    }
    public void addDataList(List<UserMediaInfo> list)
    {
        // There is no null check here, so a null list throws from ArrayList.addAll.
        mList.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public TwoMeidaViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        TemplateItemTwoMediaBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.template_item_two_media, parent, false);
        boolean isVideoData=false;
        // TextUtils.equals accepts a null type, which counts as non-video.
        if (TextUtils.equals(this.mMediaType,"VIDEO"))isVideoData=true;
        TwoMeidaViewHolder itemViewHolder = new TwoMeidaViewHolder(mContext,binding,!isVideoData,true);
        itemViewHolder.setMeidaItemClickedListener(mItemClickedListener);
        if(TextUtils.equals(this.mMediaType, "VIDEO"))binding.root.setFactor(1.6f);
        return itemViewHolder;
    }
    @Override
    public void onBindViewHolder(TwoMeidaViewHolder holder, int position)
    {
        holder.setData(mList.get(position));
    }
    @Override
    public int getItemCount()
    {
        return mList.size();
    }
}
