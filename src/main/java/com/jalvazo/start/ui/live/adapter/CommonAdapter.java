/*
 * Base ListView adapter that keeps its own list of items and builds every row from one
 * data-binding layout, so a subclass only has to fill the binding. setData replaces the whole list
 * and refreshes. getView reuses a recycled row's binding or inflates a new one, passes it to
 * convert, and flushes the bindings before returning the row.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的列表适配器：每项用 itemLayoutId 的 data binding 布局，子类在 convert 中绑定数据。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final int mItemLayoutId;
    /**
     * Holds the adapter's own list of references, refilled by setData, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private final List<T> mDatas = new ArrayList<>();

    public CommonAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    /**
     * A null list leaves the adapter empty rather than failing.
     */
    public void setData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries the binding created when it was inflated here, so only
        // brand-new rows are inflated.
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(mContext), mItemLayoutId, parent, false)
                : DataBindingUtil.getBinding(convertView);
        convert(binding, getItem(position), position);
        // Applies the values set in convert at once instead of on the next frame, so a reused row
        // does not briefly show its previous item.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Runs for every row on each getView, new or recycled, so it must set every field it uses or
     * stale values will remain.
     */
    public abstract void convert(ViewDataBinding viewDataBinding, T item, int position);
}
