/*
 * Binds the edit-nickname layout to two String values, a nickname and a retain number, and sets
 * the title of the included toolbar. Each setter stores its value, sets its own dirty bit,
 * notifies property listeners and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, pushes only the affected values into the views and then runs the
 * toolbar's own bindings. The static inflate and bind methods create instances from the layout
 * resource.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

public class ActivityEditNickNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private String mNicknameRetainNum;
    private String mNickname;
    public final TextView des;
    public final EditText etNickname;
    private final LinearLayout rootLayout;
    private final TextView tvNicknameRetainNum;
    private final TitleToolbarBinding titleToolbar;
    /**
     * Bit 0x1 marks the retain number, 0x2 the nickname and 0x4 a full refresh; the starting -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditNickNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills five slots: 0 is the root LinearLayout, 1 and 2 the tagged edit text
        // and retain-number text view, 3 the included toolbar binding and 4 the view found by
        // R.id.des, following the static tables at the end of the class.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.des = (android.widget.TextView) bindings[4];
        this.etNickname = (android.widget.EditText) bindings[1];
        // The tag was only needed to locate this view during mapBindings, so it is cleared once
        // the reference is held.
        this.etNickname.setTag(null);
        this.titleToolbar = (com.jalvazo.start.databinding.TitleToolbarBinding) bindings[3];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.titleToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNicknameRetainNum = (android.widget.TextView) bindings[2];
        this.tvNicknameRetainNum.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the title is set and both text views receive the current
        // values, which are still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x4 alone matches every mask tested in
            // executeBindings (0x6, 0x4 and 0x5).
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its views refresh in the same pass.
        titleToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when all of this binding's bits
        // are clear.
        if (titleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 78:
                setNicknameRetainNum((String) variable);
                break;
            case 77:
                setNickname((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNicknameRetainNum(String NicknameRetainNum) {
        this.mNicknameRetainNum = NicknameRetainNum;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id 78 that setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    public String getNicknameRetainNum() {
        return mNicknameRetainNum;
    }

    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public String getNickname() {
        return mNickname;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nicknameRetainNum = mNicknameRetainNum;
        String nickname = mNickname;
        // Example: after only setNickname, dirtyFlags is 0x2. The test 0x2 & 0x6 is nonzero, so
        // the edit text is updated. Both 0x2 & 0x4 and 0x2 & 0x5 are zero, so the title and the
        // retain-number view are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.etNickname, nickname);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleToolbar.setTitle(getRoot().getResources().getString(
                    R.string.activity_user_nickname));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvNicknameRetainNum, nicknameRetainNum);
        }
        // Runs the toolbar's pending bindings after its title has been set above.
        executeBindingsOn(titleToolbar);
    }

    public static ActivityEditNickNameBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditNickNameBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return (ActivityEditNickNameBinding)DataBindingUtil.<ActivityEditNickNameBinding>inflate(inflater,
                R.layout.activity_edit_nick_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditNickNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditNickNameBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_edit_nick_name, null, false), bindingComponent);
    }

    public static ActivityEditNickNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditNickNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag string, so a view from another layout
        // is never cast using these slot positions.
        if (!"layout/activity_edit_nick_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditNickNameBinding(bindingComponent, view);
    }

    static {
        // The toolbar include sits under slot 0, the root, and its binding goes into slot 3.
        sIncludes.setIncludes(0,
                new String[] {"title_toolbar"},
                new int[] {3},
                new int[] {R.layout.title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.des, 4);
    }
}
