/*
 * ListView adapter for FansUserBean rows, each with a follow button. mIsSelf (default true) makes
 * the button clickable and shows it except on the signed-in user's own row. mShowUserId controls
 * whether the ID text is shown. mIsFromIm hides the button and tints rows the user already
 * follows. A click reads the row's bean from the button tag and creates a FollowPresenter for that
 * id. It then calls follow or unfollow based on the current flag, and the presenter's callback
 * updates the list through updateList.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutAttentionListItemBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.FansUserBean;
import com.jalvazo.start.ui.live.presenter.FollowPresenter;
import com.jalvazo.start.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionListAdapter extends BaseAdapter
{
    private Context mContext;
    private boolean mIsSelf;
    private boolean mShowUserId;
    private boolean mIsFromIm;
    /**
     * Created here and never reassigned, so the null checks in getCount and getItem never take
     * their null branch.
     */
    private List<FansUserBean> mDataList = new ArrayList<>();

    public AttentionListAdapter(Context context, boolean showUserId)
    {
        mContext = context;
        mIsSelf = true;
        mIsFromIm = false;
        mShowUserId = showUserId;
    }

    public void setIsSelf(boolean isSelf)
    {
        mIsSelf = isSelf;
        notifyDataSetChanged();
    }

    public void setDataList(List<FansUserBean> list)
    {
        mDataList.clear();
        // A null argument throws from addAll, after the old rows have already been cleared.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<FansUserBean> list)
    {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    private View.OnClickListener mFollowClickListener = view -> {
        FansUserBean fansUserBean = (FansUserBean) view.getTag();
        // A new presenter is made on each click, and its callback closes over this id, so each
        // reply updates the row it came from.
        FollowPresenter presenter = createFollowPresenter(fansUserBean.getId());
        // The choice uses the flag as it is at click time. That flag only changes once the
        // presenter's followed or unfollowed callback reaches updateList.
        if (fansUserBean.isFollowed())
        {
            presenter.unfollow(fansUserBean.getId());
        }
        else
            presenter.follow(fansUserBean.getId());
    };

    private FollowPresenter createFollowPresenter(final String id)
    {
        return new FollowPresenter(mContext, new FollowPresenter.IFollowCallback() {
            @Override
            public void followed() {
                updateList(id, true);
            }

            @Override
            public void unfollowed() {
                updateList(id, false);
            }

            // The followed-state query result is ignored; only follow and unfollow results update
            // the list.
            @Override
            public void isFollowed(boolean isfollowed) {
            }
        });
    }

    public void setFromIm(boolean fromIm){
        mIsFromIm = fromIm;
    }

    @Override
    public int getCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public FansUserBean getItem(int position) {
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutAttentionListItemBinding binding;
        if(convertView == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_attention_list_item,parent,false);
            convertView = binding.getRoot();
            //不需要时隐藏userId显示
            if (!mShowUserId)
            {
                // This only runs when a row is inflated. mShowUserId never changes after
                // construction, so recycled rows stay consistent.
                binding.tvUserid.setVisibility(View.GONE);
            }
            convertView.setTag(binding);
            // When mIsSelf is false the button is hidden only on inflation. When it is true, the
            // block below sets visibility on every bind.
            if (!mIsSelf)
            {
                binding.btnFollow.setVisibility(View.GONE);
            }
        }else {
            binding = (LayoutAttentionListItemBinding) convertView.getTag();
        }

        FansUserBean item = getItem(position);
        // The selected state and the bound followed flag both follow the bean, so a recycled row
        // never keeps the previous item's state.
        binding.btnFollow.setSelected(item.isFollowed());
        binding.setFollowed(item.isFollowed());
        binding.setIsMale(item.isMale());
        binding.setNickname(item.getNickname());
        binding.setNobilityRole(item.getNobilityRole());
        ImageLoadUtil.loadUserAvatar35(binding.ivUserHead, item.getAvatarUrl());
        binding.setUserId("ID:" + item.getId());

        if (mIsSelf)
        {
            // The bean is attached as the tag so the single shared click listener can tell which
            // row was tapped.
            binding.btnFollow.setTag(item);
            binding.btnFollow.setOnClickListener(mFollowClickListener);

            if (UserInfoManager.getManager(mContext).isOneself(item.getId()))
            {
                binding.btnFollow.setVisibility(View.GONE);
            }
            else binding.btnFollow.setVisibility(View.VISIBLE);
        }

        //从消息列表进入粉丝页和关注页时的显示
        if (mIsFromIm) {
            // This runs after the mIsSelf block, so it overrides the visibility set there. The
            // background is set in both branches because rows are recycled.
            binding.btnFollow.setVisibility(View.GONE);

            if (item.isFollowed())
            {
                binding.getRoot().setBackgroundResource(R.color.FFFBEC);
            }
            else
            {
                binding.getRoot().setBackgroundResource(R.color.transparent);
            }
        }
        return convertView;
    }

    private void updateList(String followedId, boolean isFollowed){
        for (FansUserBean fansUserBean : mDataList)
        {
            // Every entry with a matching id is updated, so duplicate rows for the same user all
            // change together.
            if (fansUserBean.getId().equals(followedId))
            {
                fansUserBean.setFollowed(isFollowed);
            }
        }
        notifyDataSetChanged();
    }
}
