// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: the picker screen. It lists the
// pictures in the device's storage, newest first; in single mode a tap hands that picture back, in multi mode taps
// select and "Done" hands back those selected. Where the config asks for a crop, each picture handed back is the
// centre of the picture at the asked aspect, scaled to the asked size, written as a JPEG under the config's file path.
// The camera entry is not offered (no camera here).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yancy.imageselector.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * onCreate scans external storage once, sorts the paths newest first and shows them in a
 * three-column grid. In multi mode, the config's pathList starts out selected, and each tap
 * toggles a path in mSelected and dims a selected picture to half opacity. Done stays disabled
 * until something is selected. finishWith builds the result list, cropping each chosen path when
 * the config carries a crop. A picture that fails to decode, or whose JPEG cannot be written,
 * comes back uncropped at its own path.
 */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_CONFIG = "config";

    private ImageConfig mConfig;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private TextView mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ImageConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        findImages(Environment.getExternalStorageDirectory(), mImages);
        Collections.sort(mImages, (a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));
        if (mConfig.isMutiSelect() && mConfig.getPathList() != null) {
            mSelected.addAll(mConfig.getPathList());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mSubmit = new TextView(this);
        mSubmit.setPadding(24, 24, 24, 24);
        mSubmit.setVisibility(mConfig.isMutiSelect() ? View.VISIBLE : View.GONE);
        mSubmit.setOnClickListener(v -> finishWith(mSelected));
        updateSubmit();
        root.addView(mSubmit);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = mImages.get(position);
            if (!mConfig.isMutiSelect()) {
                ArrayList<String> one = new ArrayList<>();
                one.add(path);
                finishWith(one);
            } else {
                if (!mSelected.remove(path)) {
                    mSelected.add(path);
                }
                if (view != null) {
                    view.setAlpha(mSelected.contains(path) ? 0.5f : 1f);
                }
                updateSubmit();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void updateSubmit() {
        mSubmit.setText("Done (" + mSelected.size() + ")");
        mSubmit.setEnabled(!mSelected.isEmpty());
    }

    private static void findImages(File dir, List<String> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file, into);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                into.add(file.getAbsolutePath());
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        ArrayList<String> result = new ArrayList<>();
        for (String path : paths) {
            result.add(mConfig.getCrop() == null ? path : crop(path, mConfig.getCrop()));
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    /** The centre of the picture at aspectX:aspectY, scaled to outputX x outputY, as a new JPEG. */
    private String crop(String path, int[] crop) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int width = source.getWidth();
        int height = width * crop[1] / crop[0];
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * crop[0] / crop[1];
        }
        Bitmap centre = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(centre, crop[2], crop[3], true);
        File out = FileUtils.createTmpFile(this, mConfig.getFilePath());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public String getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView == null ? new ImageView(ImageSelectorActivity.this) : (ImageView) convertView;
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setAlpha(mSelected.contains(mImages.get(position)) ? 0.5f : 1f);
            mConfig.getImageLoader().displayImage(ImageSelectorActivity.this, mImages.get(position), image);
            return image;
        }
    }
}
