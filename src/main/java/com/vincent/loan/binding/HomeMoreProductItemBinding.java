/*
 * Binds the home_more_product_item layout, whose only held view is the root container, and accepts
 * a HomeItem as variable 67. setItem only stores the item, and getItem returns it. No flag is set
 * and no rebind is requested for the item. executeBindings just clears the pending flags without
 * touching any view. The inflate and bind factories work like the other row bindings and check the
 * root view's tag before constructing.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.home.model.HomeItem;

public class HomeMoreProductItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    @NonNull
    public final LinearLayout container;
    private HomeItem item;

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings; invalidateAll
     * sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public HomeMoreProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot: the root LinearLayout at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules a rebind, and that rebind's only effect is to reset the flag word
        // to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id but 67 returns false and leaves the stored item unchanged; a value for 67 that is
        // not a HomeItem fails the cast.
        if (67 == variableId) {
            setItem((HomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is only stored here, and no dirty bit is set, so calling this does not change what
     * hasPendingBindings reports.
     */
    public void setItem(@Nullable HomeItem Item) {
        this.item = Item;
    }

    @Nullable
    public HomeItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock is all this pass does; afterwards
            // hasPendingBindings reports false until invalidateAll runs again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static HomeMoreProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMoreProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeMoreProductItemBinding) DataBindingUtil.inflate(inflater, R.layout.home_more_product_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeMoreProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMoreProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_more_product_item, null, false), bindingComponent);
    }

    @NonNull
    public static HomeMoreProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMoreProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from home_more_product_item carries this tag; any other view
        // throws.
        if (!"layout/home_more_product_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMoreProductItemBinding(bindingComponent, view);
    }
}
