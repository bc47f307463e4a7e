/*
 * Keeps a loan-type row's single text view in step with a HomeItem. setItem stores the item, marks
 * it dirty and schedules a rebind, and executeBindings later copies the item's type name into the
 * TextView. The static inflate and bind methods build an instance from the home_loan_type_item
 * layout, and bind rejects a view whose tag does not match that layout. The dirty-flag word is
 * shared by every method and is always read and written under the instance lock.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.home.model.HomeItem;

public class HomeLoanTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final TextView typeNameView;
    private HomeItem item;

    /**
     * Bit 0x1 means the item changed and 0x2 means everything must be refreshed; starting at -1
     * sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public HomeLoanTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects two views from the inflated layout, the root container at index 0 and the type
        // name view at index 1; there are no included layouts and no views found only by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker once the view is held in a field.
        this.container.setTag(null);
        this.typeNameView = (TextView) bindings[1];
        this.typeNameView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write the text even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 is the only variable id this binding answers to; any other id leaves the item
        // untouched and is reported as false.
        if (67 == variableId) {
            setItem((HomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 67 and schedules a rebind; the text view is not updated
        // until executeBindings runs.
        notifyPropertyChanged(67);
        super.requestRebind();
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags together under the lock means a setItem that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String itemTypeName = null;
        HomeItem item = this.item;

        // Example: after the constructor the flags are 0x2, and after setItem they include 0x1;
        // either value masked by 0x3 is non-zero, so the name is read. A null item leaves
        // itemTypeName null, and that null is what the view receives.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.typeNameView, itemTypeName);
        }
    }
    @NonNull
    public static HomeLoanTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeLoanTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeLoanTypeItemBinding)DataBindingUtil.inflate(inflater, R.layout.home_loan_type_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeLoanTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeLoanTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_loan_type_item, null, false), bindingComponent);
    }
    @NonNull
    public static HomeLoanTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeLoanTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from home_loan_type_item carries this tag; any other view,
        // including one with no tag, throws.
        if (!"layout/home_loan_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeLoanTypeItemBinding(bindingComponent, view);
    }
}
