/*
 * Holds typed references to the main screen's view pager, bottom tab bar and root layout, found
 * once when the binding is built from an inflated view. No variables or observable fields are
 * bound, so the dirty-flag cycle only records that a rebind was asked for and then clears it.
 * Callers get an instance from inflate, which inflates the layout, or from bind, which checks the
 * root tag before the constructor maps the views into slots.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.zhangdb.R;
import com.vincent.loan.widget.NoScrollViewPager;

public class MainActBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Maps view ids to slots in the array that mapBindings returns; the slot numbers here must
     * match the indexes cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();
    
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final BottomNavigationBar tabBar;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to bit 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.main_vp, 1);
        viewIndexMap.put(R.id.tabs, 2);
    }

    public MainActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root layout, which needs no id entry, and slots 1 and 2 come
        // from viewIndexMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap);
        this.viewPager = (NoScrollViewPager) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabBar = (BottomNavigationBar) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it on this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and any value without storing them, so it returns true even though this
        // layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock, so a rebind asked for during this pass
            // sets fresh bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // also applies here.
        return bind(inflater.inflate(R.layout.main_act, null, false), bindingComponent);
    }
    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((MainActBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.main_act, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static MainActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's, including a view with no tag,
        // before any slot is cast.
        if (!"layout/main_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActBinding(bindingComponent, view);
    }
}
