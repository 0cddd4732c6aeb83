/*
 * Reuses GoldListAdapter for star-bean goods and narrows getItem's return type to
 * StarBeanGoodsItem by casting.
 */
package com.jalvazo.start.ui.user.adapter;

import android.content.Context;

import com.jalvazo.start.ui.user.model.StarBeanGoodsItem;

/**
 * 星币兑换星豆的商品列表，与 GoldListAdapter 相同，只是条目为 StarBeanGoodsItem
 */
public class BeanGoodsListAdapter extends GoldListAdapter {

    public BeanGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public StarBeanGoodsItem getItem(int position) {
        // Throws ClassCastException if a row is not a StarBeanGoodsItem.
        return (StarBeanGoodsItem) super.getItem(position);
    }
}
