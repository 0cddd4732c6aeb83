/*
 * Binds the topic-detail layout and carries one variable, the title, which it passes to the nested
 * toolbar binding. Dirty bits separate the two reasons to rebind: 0x1 when setTitle stores a new
 * title, and 0x2 after invalidateAll. executeBindings pushes mTitle to the toolbar when either bit
 * is set. The toolbar child is invalidated, checked for pending work and executed together with
 * this binding, so one rebind refreshes both. The pull frame and the list are plain view slots for
 * the caller to drive.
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
import android.widget.ListView;

import com.jalvazo.start.R;
import com.jalvazo.start.widget.pull.PullClassicFrameLayout;

/**
 * Binding for activity_topicdetail (the layout TopicDetailActivity inflates into this class).
 * title (BR 111) is shown in the included toolbar. Its user (ui/topic/TopicDetailActivity)
 * imports it as databinding.ActivityTopicDetailBinding, and the layout is not listed in
 * DataBinderMapper.
 */
public class ActivityTopicDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the title_toolbar include at 1 as its own binding, and the
        // two id views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title_toolbar"},
            new int[] {1},
            new int[] {R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame, 2);
        sViewsWithIds.put(R.id.list_view, 3);
    }

    public final ListView listView;
    private final LinearLayout mboundView0;
    private final TitleToolbarBinding mboundView1;
    public final PullClassicFrameLayout ptrFrame;
    private String mTitle;
    private long mDirtyFlags = -1L;

    public ActivityTopicDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.ptrFrame = (PullClassicFrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. But 0x2 still passes the 0x3
            // mask in executeBindings, so the title is reapplied anyway.
            mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Binding variable id 111 routes to setTitle. A value that is not a String throws
            // ClassCastException, and any other id returns false.
            case 111:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // Stored before the flag is raised. Null is accepted and passed on to the toolbar as it
        // is.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 111, then schedules a rebind that will see bit 0x1.
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Example: after setTitle("A") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the toolbar
        // gets "A". After invalidateAll the flags are 0x2, which also passes, so the current title
        // is sent again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setTitle(title);
        }
        // Runs the toolbar's own bindings after its title is set, so the new title reaches its
        // views in this pass.
        executeBindingsOn(mboundView1);
    }

    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTopicDetailBinding>inflate(inflater, R.layout.activity_topicdetail, root, attachToRoot, bindingComponent);
    }

    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_topicdetail, null, false), bindingComponent);
    }

    public static ActivityTopicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_topicdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicDetailBinding(bindingComponent, view);
    }
}
