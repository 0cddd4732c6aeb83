/*
 * Shows a grid of the image paths chosen for a post, plus one trailing "add" cell while fewer than
 * nine are chosen. setImages replaces the paths. The delete button on an image cell removes that
 * path and calls the callback before redrawing. showImageSelector opens the picker preloaded with
 * the current paths, and getDataList exposes the live list, so callers see later deletions.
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

public class PublishPicAndMessAdapter extends BaseAdapter implements View.OnClickListener {

    private ArrayList<String> mImages;
    private Context mContext;
    /**
     * Once the image count reaches this limit, the add cell disappears.
     */
    private final int MAX_COUNT = 9;
    private OnImagesChangedCallback mCallBack;

    public interface OnImagesChangedCallback {
        public void onImagesChanged();
    }

    public PublishPicAndMessAdapter(Context context, OnImagesChangedCallback callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    public void setImages(ArrayList<String> data) {
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mImages.clear();
        if (data != null && data.size() > 0) {
            mImages.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero, giving a single add cell; 4 images return 5, while 9 images
        // return 9 with no add cell.
        int count = mImages != null ? mImages.size() : 0;
        if (count >= 0 && count < MAX_COUNT) {
            ++count;
        }
        return count;
    }

    @Override
    public String getItem(int position) {
        // Any position past the stored paths yields null, which getView treats as the add cell.
        return position >= 0 && mImages != null && position < mImages.size() ? mImages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTrailermessageImageBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_trailermessage_image, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemTrailermessageImageBinding) convertView.getTag();
        }
        String imageUrl = getItem(position);
        // The delete button is hidden and its listener cleared so that a recycled image cell
        // reused as the add cell cannot remove anything.
        if (imageUrl == null) {
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnDelete.setOnClickListener(null);
            Glide.with(mContext).load(R.drawable.notice__add_to).into(binding.ivPreview);
        } else {
            binding.btnDelete.setVisibility(View.VISIBLE);
            // The path is stored on the button, so onClick knows which entry to delete without
            // needing the row position.
            binding.btnDelete.setTag(imageUrl);
            binding.btnDelete.setOnClickListener(this);
            Glide.with(mContext).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivPreview);
        }
        return convertView;
    }

    /**
     * 展示图片选择器
     */
    public void showImageSelector(Activity context, int requestCode) {
        ImageConfig.Builder builder = new ImageConfig.Builder(new GlideLoader())
                .titleBgColor(context.getResources().getColor(R.color.white))
                .titleSubmitTextColor(context.getResources().getColor(R.color.text_black_main))
                .titleTextColor(context.getResources().getColor(R.color.text_black_main))
                .requestCode(requestCode)
                .filePath("/" + context.getPackageName() + "/image/");
        builder.mutiSelect();
        builder.showCamera();

        if (mImages != null && mImages.size() > 0) {
            // Passing a clone gives the picker a separate list, so its changes do not reach this
            // adapter's list directly.
            ArrayList<String> images = (ArrayList<String>) mImages.clone();
            builder.pathList(images);
        }

        ImageSelector.open(context, builder.build());
    }

    public List<String> getDataList() {
        return mImages;
    }

    @Override
    public void onClick(View v) {
        String imageUrl = (String) v.getTag();
        // remove(Object) drops only the first matching path, so a path stored twice loses one copy
        // per tap.
        mImages.remove(imageUrl);
        // The callback runs before the refresh, so it already sees the shortened list.
        mCallBack.onImagesChanged();
        notifyDataSetChanged();
    }
}
