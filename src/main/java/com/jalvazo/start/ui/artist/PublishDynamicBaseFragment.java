/*
 * Base for the publish screen's media fragments; it holds the video location and the cover picture
 * location that PublishArticleActivity reads and updates.
 */
package com.jalvazo.start.ui.artist;

import com.jalvazo.start.ui.base.BaseFragment;

public abstract class PublishDynamicBaseFragment extends BaseFragment{
    private String mViedoUrl;
    private String mPicUrl;

    public String getViedoUrl() {
        return mViedoUrl;
    }

    public void setViedoUrl(String viedoUrl) {
        mViedoUrl = viedoUrl;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        mPicUrl = picUrl;
    }
}
