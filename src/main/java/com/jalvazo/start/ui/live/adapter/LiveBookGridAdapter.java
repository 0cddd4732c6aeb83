/*
 * Binds each grid item to one image URL string. It sizes the image view as a square based on the
 * current screen width, then lets Glide load the picture into it, center-cropped and fully
 * disk-cached.
 */
package com.jalvazo.start.ui.live.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.databinding.FragmentLiveBookGridItemBinding;

public class LiveBookGridAdapter extends CommonAdapter<String> {
    public LiveBookGridAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(ViewDataBinding viewDataBinding, String bookH, int position) {
        FragmentLiveBookGridItemBinding itemLiveBookGridItemBinding = (FragmentLiveBookGridItemBinding) viewDataBinding;
        ViewGroup.LayoutParams layoutParams = itemLiveBookGridItemBinding.ivImg.getLayoutParams();
        // Three items per row, with 20 px taken off each; on a 1080 px wide screen this gives 1080
        // / 3 - 20 = 340 px per side.
        int imageWidth = mGetScreenWidth() / 3 - 20;
        layoutParams.width = layoutParams.height = imageWidth;
        itemLiveBookGridItemBinding.ivImg.setLayoutParams(layoutParams);
        Glide.with(mContext).load(bookH).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(itemLiveBookGridItemBinding.ivImg);
    }

    /**
     * Reads the display width in pixels from the window manager, and is queried again on every
     * bind.
     */
    private int mGetScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int mWidth = dm.widthPixels;
        return mWidth;
    }
}
