/*
 * Read-only list over an int array with one row per round, numbered from 1. A value of 0 appends
 * the no-change label and shows no icon. Any other value shows an icon on the right: up for 1,
 * down for everything else. A null array gives an empty list.
 */
package com.jalvazo.start.ui.live.game.ove;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.thinkdit.lib.util.UIUtil;

/**
 * 路单列表：每行一局，显示局序号与涨（1）/ 跌（-1）/ 不变（0）。
 */
public class WaybillListAdapter extends BaseAdapter {

    private final int[] mResults;

    public WaybillListAdapter(int[] results) {
        // A null array becomes an empty one, so getCount returns 0 instead of throwing.
        mResults = results != null ? results : new int[0];
    }

    @Override
    public int getCount() {
        return mResults.length;
    }

    @Override
    public Integer getItem(int position) {
        return mResults[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(parent.getContext());
            int padding = (int) UIUtil.dip2px(parent.getContext(), 6);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(Color.WHITE);
            view.setCompoundDrawablePadding(padding);
        }
        int result = mResults[position];
        // setText replaces all earlier text, including a label appended to a recycled row.
        view.setText(String.valueOf(position + 1));
        if (result == 0) {
            view.append("  " + parent.getContext().getString(R.string.ove_game_lottery_index_nochange));
            // Clears the icon a recycled row may still carry.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            // The icon goes in the right-hand slot; any value other than 1, including -1, gets the
            // down icon.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, result == 1 ? R.drawable.ove_index_up : R.drawable.ove_index_down, 0);
        }
        return view;
    }
}
