/*
 * Binds a list of user-centre entries, each described by a view model, to rows and handles taps on
 * them. The list is kept exactly as passed to the constructor and nothing here replaces it. A tap
 * picks a statistics event by comparing the entry's text with localised string resources, then
 * starts the Intent the entry carries.
 */
package com.jalvazo.start.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutUserCenterItemViewBinding;
import com.jalvazo.start.stat.RechargeStat;
import com.jalvazo.start.stat.UserStat;
import com.jalvazo.start.ui.user.viewmodel.UserCenterListItemViewModel;
import com.thinkdit.lib.util.SharePreferenceUtils;

import java.util.List;

public class UserCenterListAdapter extends RecyclerView.Adapter<UserCenterListAdapter.UserViewHolder> {

    private List<UserCenterListItemViewModel> mDrawerList;
    private LayoutInflater mInflater;
    private final Context mContext;

    public UserCenterListAdapter(Context context, List<UserCenterListItemViewModel> drawerList) {
        mDrawerList = drawerList;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutUserCenterItemViewBinding binding = (LayoutUserCenterItemViewBinding)
                DataBindingUtil.inflate(mInflater, R.layout.layout_user_center_item_view, parent, false);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        // The red dot is hidden on every bind, so a recycled row never shows one left over from
        // another entry.
        holder.itemViewBinding.ivRedPoint.setVisibility(View.INVISIBLE);
        UserCenterListItemViewModel item = mDrawerList.get(position);
        holder.itemViewBinding.setItem(item);
    }

    @Override
    public int getItemCount() {
        return mDrawerList != null ? mDrawerList.size() : 0;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LayoutUserCenterItemViewBinding itemViewBinding;

        public UserViewHolder(LayoutUserCenterItemViewBinding binding) {
            super(binding.getRoot());
            itemViewBinding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The entry is looked up by its current layout position when the tap happens, not by
            // the position it was bound at.
            UserCenterListItemViewModel item = mDrawerList.get(getLayoutPosition());
            // Nothing happens, neither the statistics nor the launch, when the entry or its Intent
            // is null.
            if (item != null && item.action.get() != null) {
                // Matching goes by displayed text, so renaming one of these string resources
                // changes which branch is taken; text matching none of them reports nothing but
                // still launches.
                if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_item_text_recharge))) {
                    RechargeStat.rechargeStar(itemView.getContext());
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_tuijianyouli))){
                    UserStat.reportClickSideBar(itemView.getContext(), UserStat.SideBarStatus.RECOMMEND_GIFT);
                    // The tip is cleared in the view model and a preference flag is stored as
                    // true, so it is recorded only on the first tap while the tip shows.
                    if (item.hasTips.get()) {
                        item.hasTips.set(false);
                        SharePreferenceUtils.putBoolean(itemView.getContext(),"key_tuijian_tips",true);
                    }
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_item_text_revenue))){
                    UserStat.reportClickSideBar(itemView.getContext(), UserStat.SideBarStatus.LIVESTAT);
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_item_msg))){
                    UserStat.reportClickSideBar(itemView.getContext(), UserStat.SideBarStatus.MYMESSAGE);
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_item_text_reputation))) {
                    UserStat.reportClickSideBar(itemView.getContext(), UserStat.SideBarStatus.MYLEVEL);
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_item_text_top))){
                    UserStat.reportClickSideBar(itemView.getContext(), UserStat.SideBarStatus.BEAN_CONTRIBUTION);
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.prerogativecenter))){
                    UserStat.reportClickSideBar(itemView.getContext(), UserStat.SideBarStatus.PRIVILEGECENTER);
                }else if(TextUtils.equals(item.text.get(),mContext.getString(R.string.user_center_item_text_wallet))){
                    UserStat.reportMyWalletClick(mContext);
                }
                // Runs after any matching report, whichever branch was taken, and uses the row's
                // own context to start the Intent.
                itemView.getContext().startActivity(item.action.get());
            }
        }
    }
}
