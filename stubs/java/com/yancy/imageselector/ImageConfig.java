// Stand-in for yancy ImageSelector (com.yancy.imageselector), the gallery picker library: picker options (titles' colours aside).
package com.yancy.imageselector;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Immutable picker options, filled in through Builder and read by ImageSelectorActivity. The three
 * title colour setters ignore their argument in this stub, unlike the library, which colours the
 * picker's title bar with them. scale() likewise changes nothing here.
 */
public class ImageConfig implements Serializable {
    private final ImageLoader loader;
    private final boolean mutiSelect;
    private final boolean showCamera;
    private final int requestCode;
    private final String filePath;
    private final ArrayList<String> pathList;
    private final int[] crop;

    private ImageConfig(Builder builder) {
        crop = builder.crop;
        loader = builder.loader;
        mutiSelect = builder.mutiSelect;
        showCamera = builder.showCamera;
        requestCode = builder.requestCode;
        filePath = builder.filePath;
        pathList = builder.pathList;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getFilePath() {
        return filePath;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    /** aspectX, aspectY, outputX, outputY when a crop was asked for, else null. */
    public int[] getCrop() {
        return crop;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean mutiSelect = true;
        private boolean showCamera;
        private int requestCode = ImageSelector.IMAGE_REQUEST_CODE;
        private String filePath = "/temp/pictures";
        private ArrayList<String> pathList = new ArrayList<>();
        private int[] crop;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = new int[]{aspectX, aspectY, outputX, outputY};
            return this;
        }

        public Builder scale() {
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
