/*
 * Full-screen activity that hosts one ImageGalleryFragment in the content area. The two static
 * show() helpers start it with either a single URL or a list and a start index. onCreate chooses
 * the fragment's source from the intent extras and adds it with scale animations. When the
 * activity is recreated, it only registers itself again as the fragment's dismiss listener. When
 * the fragment reports dismissal, the activity finishes with no transition animation.
 */
package com.jalvazo.start.ui.user;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.jalvazo.start.R;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.thinkdit.lib.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 图片展示Activity
 */
public class ImageGalleryActivity extends Activity implements ImageGalleryFragment.OnImageGalleryDismissListener {
    public static final String ARG_LIST = "list";
    public static final String ARG_POSITION = "position";
    public static final String ARG_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);          // 去掉所谓的TITLE
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);      // 添加全屏的标记

        // After recreation the fragment manager restores the fragment itself, so adding another
        // one would stack a duplicate. Only the listener, which is not saved with the fragment,
        // has to be set again.
        if (savedInstanceState != null) {
            Fragment restored = getFragmentManager().findFragmentById(android.R.id.content);
            if (restored instanceof ImageGalleryFragment) {
                ((ImageGalleryFragment) restored).setOnImageGalleryDismiss(this);
            }
            return;
        }

        ImageGalleryFragment fragment = null;
        List<String> list = (List<String>) getIntent().getSerializableExtra(ARG_LIST);
        String url = getIntent().getStringExtra(ARG_URL);
        int position = getIntent().getIntExtra(ARG_POSITION, 0);
        // A non-empty URL takes priority over the list. If neither is given, no fragment is added
        // and the screen stays empty. The position defaults to 0 when the extra is absent.
        if (!StringUtil.isNullorEmpty(url)) {
            fragment = ImageGalleryFragment.getImageGalleryFragment(url);
        } else if (list != null && list.size() > 0) {
            fragment = ImageGalleryFragment.getImageGalleryFragment(list, position);
        }
        if (fragment != null) {
            fragment.setOnImageGalleryDismiss(this);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.gallery_scale_in, R.animator.gallery_scale_out,
                    R.animator.gallery_scale_in, R.animator.gallery_scale_out);
            fragmentTransaction.add(android.R.id.content, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hands the activity to SwipeBackHelper after the window and content have been set up.
        SwipeBackHelper.onCreate(this);
    }

    public static final void show(Context context, String url) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(ARG_URL, url);
        context.startActivity(intent);
    }

    public static final void show(Context context, List<String> list, int position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(ARG_POSITION, position);
        // The cast to Serializable throws if the caller's List type is not serializable; an
        // ArrayList passes.
        intent.putExtra(ARG_LIST, (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void onImageGalleryDismiss() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations suppresses the default close transition. This applies to
        // every finish, including dismissals coming from the fragment.
        overridePendingTransition(0, 0);
    }
}
