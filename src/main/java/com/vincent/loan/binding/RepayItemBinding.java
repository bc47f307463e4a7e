/*
 * Fills one loan bill row with an image and six texts, and the status text also takes its
 * background from the item. The constructor locates the container and its seven children, setItem
 * records the item and requests a rebind, and executeBindings reads eight values from the item and
 * writes them to the views in one pass. The image goes to BindingAdapters.bindImagePath with the
 * item's picture path and two null drawables. When no item is set, every value stays null, so the
 * texts, image path and status background are all written with null. Rows are created through the
 * static inflate and bind methods for a repay_item view.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.LoanBillItem;

/**
 * Binds one LoanBillItem to a repay_item row. Bit 0x1 = item set, 0x2 = full rebind; either one
 * refreshes every view. The status button takes both its text and its background from the item.
 */
public class RepayItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, unlike the child views, so code holding the binding can reach the row's root layout.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    private final ImageView pictureIv;
    @NonNull
    private final TextView loanNameTv;
    @NonNull
    private final TextView totalLoanAmountTv;
    @NonNull
    private final TextView repaymentDateTv;
    @NonNull
    private final TextView statusHintTv;
    @NonNull
    private final TextView repaymentDayTv;
    @NonNull
    private final TextView statusTv;
    @Nullable
    private LoanBillItem item;
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RepayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // LoanBillItem is not observable, so there is no observable slot; the row changes only on setItem.
        super(bindingComponent, root, 0);
        // 8 covers the container at index 0 and seven children at indices 1 to 7, in the order the
        // casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        // The tag that let mapBindings find this view is cleared once the field holds it.
        this.container.setTag(null);
        this.pictureIv = (ImageView) bindings[1];
        this.pictureIv.setTag(null);
        this.loanNameTv = (TextView) bindings[2];
        this.loanNameTv.setTag(null);
        this.totalLoanAmountTv = (TextView) bindings[3];
        this.totalLoanAmountTv.setTag(null);
        this.repaymentDateTv = (TextView) bindings[4];
        this.repaymentDateTv.setTag(null);
        this.statusHintTv = (TextView) bindings[5];
        this.statusHintTv.setTag(null);
        this.repaymentDayTv = (TextView) bindings[6];
        this.repaymentDayTv.setTag(null);
        this.statusTv = (TextView) bindings[7];
        this.statusTv.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask tested by executeBindings, so it alone forces every view to
            // be rewritten.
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
        // Id 67 is the item variable, and it is also the id notifyPropertyChanged sends; any other
        // id is reported as not set.
        if (67 == variableId) {
            setItem((LoanBillItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable LoanBillItem item) {
        this.item = item;
        synchronized (this) {
            // ORed in so that a waiting full rebind survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // Defers the work, so the next executeBindings uses whichever item is current at that
        // point.
        super.requestRebind();
    }

    @Nullable
    public LoanBillItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this method is never asked to mark the row
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are captured and cleared atomically. A bit set while the views are being
            // written triggers a later pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPicture = null;
        java.lang.String itemLoanName = null;
        java.lang.String itemTotalLoanAmountText = null;
        java.lang.String itemRepaymentDate = null;
        java.lang.String itemStatusHint = null;
        java.lang.String itemRepaymentDayText = null;
        java.lang.String itemStatusText = null;
        // Every value, including the background drawable, keeps null when the item is null.
        Drawable itemStatusDrawable = null;
        LoanBillItem item = this.item;

        // With a null item the texts are cleared and the other values stay at their defaults.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                // read item.picture
                itemPicture = item.getPicture();
                // read item.loanName
                itemLoanName = item.getLoanName();
                // read item.totalLoanAmountText
                itemTotalLoanAmountText = item.getTotalLoanAmountText();
                // read item.repaymentDate
                itemRepaymentDate = item.getRepaymentDate();
                // read item.statusHint
                itemStatusHint = item.getStatusHint();
                // read item.repaymentDayText
                itemRepaymentDayText = item.getRepaymentDayText();
                // read item.statusText
                itemStatusText = item.getStatusText();
                // read item.statusDrawable
                itemStatusDrawable = item.getStatusDrawable();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // No placeholder and no error drawable.
            BindingAdapters.bindImagePath(this.pictureIv, itemPicture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.loanNameTv, itemLoanName);
            TextViewBindingAdapter.setText(this.totalLoanAmountTv, itemTotalLoanAmountText);
            TextViewBindingAdapter.setText(this.repaymentDateTv, itemRepaymentDate);
            TextViewBindingAdapter.setText(this.statusHintTv, itemStatusHint);
            TextViewBindingAdapter.setText(this.repaymentDayTv, itemRepaymentDayText);
            TextViewBindingAdapter.setText(this.statusTv, itemStatusText);
            // A null drawable clears the status background.
            ViewBindingAdapter.setBackground(this.statusTv, itemStatusDrawable);
        }
    }

    @NonNull
    public static RepayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view through DataBindingUtil, which returns this binding for repay_item.
        return (RepayItemBinding) DataBindingUtil.inflate(inflater, R.layout.repay_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then verifies the tag.
        return bind(inflater.inflate(R.layout.repay_item, null, false), bindingComponent);
    }
    @NonNull
    public static RepayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag of the repay_item root. Any other tag throws, and the message shows it.
        if (!"layout/repay_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepayItemBinding(bindingComponent, view);
    }
}
