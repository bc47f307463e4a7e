/*
 * Connects one bill status row to its views. The constructor finds the row's four views, and
 * setItem stores the item, marks it dirty and asks for a rebind. On that rebind, executeBindings
 * takes and clears the dirty bits under the lock, reads the item's five values once, and writes
 * them to the three text views. The action text gets a string resource, a colour and a background
 * from the item. The static inflate and bind methods create the binding for a bill_detail_item
 * view.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.BillStatusItem;

/**
 * Binds one BillStatusItem to a bill_detail_item row. Bit 0x1 = item set, 0x2 = full rebind;
 * either one refreshes every view. The action text shows the status as a string resource, in the
 * status colour on the status background.
 */
public class BillDetailItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView periodLoanAmountTv;
    @NonNull
    private final TextView repaymentDateTv;
    @NonNull
    public final TextView actionText;
    @Nullable
    private BillStatusItem item;
    /**
     * Starts with every bit set, so the binding counts as pending before its first pass; the
     * constructor then replaces this with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BillDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // BillStatusItem is not observable, so there is no observable slot; the row changes only on setItem.
        super(bindingComponent, root, 0);
        // Collects the root and its three tagged children in index order, with index 0 as the
        // root. The casts below depend on that order, so a change to the layout's views must
        // change the count and the indices together.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view, since the field now holds the
        // reference.
        this.rootLayout.setTag(null);
        this.periodLoanAmountTv = (TextView) bindings[1];
        this.periodLoanAmountTv.setTag(null);
        this.repaymentDateTv = (TextView) bindings[2];
        this.repaymentDateTv.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already meets the 0x3 mask and a pending
            // 0x1 bit would add nothing.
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
        // 67 is the item variable id, matched here and sent by notifyPropertyChanged in setItem.
        // Any other id is refused with false, so a caller can tell the variable does not belong to
        // this layout.
        if (67 == variableId) {
            setItem((BillStatusItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BillStatusItem item) {
        this.item = item;
        synchronized (this) {
            // ORed so that a full-rebind bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // requestRebind schedules executeBindings instead of running it, so several setItem calls
        // before the next pass end in one pass with the last item.
        super.requestRebind();
    }

    @Nullable
    public BillStatusItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setItem arriving during the pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPeriodLoanAmount = null;
        java.lang.String itemRepaymentDate = null;
        // The status text is a string resource id and the colour is a colour value; both stay 0
        // when there is no item.
        int itemStatusText = 0;
        int itemStatusTextColor = 0;
        Drawable itemStatusDrawable = null;
        BillStatusItem item = this.item;

        // With a null item the texts are cleared and the other values stay at their defaults.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                // read item.periodLoanAmount
                itemPeriodLoanAmount = item.getPeriodLoanAmount();
                // read item.repaymentDate
                itemRepaymentDate = item.getRepaymentDate();
                // read item.statusText
                itemStatusText = item.getStatusText();
                // read item.statusTextColor
                itemStatusTextColor = item.getStatusTextColor();
                // read item.statusDrawable
                itemStatusDrawable = item.getStatusDrawable();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.periodLoanAmountTv, itemPeriodLoanAmount);
            TextViewBindingAdapter.setText(this.repaymentDateTv, itemRepaymentDate);
            // A resource id of 0 gives null text rather than a lookup. For example, a null item
            // leaves itemStatusText at 0, so the action text is emptied.
            this.actionText.setText(itemStatusText != 0 ? this.actionText.getResources().getText(itemStatusText) : null);
            // With no item the colour is 0, which as an ARGB value is fully transparent.
            this.actionText.setTextColor(itemStatusTextColor);
            // A null drawable removes the background.
            ViewBindingAdapter.setBackground(this.actionText, itemStatusDrawable);
        }
    }

    @NonNull
    public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; the cast holds as
        // long as bill_detail_item is bound to this class.
        return (BillDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.bill_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout parameters apply; bind then checks the tag.
        return bind(inflater.inflate(R.layout.bill_detail_item, null, false), bindingComponent);
    }
    @NonNull
    public static BillDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so a view from any other layout fails here
        // with its tag in the message.
        if (!"layout/bill_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillDetailItemBinding(bindingComponent, view);
    }
}
