/*
 * Backs a grid of picked images plus a trailing "add" tile, for up to nine images. setImages
 * replaces the paths. showImageSelector opens a multi-select image picker with the current paths
 * already chosen. Each image tile has a delete button that removes its path and redraws the grid.
 * Positions beyond the stored paths are drawn as the add tile.
 */
package com.jalvazo.start.ui.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ItemTrailermessageImageBinding;
import com.jalvazo.start.ui.login.model.GlideLoader;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class TraileMessageImageAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private ArrayList<String> mImages;
    /**
     * Once the list reaches this count the add tile is no longer offered.
     */
    private final int MAX_COUNT = 9;

    public TraileMessageImageAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is only created here, so before the first call getCount returns 0 and getDataList
     * returns null.
     */
    public void setImages(ArrayList<String> paths) {
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mImages.clear();
        if (paths != null && paths.size() > 0) {
            mImages.addAll(paths);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 3 images give 4 cells with the last one the add tile, 9 images give 9
        // cells, and an empty list gives 0 cells, so nothing at all is shown.
        int count = mImages != null ? mImages.size() : 0;
        // one extra slot for the "add" item while below the limit
        if (count > 0 && count < MAX_COUNT) {
            return count + 1;
        }
        return count;
    }

    @Override
    public String getItem(int position) {
        // Any position outside the stored paths returns null, which getView draws as the add tile.
        return position >= 0 && mImages != null && position < mImages.size() ? mImages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTrailermessageImageBinding itemBinding;
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_trailermessage_image, parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (ItemTrailermessageImageBinding) convertView.getTag();
        }

        String path = getItem(position);
        // On the add tile the delete button is hidden and its listener cleared, because a recycled
        // cell may have been an image.
        if (path == null) {
            itemBinding.btnDelete.setVisibility(View.GONE);
            itemBinding.btnDelete.setOnClickListener(null);
            Glide.with(mContext).load(R.drawable.notice__add_to).into(itemBinding.ivPreview);
        } else {
            itemBinding.btnDelete.setVisibility(View.VISIBLE);
            // The path goes in the button's tag so onClick knows which image to remove.
            itemBinding.btnDelete.setTag(path);
            itemBinding.btnDelete.setOnClickListener(this);
            Glide.with(mContext).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemBinding.ivPreview);
        }

        return convertView;
    }

    public void showImageSelector(Activity context, int requestCode) {
        ImageConfig.Builder builder = new ImageConfig.Builder(
                new GlideLoader())
                .titleBgColor(context.getResources().getColor(R.color.white))
                .titleSubmitTextColor(context.getResources().getColor(R.color.text_black_main))
                .titleTextColor(context.getResources().getColor(R.color.text_black_main))
                .requestCode(requestCode)
                .filePath("/" + context.getPackageName() + "/image/");

        builder.mutiSelect();//多选
        // A cloned copy is passed to the picker so that it starts with the current images selected
        // without holding the adapter's own list.
        if (mImages != null && mImages.size() > 0) {
            ArrayList<String> list = (ArrayList<String>) mImages.clone();
            builder.pathList(list);
        }

        ImageSelector.open(context, builder.build());//开启图片选择器
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller affect what the
     * grid shows.
     */
    public List<String> getDataList() {
        return mImages;
    }

    @Override
    public void onClick(View v) {
        // remove(Object) drops only the first equal path, so if one path appears twice, one copy
        // stays.
        String path = (String) v.getTag();
        mImages.remove(path);
        notifyDataSetChanged();
    }

}
