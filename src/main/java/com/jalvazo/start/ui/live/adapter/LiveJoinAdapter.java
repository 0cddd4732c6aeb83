/*
 * Renders the users who joined as data-bound avatar items and forwards a tapped item's user info
 * to an optional listener. addAll replaces the whole list and refreshes it. Each bind sets the
 * avatar, guard badge, nobility role and click handler for the user at that position. The root
 * view's tag remembers the avatar URL last loaded into a recycled item, so rebinding only reloads
 * the image when the URL differs.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutLiveJoinItemBinding;
import com.jalvazo.start.ui.live.model.JoinUser;
import com.jalvazo.start.ui.live.model.MsgUser;
import com.jalvazo.start.util.ImageLoadUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiveJoinAdapter extends RecyclerView.Adapter<LiveJoinAdapter.BindingViewHolder>  {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<JoinUser> mList;

    public LiveJoinAdapter(Context context){
        mContext = context;
        mList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutLiveJoinItemBinding layoutLiveJoinItemBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.layout_live_join_item, parent, false);
        // Each item gets fresh wrap-content layout params with a 3 dp right margin, converted to
        // pixels, as spacing between items.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) UIUtil.dip2px(mContext,3);
        layoutParams.rightMargin = margin;
        layoutLiveJoinItemBinding.getRoot().setLayoutParams(layoutParams);
        return new BindingViewHolder(layoutLiveJoinItemBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final JoinUser msgUser = mList.get(position);
        // The tag is written at the end of every bind, so a null tag means the view has never been
        // bound and the avatar must be loaded.
        Object holderTag = holder.binding.getRoot().getTag();
        if(null!=holderTag){
            String usrUrl = (String) holderTag;
            if(!usrUrl.equals(msgUser.getUserInfo().getAvatarUrl())){
                loadImage(msgUser.getUserInfo().getAvatarUrl(),holder.binding.ivLiveJoninItemAvatar);
            }
        }else {
            loadImage(msgUser.getUserInfo().getAvatarUrl(),holder.binding.ivLiveJoninItemAvatar);
        }
        // Guard users get the badge plus a left margin on the nobility icon taken from the
        // dimension resource. Others have that margin reset to 0, so a recycled view does not keep
        // a previous guard's offset. Only the left margin changes.
        if (msgUser.getUserInfo().getGuardedAnchor()) {
            holder.binding.setIsAnchorGuarder(true);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.ivNobility.getLayoutParams();
            layoutParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.live_join_user_nobility_margin), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        } else {
            holder.binding.setIsAnchorGuarder(false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.ivNobility.getLayoutParams();
            layoutParams.setMargins(0, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        }
        holder.binding.setNobilityRole(msgUser.getUserInfo().getNobilityRole());
        // Rank and guest markers are hidden on every bind. INVISIBLE keeps the rank icon's space
        // in the layout, while GONE removes the guest label entirely.
        holder.binding.ivLiveJoinItemRank.setVisibility(View.INVISIBLE);
        holder.binding.tvLiveJoinItemGuest.setVisibility(View.GONE);
        holder.binding.getRoot().setTag(msgUser.getUserInfo().getAvatarUrl());
        // A new listener is attached on each bind, so a tap reports the user bound here rather
        // than one from an earlier use of the recycled view.
        holder.binding.getRoot().setOnClickListener(v -> {
            if(null!=mIOnJoinItemClick){
                mIOnJoinItemClick.onItemClick(msgUser.getUserInfo());
            }
        });
    }

    private void loadImage(String imageUrl,ImageView img){
        ImageLoadUtil.loadUserAvatar30(img,imageUrl);
    }

    @Override
    public int getItemCount() {
        return null != mList ? mList.size() : 0;
    }

    /**
     * Clears before adding, so this replaces the list; a null collection leaves the adapter empty.
     */
    public void addAll(Collection<? extends JoinUser> list){
        mList.clear();
        if(null!=list){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder{
        private final LayoutLiveJoinItemBinding binding;
        public BindingViewHolder(LayoutLiveJoinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Optional; while it is unset, taps on items do nothing.
     */
    private OnJoinItemClick mIOnJoinItemClick;
    public void setIOnJoinItemClick(OnJoinItemClick onJoinItemClick){
        mIOnJoinItemClick = onJoinItemClick;
    }
    public interface OnJoinItemClick{
        void onItemClick(MsgUser user);
    }
}
