/*
 * RecyclerView holder for one item view; setData is an empty hook for subclasses to override.
 */
package com.jalvazo.start.ui.home.viewmodel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(Object object) {

    }
}
