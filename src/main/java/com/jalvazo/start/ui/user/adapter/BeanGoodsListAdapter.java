package com.jalvazo.start.ui.user.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutMyGoldListItemBinding;
import com.jalvazo.start.ui.user.model.StarBeanGoodsItem;

import java.util.List;

/**
 * 星币兑换星豆的商品列表，行布局与 GoldListAdapter 相同
 */
public class BeanGoodsListAdapter extends BaseAdapter {

    private Context mContext;
    private List<StarBeanGoodsItem> mList;

    public BeanGoodsListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<StarBeanGoodsItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public StarBeanGoodsItem getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutMyGoldListItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.layout_my_gold_list_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutMyGoldListItemBinding) convertView.getTag();
        }
        StarBeanGoodsItem item = getItem(position);
        binding.ivGoodIcon.setImageResource(item.getGoodIconResourceId());
        binding.setNum(item.getExchangeInfo());
        binding.setRmb(item.getCostInfo());
        binding.setDes(item.getExtraInfo());
        binding.executePendingBindings();
        return convertView;
    }
}
