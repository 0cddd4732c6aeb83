// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: opens the picker for a result under the config's request code; the
// picked paths come back in the extra ImageSelectorActivity.EXTRA_RESULT ("select_result").
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
