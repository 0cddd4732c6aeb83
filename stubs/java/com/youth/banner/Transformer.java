// Stand-in for youth Banner 1.4.x (com.youth.banner), not served: only the members this app's classes call.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page-change animations for Banner.setBannerAnimation.
 */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The pager's own slide, unchanged. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
