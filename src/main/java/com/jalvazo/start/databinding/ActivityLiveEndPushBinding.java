/*
 * Connects the broadcaster-side live-end layout to one LiveEndInfo value, again with standard
 * Android data binding. setEndinfo stores the value, marks bit 1 and requests a rebind.
 * executeBindings then reads duration, received contribution and audience count from it. Three
 * rows are shown when the value is present and hidden when it is null; the duration goes to
 * LiveEndActivity.liveDuration and the two counts are shown as text. The inflate and bind
 * factories end in the constructor, which maps ten views and marks everything dirty.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.live.LiveEndActivity;
import com.jalvazo.start.ui.live.model.LiveEndInfo;

public class ActivityLiveEndPushBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView labelTime;
    private LiveEndInfo mEndinfo;
    /**
     * Bit 1 means endinfo changed and bit 2 is set by invalidateAll. The value starts at -1 (all
     * bits set) until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    public final CheckBox playback;
    public final TextView title;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7–9 follow the seven expression-bound views in slots 0–6, which is why mapBindings
        // is given 10 slots.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.label_time, 8);
        sViewsWithIds.put(R.id.playback, 9);
    }

    public ActivityLiveEndPushBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings是ViewDataBinding方法，它返回所有view
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.labelTime = ((TextView) bindings[8]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((LinearLayout) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.playback = ((CheckBox) bindings[9]);

        this.title = ((TextView) bindings[7]);
        // Stores this binding on the root so that DataBindingUtil can find it from the view.
        setRootTag(root);
        // 标记全部为脏并请求绑定
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of the 0x3 mask, so this forces the single binding group to run on the
            // next pass.
            mDirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variableId为BR生成的变量编号
        if (variableId == 20) {
            setEndinfo((com.jalvazo.start.ui.live.model.LiveEndInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public LiveEndInfo getEndinfo() {
        return mEndinfo;
    }

    public void setEndinfo(LiveEndInfo endinfo) {
        this.mEndinfo = endinfo;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Views update later, in executeBindings, not during this call.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a set made during binding schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView1AndroidVisibilityEndinfoDurationInt = 0;
        int mboundView3AndroidVisibilityEndinfoDurationInt = 0;
        int endinfoAudienceCount = 0;
        java.lang.String endinfoReceivedContributionJavaLangObjectNull = null;
        java.lang.String endinfoAudienceCountJavaLangObjectNull = null;
        int mboundView5AndroidVisibilityEndinfoDurationInt = 0;
        LiveEndInfo endinfo = mEndinfo;
        int endinfoDurationInt = 0;
        int endinfoReceivedContribution = 0;

        if ((dirtyFlags & 0x3) != 0) {
            // When endinfo is null, the duration, contribution and count all stay 0.
            if (endinfo != null) {
                // read endinfo.duration
                endinfoDurationInt = endinfo.getDuration();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (endinfo != null) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (endinfo != null) {
                // read endinfo.audience_count
                endinfoAudienceCount = endinfo.getAudienceCount();
                // read endinfo.received_contribution
                endinfoReceivedContribution = endinfo.getReceivedContribution(); }


            // With a null endinfo both texts become "0", but their rows are hidden by the
            // visibility values below.
            endinfoReceivedContributionJavaLangObjectNull =
                    String.valueOf((endinfoReceivedContribution));
            endinfoAudienceCountJavaLangObjectNull = String.valueOf(
                    (endinfoAudienceCount));
            // All three rows share the same null test. For example, a present endinfo with count
            // 12 and contribution 300 shows "12" and "300" with every row visible.
            mboundView1AndroidVisibilityEndinfoDurationInt = (endinfo != null) ? View.VISIBLE : View.INVISIBLE;
            mboundView3AndroidVisibilityEndinfoDurationInt = (endinfo != null) ? View.VISIBLE : View.INVISIBLE;
            mboundView5AndroidVisibilityEndinfoDurationInt = (endinfo != null) ? View.VISIBLE : View.INVISIBLE;

        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityEndinfoDurationInt);
            // The raw int duration is passed as it is; how it is turned into text is up to
            // LiveEndActivity.liveDuration.
            LiveEndActivity.liveDuration(this.mboundView2, endinfoDurationInt);
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityEndinfoDurationInt);
            TextViewBindingAdapter.setText(this.mboundView4, endinfoReceivedContributionJavaLangObjectNull);
            this.mboundView5.setVisibility(mboundView5AndroidVisibilityEndinfoDurationInt);
            TextViewBindingAdapter.setText(this.mboundView6, endinfoAudienceCountJavaLangObjectNull);
        }
    }

    public static ActivityLiveEndPushBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveEndPushBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that the library creates this binding for the
        // activity_live_end_push layout.
        return (ActivityLiveEndPushBinding)DataBindingUtil.<ActivityLiveEndPushBinding>inflate(inflater, R.layout.activity_live_end_push, root, attachToRoot, bindingComponent);
    }

    public static ActivityLiveEndPushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveEndPushBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_live_end_push, null, false), bindingComponent);
    }

    public static ActivityLiveEndPushBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveEndPushBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that does not carry this layout's generated tag, including a view with
        // no tag at all.
        if (!"layout/activity_live_end_push_0".equals(view.getTag()))
        { throw new RuntimeException( "view tag isn't correct on view:"+ view.getTag());

        }
        return new ActivityLiveEndPushBinding(bindingComponent, view);
    }
}
