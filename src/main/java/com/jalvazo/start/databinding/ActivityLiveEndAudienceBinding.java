/*
 * Connects the audience-side live-end layout to an Integer audience count and five UserMediaInfo
 * slots (live0 to live4), using standard Android data binding. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later reads those bits, works out
 * visibility and text for each dirty group, and writes them to the views. The audience count
 * decides whether a counter row is shown and what it says. Each live slot shows or hides a frame
 * and passes its image view to LiveEndActivity.imageLoader. The static inflate and bind factories
 * all end in the constructor, which maps the views and marks everything dirty.
 */
package com.jalvazo.start.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.home.model.UserMediaInfo;
import com.jalvazo.start.ui.live.LiveEndActivity;

public class ActivityLiveEndAudienceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 13–18, which come after the 13 expression-bound views (slots
     * 0–12), so mapBindings needs 19 slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnLiveEndFollow;
    public final Button button;
    public final ImageView ivLiveEndNormal;
    /**
     * Pending-work bits: 1 live4, 2 audience, 4 live2, 8 live3, 16 live0, 32 live1, and 64 (0x40),
     * which invalidateAll sets so that every group rebinds. It starts at -1 (all bits set) until
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; executeBindings unboxes null to 0, so a null count is treated the same as zero.
     */
    private Integer mAudience;
    /**
     * Slots 0–12 are views written only by executeBindings. They pair up as frame/image: 3/4 for
     * live1, 5/6 for live2, 7/8 for live3, 9/10 for live4 and 11/12 for live0. Slot 1 is the
     * audience row and slot 2 is its text.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final FrameLayout mboundView3;
    private final ImageView mboundView4;
    private final FrameLayout mboundView5;
    private final ImageView mboundView6;
    private final FrameLayout mboundView7;
    private final ImageView mboundView8;
    private final FrameLayout mboundView9;
    private final ImageView mboundView10;
    private final FrameLayout mboundView11;
    private final ImageView mboundView12;
    public final RelativeLayout rlLiveEndRecommend;
    public final TextView tvEndTitle;
    public final TextView tvLiveEndRecommend;

    static {
        // 没有include布局
        sIncludes = null;
        // 相当于一个map,key为view的resource_id,value为bindings数组下标
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_end_title, 13);
        sViewsWithIds.put(R.id.rl_live_end_recommend, 14);
        sViewsWithIds.put(R.id.tv_live_end_recommend, 15);
        sViewsWithIds.put(R.id.iv_live_end_normal, 16);
        sViewsWithIds.put(R.id.btn_live_end_follow, 17);
        sViewsWithIds.put(R.id.button, 18);
    }

    /**
     * Must receive a root inflated from activity_live_end_audience, because each cast below
     * assumes the view type at that slot.
     */
    public ActivityLiveEndAudienceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings()是ViewDataBinding方法，它返回所有view
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnLiveEndFollow = ((Button) bindings[17]);
        this.button = ((Button) bindings[18]);
        this.ivLiveEndNormal = ((ImageView) bindings[16]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Bound views carry layout tags that mapBindings reads to place them in the array; each
        // tag is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((ImageView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((FrameLayout) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((ImageView) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((FrameLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((ImageView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((FrameLayout) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((ImageView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((FrameLayout) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((ImageView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((FrameLayout) bindings[9]);
        this.mboundView9.setTag(null);
        this.rlLiveEndRecommend = ((RelativeLayout) bindings[14]);
        this.tvEndTitle = ((TextView) bindings[13]);
        this.tvLiveEndRecommend = ((TextView) bindings[15]);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // 标记全部为脏并请求绑定
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the bit that every mask in executeBindings includes, so the next pass
            // recomputes all six groups.
            this.mDirtyFlags = 64;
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
        // Returns true only for the ids this layout declares (1 and 63–67); any other id is
        // ignored and reported as not set.
        boolean variableSet = true;

        // variableId为BR生成的变量编号
        if (variableId == 1) {
            // The casts throw ClassCastException if a caller passes the wrong type for an id.
            setAudience((java.lang.Integer) variable);
        } else if (variableId == 63) {
            setLive0((UserMediaInfo) variable);
        } else if (variableId == 64) {
            setLive1((UserMediaInfo) variable);
        } else if (variableId == 65) {
            setLive2((UserMediaInfo) variable);
        } else if (variableId == 66) {
            setLive3((UserMediaInfo) variable);
        } else if (variableId == 67) {
            setLive4((UserMediaInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public Integer getAudience() {
        return mAudience;
    }

    /**
     * Only marks bit 2 and schedules a rebind; the views change later, in executeBindings, not
     * during this call.
     */
    public void setAudience(Integer audience) {
        this.mAudience = audience;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // 通知更新变量值
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public UserMediaInfo getLive0() {
        return mLive0;
    }

    /**
     * Bit 16 drives the frame in slot 11 and the image in slot 12.
     */
    public void setLive0(UserMediaInfo live0) {
        this.mLive0 = live0;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public UserMediaInfo getLive1() {
        return mLive1;
    }

    public void setLive1(UserMediaInfo live1) {
        this.mLive1 = live1;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public UserMediaInfo getLive2() {
        return mLive2;
    }

    public void setLive2(UserMediaInfo live2) {
        // The bit values do not follow the slot order: live2 uses 4, live3 uses 8 and live4 uses
        // 1.
        this.mLive2 = live2;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    public UserMediaInfo getLive3() {
        return mLive3;
    }

    public void setLive3(UserMediaInfo live3) {
        this.mLive3 = live3;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public UserMediaInfo getLive4() {
        return mLive4;
    }

    public void setLive4(UserMediaInfo live4) {
        this.mLive4 = live4;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because none of the variables is observed field by field, so only the
        // setters can trigger a rebind.
        return false;
    }

    /**
     * Each slot may be null; a null slot hides its frame.
     */
    private UserMediaInfo mLive4;
    private UserMediaInfo mLive2;
    private UserMediaInfo mLive3;
    private UserMediaInfo mLive0;
    private UserMediaInfo mLive1;

    @Override
    protected void executeBindings() {
        // 得到dirty
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called while binding is in
        // progress sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            // 初始值DIRTY
            dirtyFlags = mDirtyFlags;
            // 初始标示
            mDirtyFlags = 0;
        }
        // 定义声明和默认值
        String tvViewersInEndAudience = null;
        int viewInAudience = 0;
        int mboundView9AndroidVisibilityLive4View9Int = 0;
        int mboundView12AndroidVisibilityLive0View12Int = 0;
        int mboundView8AndroidVisibilityLive3View8Int = 0;
        // Fields are read once into locals so that a whole pass works on one consistent snapshot.
        UserMediaInfo live4 = mLive4;
        Integer audience = mAudience;
        int mboundView6AndroidVisibilityLive2View6Int = 0;
        UserMediaInfo live2 = mLive2;
        UserMediaInfo live3 = mLive3;
        UserMediaInfo live0 = mLive0;
        int mboundView4AndroidVisibilityLive1View4Int = 0;
        UserMediaInfo live1 = mLive1;

        // Each mask joins one variable bit with 0x40. For example, 0x41 is true after setLive4 or
        // after invalidateAll.
        if ((dirtyFlags & 0x41) != 0) {
            // 根据live4是否为NULL设置标示
            if ((dirtyFlags & 0x41) != 0) {
                if (live4 != null) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // VISIBLE when the slot has data. INVISIBLE still keeps the frame's space in the
            // layout, so the other frames do not shift.
            if (live4 != null) {
                mboundView9AndroidVisibilityLive4View9Int = View.VISIBLE;
            } else {

                // 如果为NULL做这个
                mboundView9AndroidVisibilityLive4View9Int = View.INVISIBLE;
            }
        }

        // Example: audience 5 gives the text "5" and a visible row. Null or 0 gives "0" and a
        // hidden row, and a negative count is hidden as well.
        if ((dirtyFlags & 0x42) != 0) {
            // 拆箱观众人数
            viewInAudience = DynamicUtil.safeUnbox(audience);
            // 拿到布尔值
            boolean viewInAudienceGt0viewInAudience0 = (viewInAudience) > (0);
            // 拿到 tvViewsInEndAudience，实际是 将viewInAudience转换成字符串
            tvViewersInEndAudience = String.valueOf((viewInAudience));
            // 判断是否大于0
            if ((dirtyFlags & 0x42) != 0) {
                if (viewInAudienceGt0viewInAudience0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (viewInAudienceGt0viewInAudience0) {
                // viewInAudience is reused here. From this point it holds a View visibility
                // constant instead of the count.
                viewInAudience = View.VISIBLE;
            } else {
                viewInAudience = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x44) != 0) {
            // 是否为NULL
            if ((dirtyFlags & 0x44) != 0) {
                if (live2 != null) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (live2 != null) {
                mboundView6AndroidVisibilityLive2View6Int = View.VISIBLE;
            } else {
                mboundView6AndroidVisibilityLive2View6Int = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x48) != 0) {
            if ((dirtyFlags & 0x48) != 0) {
                if (live3 != null) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (live3 != null) {
                mboundView8AndroidVisibilityLive3View8Int = View.VISIBLE;
            } else {
                mboundView8AndroidVisibilityLive3View8Int = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x50) != 0) {
            if ((dirtyFlags & 0x50) != 0) {
                if (live0 != null) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if (live0 != null) {
                mboundView12AndroidVisibilityLive0View12Int = View.VISIBLE;
            } else {
                mboundView12AndroidVisibilityLive0View12Int = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x60) != 0) {

            if ((dirtyFlags & 0x60) != 0) {
                if (live1 != null) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (live1 != null) {
                mboundView4AndroidVisibilityLive1View4Int = View.VISIBLE;
            } else {
                mboundView4AndroidVisibilityLive1View4Int = View.INVISIBLE;
            }
        }

        // The writes use the same masks as the computations above, so a view is only touched when
        // its own input or the all-bit changed.
        if ((dirtyFlags & 0x42) != 0) {
            // 动态绑定数据
            this.mboundView1.setVisibility(viewInAudience);
            TextViewBindingAdapter.setText(this.mboundView2,
                    tvViewersInEndAudience );
        }
        if ((dirtyFlags & 0x41) != 0) {
            // imageLoader receives the slot value even when it is null, so an empty slot still
            // passes through the loader while its frame is hidden.
            LiveEndActivity.imageLoader(this.mboundView10, live4);
            this.mboundView9.setVisibility(mboundView9AndroidVisibilityLive4View9Int);
        }
        if ((dirtyFlags & 0x50) != 0) {
            // Although the locals are named after view 12, this visibility is applied to frame 11
            // and the image goes into view 12.
            this.mboundView11.setVisibility(mboundView12AndroidVisibilityLive0View12Int);
            LiveEndActivity.imageLoader(this.mboundView12, live0);
        }
        if ((dirtyFlags & 0x60) != 0) {
            this.mboundView3.setVisibility(mboundView4AndroidVisibilityLive1View4Int);
            LiveEndActivity.imageLoader(this.mboundView4, live1);
        }
        if ((dirtyFlags & 0x44) != 0) {
            this.mboundView5.setVisibility(mboundView6AndroidVisibilityLive2View6Int);
            LiveEndActivity.imageLoader(this.mboundView6, live2);
        }
        if ((dirtyFlags & 0x48) != 0) {
            this.mboundView7.setVisibility(mboundView8AndroidVisibilityLive3View8Int);
            LiveEndActivity.imageLoader(this.mboundView8, live3);
        }
    }

    // 自动生成方法
    public static ActivityLiveEndAudienceBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating through DataBindingUtil with the default component lets the library build the
        // binding for the layout.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    // 自动生成方法
    public static ActivityLiveEndAudienceBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityLiveEndAudienceBinding) DataBindingUtil
                .<ActivityLiveEndAudienceBinding>inflate(inflater,
                        R.layout.activity_live_end_audience, root,
                        attachToRoot, bindingComponent);
    }

    // 自动生成方法
    public static ActivityLiveEndAudienceBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent());
    }

    // 自动生成方法
    public static ActivityLiveEndAudienceBinding inflate(
            LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root's layout tag is
        // checked before the constructor runs.
        return bind(inflater.inflate(R.layout.activity_live_end_audience,
                null, false), bindingComponent);
    }

    // 自动生成方法
    public static ActivityLiveEndAudienceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // 自动生成方法
    public static ActivityLiveEndAudienceBinding bind(View view,
                                                      DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's generated tag is accepted; any other view, or a view
        // without a tag, throws before any cast can fail.
        if (!"layout/activity_live_end_audience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:"
                    + view.getTag());
        }
        return new ActivityLiveEndAudienceBinding(bindingComponent, view);
    }
}
