/*
 * Connects the guide_act layout's views to typed fields: a ViewPager and four RadioButtons inside
 * a RelativeLayout root. The static sViewsWithIds table maps layout ids to slots in the array that
 * mapBindings fills, and the constructor casts each slot into its field. The layout has no bound
 * variables, so the binding cycle only clears the dirty flag. Callers get instances through the
 * inflate overloads or through bind, which first checks the root view's tag.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.rd.zhangdb.R;

public class GuideActBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the five child views found by id rather than by binding tag; the values 1 to 5 are the
     * array slots the constructor reads back.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton dotFour;
    @NonNull
    public final RadioButton dotOne;
    @NonNull
    public final RadioButton dotThree;
    @NonNull
    public final RadioButton dotTwo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Starts at -1 with every bit set, and the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.dot_one, 2);
        sViewsWithIds.put(R.id.dot_two, 3);
        sViewsWithIds.put(R.id.dot_three, 4);
        sViewsWithIds.put(R.id.dot_four, 5);
    }

    public GuideActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding tracks, and it has
        // none.
        super(bindingComponent, root, 0);
        // The array size is 6, the highest slot (5) plus one; mapBindings puts the root view in
        // slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dotFour = (RadioButton) bindings[5];
        this.dotOne = (RadioButton) bindings[2];
        this.dotThree = (RadioButton) bindings[4];
        this.dotTwo = (RadioButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root once its views are mapped; setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable has a bit of its own.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidation until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag;
        switch (localFieldId) {
            default:
                flag = false;
                return flag;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is never half applied; nothing else needs updating.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static GuideActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GuideActBinding) DataBindingUtil.inflate(inflater, R.layout.guide_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GuideActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.guide_act, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static GuideActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from guide_act carries this tag; for example, a view whose tag is
        // null throws with the message "view tag isn't correct on view:null".
        if (!"layout/guide_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new GuideActBinding(bindingComponent, view);
        }
    }
}
