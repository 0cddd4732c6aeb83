/*
 * Holds direct references to a topic list item's views, a title, a "more" text and four topic
 * texts under a root LinearLayout, without binding any values to them. It takes no variables and
 * watches no fields, so executeBindings only clears the dirty flag, and callers set the texts
 * through the public fields. Static inflate and bind factories build it from the layout and check
 * the root's tag.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class TemplateItemTopic1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is found by id and placed in slots 1–6; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnTopic1;
    public final TextView btnTopic2;
    public final TextView btnTopic3;
    public final TextView btnTopic4;
    /**
     * Only bit 1 is used, set by invalidateAll; the starting -1 is overwritten in the constructor.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout rootView;
    public final TextView tvTopicMore;
    public final TextView tvTopicTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_topic_title, 1);
        sViewsWithIds.put(R.id.tv_topic_more, 2);
        sViewsWithIds.put(R.id.btn_topic1, 3);
        sViewsWithIds.put(R.id.btn_topic2, 4);
        sViewsWithIds.put(R.id.btn_topic3, 5);
        sViewsWithIds.put(R.id.btn_topic4, 6);
    }

    public TemplateItemTopic1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnTopic1 = (TextView) bindings[3];
        this.btnTopic2 = (TextView) bindings[4];
        this.btnTopic3 = (TextView) bindings[5];
        this.btnTopic4 = (TextView) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep their tags.
        this.rootView.setTag(null);
        this.tvTopicMore = (TextView) bindings[2];
        this.tvTopicTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding has no variables, so nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass: with no bound values nothing is written to views,
        // but hasPendingBindings returns false afterward.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TemplateItemTopic1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemTopic1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TemplateItemTopic1Binding) DataBindingUtil.inflate(inflater, R.layout.template_item_topic1, root, attachToRoot, bindingComponent);
    }

    public static TemplateItemTopic1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemTopic1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.template_item_topic1, null, false), bindingComponent);
    }

    public static TemplateItemTopic1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateItemTopic1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag, or with another layout's tag, throws a RuntimeException naming the
        // tag it found.
        if ("layout/template_item_topic1_0".equals(view.getTag())) {
            return new TemplateItemTopic1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
