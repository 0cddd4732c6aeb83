/*
 * Base for the single-line picker lists. It keeps the items in mItems, which subclasses fill
 * directly, and builds each row in code as a full-width, centred, single-line TextView. Subclasses
 * supply the text, whether a row is selected and what a tap does, and getView calls all three each
 * time it binds a row.
 */
package com.jalvazo.start.ui.live.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行文字的选择列表：每行一个居中的 TextView，选中项用主色，点击交给 onItemClick。
 */
abstract class SelectableTextAdapter<T> extends BaseAdapter {

    /**
     * Subclasses clear and refill this list themselves and decide whether to notify.
     */
    protected final List<T> mItems = new ArrayList<>();

    protected abstract CharSequence getText(T item);

    protected abstract boolean isSelected(T item);

    protected abstract void onItemClick(T item);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter creates is a TextView.
        TextView view = (TextView) convertView;
        // Layout setup runs only for new views; recycled TextViews keep it.
        if (view == null) {
            view = new TextView(parent.getContext());
            // Uses AbsListView.LayoutParams because the parent is a list view; 30 dp becomes 60 px
            // at density 2.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) UIUtil.dip2px(parent.getContext(), 30)));
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
        }
        final T item = getItem(position);
        view.setText(getText(item));
        // Both colours are set on every bind, so a recycled row does not keep the main colour
        // after losing selection.
        view.setTextColor(isSelected(item) ? parent.getResources().getColor(R.color.main_color) : Color.WHITE);
        // A new listener per bind captures the item the row now shows.
        view.setOnClickListener(v -> onItemClick(item));
        return view;
    }
}
