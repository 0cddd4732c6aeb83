// Stand-in for the MagicWindow SDK (com.zxinsight), not served: only the members this app's classes call.
package com.zxinsight.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> paramMap, Uri uri, Context context);
}
