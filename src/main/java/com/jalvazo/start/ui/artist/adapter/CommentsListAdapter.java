/*
 * ListView adapter for comment entries. Each row shows the commenter's role, nickname and avatar,
 * the message, and the time elapsed since posting. Tapping the avatar opens ArtistHomeActivity for
 * that commenter with a "userId" extra. Each row's binding is kept as the row view's tag and
 * reused when the view is recycled. setData replaces the list and addData appends to it.
 */
package com.jalvazo.start.ui.artist.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemArticleCommentBinding;
import com.jalvazo.start.ui.artist.ArtistHomeActivity;
import com.jalvazo.start.ui.artist.model.CommentsBean;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentsListAdapter extends BaseAdapter
{
    private Context mContext;
    /**
     * Created here and never reassigned, so the null checks in getCount and getItem never take
     * their null branch.
     */
    private List<CommentsBean.ContentBean> mList = new ArrayList<>();

    public CommentsListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CommentsBean.ContentBean> list) {
        mList.clear();
        // A null argument throws from addAll, after the old rows have already been cleared.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<CommentsBean.ContentBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public CommentsBean.ContentBean getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemArticleCommentBinding binding;
        if(convertView == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_article_comment,parent,false);
            convertView = binding.getRoot();
            // The binding is stored as the plain tag on the row root so recycled rows skip
            // inflation.
            convertView.setTag(binding);
        }else {
            binding = (ItemArticleCommentBinding) convertView.getTag();
        }
        
        CommentsBean.ContentBean item = getItem(position);

        // 评论者信息及评论内容
        binding.setNobilityRole(item.getCommenter().getNobilityRole());
        binding.setNickname(item.getCommenter().getNickname());
        ImageLoadUtil.loadUserAvatar35(binding.ivHead, item.getCommenter().getAvatarUrl());
        binding.setCommentContent(item.getMessage());
        // ToolsUtil turns the post time into elapsed-time text; the text is fixed when the row is
        // bound and changes only when the row is bound again.
        binding.setTime(ToolsUtil.getTimeElapse(item.getPostTime()));

        // 评论者头像点击事件
        binding.ivHead.setTag(R.id.glide_tag, item);
        binding.ivHead.setOnClickListener(mHeadOnClickListener);

        return convertView;
    }

    private View.OnClickListener mHeadOnClickListener = v -> {
        CommentsBean.ContentBean contentBean = (CommentsBean.ContentBean) v.getTag(R.id.glide_tag);
        // A missing item or commenter returns without opening anything.
        if (contentBean == null || contentBean.getCommenter() == null) return;

        Intent intent = new Intent(mContext, ArtistHomeActivity.class);
        // The commenter's user id is passed under the "userId" key, the same extra name
        // UserGuardListActivity reads.
        intent.putExtra("userId", contentBean.getCommenter().getUserID());
        mContext.startActivity(intent);
    };
}
