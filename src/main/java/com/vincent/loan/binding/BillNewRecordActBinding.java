/*
 * Holds the views of the new bill record screen: a toolbar as root, a radio group with two type
 * buttons, and a ViewPager. The class declares no variables and binds no expressions. As a result,
 * setVariable, onFieldChange and executeBindings do no more than keep the dirty-flag bookkeeping,
 * and callers work with the public view fields directly. Instances come from the static inflate or
 * bind methods, and bind checks the root tag first.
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
import android.widget.RadioGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.widget.appbar.ToolBar;

public class BillNewRecordActBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four child views are located by id at slots 1 to 4; slot 0 is the root toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_rg, 1);
        sViewsWithIds.put(R.id.repayment_rb, 2);
        sViewsWithIds.put(R.id.period_payment_rb, 3);
        sViewsWithIds.put(R.id.bill_new_vp, 4);
    }

    /**
     * Only bit 0x1 is ever set, and only by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ViewPager billPager;
    /**
     * Kept private; it is the root view, so callers reach it through the binding's root.
     */
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    public final RadioButton periodPaymentRb;
    @NonNull
    public final RadioButton repaymentRb;
    @NonNull
    public final RadioGroup typeRg;

    public BillNewRecordActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots, since the layout observes nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.billPager = (ViewPager) bindings[4];
        this.toolBar = (ToolBar) bindings[0];
        // Only the root has its tag cleared; the views located by id keep theirs.
        this.toolBar.setTag(null);
        this.periodPaymentRb = (RadioButton) bindings[3];
        this.repaymentRb = (RadioButton) bindings[2];
        this.typeRg = (RadioGroup) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, so hasPendingBindings reports work until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, as the class has no variable to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only takes and clears the flags; no view gets a value from this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BillNewRecordActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillNewRecordActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates bill_new_record_act and creates this binding; the view is
        // attached to root only when attachToRoot is true.
        return (BillNewRecordActBinding) DataBindingUtil.inflate(inflater, R.layout.bill_new_record_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillNewRecordActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillNewRecordActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached and is then checked by bind.
        return bind(inflater.inflate(R.layout.bill_new_record_act, null, false), bindingComponent);
    }

    @NonNull
    public static BillNewRecordActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillNewRecordActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, null included, throws before the
        // constructor runs.
        if (!"layout/bill_new_record_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillNewRecordActBinding(bindingComponent, view);
    }
}
