/*
 * Empty common base for pager transformers; it adds no behavior itself.
 */
package com.jalvazo.start.widget;

import android.support.v4.view.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

}
