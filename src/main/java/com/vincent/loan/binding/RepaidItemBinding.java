/*
 * Binds one repaid bill row from a BillItem: setItem stores the item and sets bit 0x1, and
 * executeBindings copies its picture path, loan name, total amount text and update time into the
 * row's image and three TextViews. The item is not observed, so later edits to a BillItem show
 * only when setItem or invalidateAll runs again. Bit 0x2 is the full-refresh bit; both bits share
 * the 0x3 mask, so either one refreshes all four views.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.vincent.loan.ui.mine.model.BillItem;

public class RepaidItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView loanPicture;
    @NonNull
    public final RelativeLayout itemContainer;
    @NonNull
    private final TextView loanNameTv;
    @NonNull
    public final TextView loanAmountTv;
    @NonNull
    public final TextView updateTimeTv;
    /**
     * Row data; null is allowed, in which case the next pass pushes null for every value.
     */
    @Nullable
    private BillItem item;
    private long mDirtyFlags = -1L;

    public RepaidItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Five tagged views: the container is index 0, then picture, name, amount and time at
        // indexes 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loanPicture = (ImageView) bindings[1];
        this.loanPicture.setTag(null);
        this.itemContainer = (RelativeLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.loanNameTv = (TextView) bindings[2];
        this.loanNameTv.setTag(null);
        this.loanAmountTv = (TextView) bindings[3];
        this.loanAmountTv.setTag(null);
        this.updateTimeTv = (TextView) bindings[4];
        this.updateTimeTv.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 67 is handled, the same id setItem announces; any other id returns false.
        if (67 == variableId) {
            setItem((BillItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BillItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public BillItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTotalLoanAmountText = null;
        java.lang.String itemUpdateTime = null;
        java.lang.String itemPicture = null;
        java.lang.String itemLoanName = null;
        BillItem item = this.item;

        // Getters are called only for a non-null item; otherwise all four locals stay null and are
        // still written, because the next block checks the flags alone.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                // read item.totalLoanAmountText
                itemTotalLoanAmountText = item.getTotalLoanAmountText();
                // read item.updateTime
                itemUpdateTime = item.getUpdateTime();
                // read item.picture
                itemPicture = item.getPicture();
                // read item.loanName
                itemLoanName = item.getLoanName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked example: setItem(null) gives dirtyFlags 0x1, 0x1 & 0x3 is nonzero, the read
            // block is skipped, and bindImagePath and the three setText calls all receive null.
            BindingAdapters.bindImagePath(this.loanPicture, itemPicture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.loanNameTv, itemLoanName);
            TextViewBindingAdapter.setText(this.loanAmountTv, itemTotalLoanAmountText);
            TextViewBindingAdapter.setText(this.updateTimeTv, itemUpdateTime);
        }
    }

    @NonNull
    public static RepaidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepaidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepaidItemBinding) DataBindingUtil.inflate(inflater, R.layout.repaid_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepaidItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepaidItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent routes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.repaid_item, null, false), bindingComponent);
    }
    @NonNull
    public static RepaidItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepaidItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/repaid_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepaidItemBinding(bindingComponent, view);
    }
}
