package com.jalvazo.start.ui.base;

import android.app.Fragment;
import android.content.res.Configuration;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    /**
     * Log tag, the simple name of the concrete fragment class.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * True while the screen is in landscape.
     */
    public boolean isScreenLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
