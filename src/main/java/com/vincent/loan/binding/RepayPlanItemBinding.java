/*
 * Writes one fee item into a repay_plan_item row that holds a period, an amount and a fee detail
 * text. setItem stores the item and schedules a rebind, and executeBindings reads the three
 * strings and sets them on the views. With no item, all three views are set to null text, so a
 * reused row is emptied. The static inflate and bind methods create the binding for a
 * repay_plan_item view.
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
import com.vincent.loan.ui.mine.model.FeeItem;

/**
 * Binds one FeeItem to a repay_plan_item row: period, amount and fee detail. Bit 0x1 = item set,
 * 0x2 = full rebind; either one refreshes all three texts.
 */
public class RepayPlanItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView periodTv;
    @NonNull
    private final TextView amountTv;
    @NonNull
    private final TextView feeDetailTv;
    @Nullable
    private FeeItem item;
    /**
     * Every bit starts set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RepayPlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // FeeItem is a plain holder, so there is no observable slot.
        super(bindingComponent, root, 0);
        // The root is at index 0, then the period, amount and fee detail views at indices 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to find the view, now that the field refers to it.
        this.rootLayout.setTag(null);
        this.periodTv = (TextView) bindings[1];
        this.periodTv.setTag(null);
        this.amountTv = (TextView) bindings[2];
        this.amountTv.setTag(null);
        this.feeDetailTv = (TextView) bindings[3];
        this.feeDetailTv.setTag(null);
        // Lets the binding be found from its root view.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-rebind bit, within the 0x3 mask checked in executeBindings.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the item variable id, the same one passed to notifyPropertyChanged; other ids
        // return false.
        if (67 == variableId) {
            setItem((FeeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable FeeItem item) {
        this.item = item;
        synchronized (this) {
            // ORed so that a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // Schedules the pass, so several calls made before it runs collapse into one that uses the
        // last item.
        super.requestRebind();
    }

    @Nullable
    public FeeItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this row never becomes dirty through a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Captured and zeroed under one lock, so a setItem during the pass sets a bit for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPeriod = null;
        java.lang.String itemAmount = null;
        java.lang.String itemFeeDetail = null;
        FeeItem item = this.item;

        // Item values are read only when there is an item; otherwise the three strings stay null.
        // For example, setItem(null) sets 0x1, the mask matches, and all three views get null
        // text.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                // read item.period
                itemPeriod = item.getPeriod();
                // read item.amount
                itemAmount = item.getAmount();
                // read item.feeDetail
                itemFeeDetail = item.getFeeDetail();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.periodTv, itemPeriod);
            TextViewBindingAdapter.setText(this.amountTv, itemAmount);
            TextViewBindingAdapter.setText(this.feeDetailTv, itemFeeDetail);
        }
    }

    @NonNull
    public static RepayPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates repay_plan_item and hands back this binding.
        return (RepayPlanItemBinding) DataBindingUtil.inflate(inflater, R.layout.repay_plan_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepayPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, before the tag check in bind.
        return bind(inflater.inflate(R.layout.repay_plan_item, null, false), bindingComponent);
    }
    @NonNull
    public static RepayPlanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayPlanItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the repay_plan_item root has this tag; any other view throws with its tag shown.
        if (!"layout/repay_plan_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepayPlanItemBinding(bindingComponent, view);
    }
}
