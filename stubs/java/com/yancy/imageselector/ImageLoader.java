// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: loads a picked image into a view.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
