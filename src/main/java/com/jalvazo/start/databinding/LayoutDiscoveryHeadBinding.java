/*
 * Holds direct references to the discovery header's views: a DiscoveryBoardView, the btnMoretopic
 * TextView and four topic TextViews, all found by id, plus the LinearLayout root. It declares no
 * variables and observes no fields. As a result, setVariable reports false for every id, and a
 * bind pass only clears the dirty bit. Instances come from the static inflate and bind methods,
 * which check the root tag before constructing.
 */
package com.jalvazo.start.databinding;

import com.jalvazo.start.R;

public class LayoutDiscoveryHeadBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 1 to 6 for mapBindings; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.roteview, 1);
        sViewsWithIds.put(R.id.btn_moretopic, 2);
        sViewsWithIds.put(R.id.btn_topic1, 3);
        sViewsWithIds.put(R.id.btn_topic2, 4);
        sViewsWithIds.put(R.id.btn_topic3, 5);
        sViewsWithIds.put(R.id.btn_topic4, 6);
    }

    // views
    public final android.widget.TextView btnMoretopic;
    public final android.widget.TextView btnTopic1;
    public final android.widget.TextView btnTopic2;
    public final android.widget.TextView btnTopic3;
    public final android.widget.TextView btnTopic4;
    private final android.widget.LinearLayout rootLayout;
    public final com.jalvazo.start.ui.home.DiscoveryBoardView roteview;

    public LayoutDiscoveryHeadBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six id-mapped views. Each cast below needs the layout to put
        // that exact view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnMoretopic = (android.widget.TextView) bindings[2];
        this.btnTopic1 = (android.widget.TextView) bindings[3];
        this.btnTopic2 = (android.widget.TextView) bindings[4];
        this.btnTopic3 = (android.widget.TextView) bindings[5];
        this.btnTopic4 = (android.widget.TextView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared; the id-mapped views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.roteview = (com.jalvazo.start.ui.home.DiscoveryBoardView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty once so hasPendingBindings reports true until the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses, and it stands for a full invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and the passed value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing marks the binding dirty apart from invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only takes and clears the flags. With nothing bound, no view changes, and
        // hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutDiscoveryHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot true adds the header to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDiscoveryHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDiscoveryHeadBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_discovery_head, root, attachToRoot, bindingComponent);
    }

    public static LayoutDiscoveryHeadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDiscoveryHeadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so bind's tag check decides whether the view
        // belongs to this layout.
        return bind(inflater.inflate(R.layout.layout_discovery_head, null, false), bindingComponent);
    }

    public static LayoutDiscoveryHeadBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException for a view from any other layout or with no tag.
     */
    public static LayoutDiscoveryHeadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry the expected tag
        if (!"layout/layout_discovery_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDiscoveryHeadBinding(bindingComponent, view);
    }
}
