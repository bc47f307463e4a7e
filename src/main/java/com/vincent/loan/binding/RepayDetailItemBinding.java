/*
 * Shows one repayment record as a row of six texts. The constructor finds the root and six text
 * views, setItem stores the record and schedules a rebind, and executeBindings copies the six
 * strings into their views. The item bit and the full-rebind bit lead to the same refresh, so the
 * whole row is rewritten whenever either is set. The static inflate and bind methods create the
 * binding for a repay_detail_item view, and bind refuses any view whose tag names another layout.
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
import com.vincent.loan.ui.mine.model.RepayRecord;

/**
 * Binds one RepayRecord to a repay_detail_item row. Bit 0x1 = item set, 0x2 = full rebind;
 * either one refreshes all six texts.
 */
public class RepayDetailItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView periodNoTv;
    @NonNull
    private final TextView repayTimeTv;
    @NonNull
    private final TextView alreadyRepayAmountTv;
    @NonNull
    private final TextView amountTv;
    @NonNull
    private final TextView interestTv;
    @NonNull
    private final TextView penaltyAmountTv;
    @Nullable
    private RepayRecord item;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x2. As a result,
     * hasPendingBindings reports true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RepayDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // RepayRecord is not observable, so there is no observable slot; the row changes only on setItem.
        super(bindingComponent, root, 0);
        // 7 is the root plus six text views; index 0 is the root, and indices 1 to 6 match the
        // fields below in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used to find the view, now that the field keeps the reference.
        this.rootLayout.setTag(null);
        this.periodNoTv = (TextView) bindings[1];
        this.periodNoTv.setTag(null);
        this.repayTimeTv = (TextView) bindings[2];
        this.repayTimeTv.setTag(null);
        this.alreadyRepayAmountTv = (TextView) bindings[3];
        this.alreadyRepayAmountTv.setTag(null);
        this.amountTv = (TextView) bindings[4];
        this.amountTv.setTag(null);
        this.interestTv = (TextView) bindings[5];
        this.interestTv.setTag(null);
        this.penaltyAmountTv = (TextView) bindings[6];
        this.penaltyAmountTv.setTag(null);
        // Ties this binding to the root so it can be looked up from that view.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-rebind bit; it falls inside the 0x3 mask, so the next pass writes
            // all six views.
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
        // The item variable's id. Other ids return false, letting the caller know this layout has
        // no such variable.
        if (67 == variableId) {
            setItem((RepayRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RepayRecord item) {
        this.item = item;
        synchronized (this) {
            // The OR keeps any full-rebind bit already waiting.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listener on this binding that the item variable, id 67, has a new value.
        notifyPropertyChanged(67);
        // Only schedules the pass, so several records set in a row end in one write of the last.
        super.requestRebind();
    }

    @Nullable
    public RepayRecord getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never dirty this row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset together under the lock, so a setItem during binding leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each text starts as null and keeps that value when the item is null, which empties a
        // recycled row.
        java.lang.String itemPeriodNo = null;
        java.lang.String itemRepayTime = null;
        java.lang.String itemAlreadyRepayAmount = null;
        java.lang.String itemAmount = null;
        java.lang.String itemInterest = null;
        java.lang.String itemPenaltyAmount = null;
        RepayRecord item = this.item;

        // With a null item the texts are cleared and the other values stay at their defaults.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                // read item.periodNo
                itemPeriodNo = item.getPeriodNo();
                // read item.repayTime
                itemRepayTime = item.getRepayTime();
                // read item.alreadyRepayAmount
                itemAlreadyRepayAmount = item.getAlreadyRepayAmount();
                // read item.amount
                itemAmount = item.getAmount();
                // read item.interest
                itemInterest = item.getInterest();
                // read item.penaltyAmount
                itemPenaltyAmount = item.getPenaltyAmount();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written whenever the mask matches. There is no per-field dirty bit, so
            // even one changed amount rewrites all six.
            TextViewBindingAdapter.setText(this.periodNoTv, itemPeriodNo);
            TextViewBindingAdapter.setText(this.repayTimeTv, itemRepayTime);
            TextViewBindingAdapter.setText(this.alreadyRepayAmountTv, itemAlreadyRepayAmount);
            TextViewBindingAdapter.setText(this.amountTv, itemAmount);
            TextViewBindingAdapter.setText(this.interestTv, itemInterest);
            TextViewBindingAdapter.setText(this.penaltyAmountTv, itemPenaltyAmount);
        }
    }

    @NonNull
    public static RepayDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil builds for repay_detail_item, attaching the view to
        // root when asked.
        return (RepayDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.repay_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepayDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.repay_detail_item, null, false), bindingComponent);
    }
    @NonNull
    public static RepayDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of repay_detail_item has this tag; a wrong view throws, naming the tag it
        // had.
        if (!"layout/repay_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepayDetailItemBinding(bindingComponent, view);
    }
}
