// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: the picker screen. The device gallery is not on this host, so this plain
// stand-in ends at once as cancelled (no picture chosen).
package com.yancy.imageselector;

import android.app.Activity;
import android.os.Bundle;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_CONFIG = "config";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
