/*
 * Pages through a list of image URLs in pinch-zoom views, loads each image with Glide, and lets
 * the user save the current image to public storage. The static factories put the list and start
 * index into the arguments. onCreate copies them, and onCreateView attaches the pager adapter. The
 * adapter recycles PinchImageView instances through mViewCache and tags each view with its
 * position, which saveImageView later matches against the pager's current item. Tapping an image
 * notifies the dismiss listener, and a long press opens a context menu whose single entry triggers
 * the save.
 */
package com.jalvazo.start.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutImagegalleryBinding;
import com.jalvazo.start.ui.base.BaseFragment;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.gallery.PinchImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片展示界面
 */
public class ImageGalleryFragment extends BaseFragment implements View.OnClickListener {
    public static final String ARG_LIST = "list";
    public static final String ARG_POSITION = "position";

    /**
     * Filled once from the arguments. It stays empty when the list argument is missing or empty,
     * which gives a pager with zero pages.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Views removed by destroyItem wait here until instantiateItem reuses them.
     */
    private final LinkedList<PinchImageView> mViewCache = new LinkedList<>();
    private LayoutImagegalleryBinding mDataBinding;
    private OnImageGalleryDismissListener mDismissListener;
    private int mInitPosition = 0;

    public interface OnImageGalleryDismissListener {
        void onImageGalleryDismiss();
    }

    /**
     * Wraps a single URL in a one-element list that starts at position 0.
     */
    public static ImageGalleryFragment getImageGalleryFragment(String url) {
        List<String> list = new ArrayList<String>();
        list.add(url);
        return getImageGalleryFragment(list, 0);
    }

    public static ImageGalleryFragment getImageGalleryFragment(List<String> list, int position) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, (Serializable) list);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnImageGalleryDismiss(OnImageGalleryDismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            List<String> list = (List<String>) bundle.getSerializable(ARG_LIST);
            if (list != null && list.size() > 0) {
                mImageList.addAll(list);
            }
            mInitPosition = bundle.getInt(ARG_POSITION, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_imagegallery, container, false);
        mDataBinding.pager.setAdapter(new ImagePagerAdapter());
        // Set after the adapter so the index falls within getCount. For example, a list of 5 with
        // position 3 opens on the fourth image.
        mDataBinding.pager.setCurrentItem(mInitPosition);
        return mDataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (mDismissListener != null) {
            mDismissListener.onImageGalleryDismiss();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1000 in group 1 is the value that onContextItemSelected checks for.
        menu.add(1, 1000, 0, getActivity().getString(R.string.save_image_phone));
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1000:      // 保存到本地
                saveImageView();
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * 保存显示的图片
     */
    private void saveImageView() {
        // The pager also holds neighbouring pages as children, so each child's position tag is
        // compared with the current item and only the matching view is saved. It is saved only
        // when its drawable is a BitmapDrawable or a GlideBitmapDrawable; otherwise nothing
        // happens.
        for (int i = 0; i < mDataBinding.pager.getChildCount(); i++) {
            PinchImageView view = (PinchImageView) mDataBinding.pager.getChildAt(i);
            int positon = (int) view.getTag(R.id.glide_tag);
            if (positon == mDataBinding.pager.getCurrentItem()) {
                Drawable drawable = view.getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    saveBitmap(bd.getBitmap());
                }
                if (drawable != null && drawable instanceof GlideBitmapDrawable) {
                    GlideBitmapDrawable gbd = (GlideBitmapDrawable) drawable;
                    saveBitmap(gbd.getBitmap());
                }
            }
        }
    }

    /**
     * 保存指定的Bitmap
     */
    public void saveBitmap(Bitmap bitmap) {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        appDir = new File(appDir, "dingtu");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name comes from the current time in milliseconds plus ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Written as JPEG at quality 100. If opening or writing fails, the method returns
            // before the scan broadcast and the toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        Toast.makeText(getActivity(), getActivity().getString(R.string.save_image_path, appDir.getAbsolutePath()), 0).show();
    }

    /**
     * Pager适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PinchImageView imageView;
            // Recycled views have reset() called on them before they show a new page; new views
            // are created only when the cache is empty.
            if (mViewCache.size() > 0) {
                imageView = mViewCache.remove();
                imageView.reset();
            } else {
                imageView = new PinchImageView(getActivity());
            }
            imageView.setOnClickListener(ImageGalleryFragment.this);
            imageView.setOnCreateContextMenuListener(ImageGalleryFragment.this);
            // Position tag that saveImageView reads back to find the visible page.
            imageView.setTag(R.id.glide_tag, position);
            Glide.with(imageView.getContext())
                    .load(mImageList.get(position))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PinchImageView view = (PinchImageView) object;
            container.removeView(view);
            // Kept so that instantiateItem can reuse it instead of creating a new view.
            mViewCache.add(view);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            PinchImageView view = (PinchImageView) object;
            // Loads the image again into the primary page and registers that view with the pager
            // through setMainPinchImageView. The pager calls this whenever its current page is
            // set.
            Glide.with(view.getContext())
                    .load(mImageList.get(position))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
            mDataBinding.pager.setMainPinchImageView(view);
        }
    }

}
