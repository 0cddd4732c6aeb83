/*
 * Base model for home list items, carrying a public view type that is set in the constructor.
 */
package com.jalvazo.start.ui.home.model;

import com.jalvazo.start.common.BaseModel;

public class ItemInfo extends BaseModel {
    public int mViewType;

    public ItemInfo(int mViewType) {
        this.mViewType = mViewType;
    }
}
