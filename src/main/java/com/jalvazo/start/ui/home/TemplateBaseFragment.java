/*
 * Abstract fragment base whose subclasses must implement refreshToTop().
 */
package com.jalvazo.start.ui.home;

import com.jalvazo.start.ui.base.BaseFragment;

public abstract class TemplateBaseFragment extends BaseFragment {
     public abstract void   refreshToTop();
}
