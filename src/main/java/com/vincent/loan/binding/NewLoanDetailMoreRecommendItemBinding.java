/*
 * Binds the recommend-item layout, whose single root TextView, titleText, is exposed to callers.
 * No variables, observed fields or expressions are bound, so executeBindings only resets the
 * pending flag. invalidateAll marks 0x1 and schedules a pass. The static inflate and bind methods
 * build the binding after checking the root's layout tag.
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
import android.widget.TextView;

import com.rd.zhangdb.R;

public class NewLoanDetailMoreRecommendItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1;

    public NewLoanDetailMoreRecommendItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleText =  (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Any non-zero value is enough to make hasPendingBindings report true until the next pass.
        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
            return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
            // The argument is never stored, and true is returned for any id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag here is what makes hasPendingBindings turn false after a pass; there
        // are no view values to write.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Inflates new_loan_detail_more_recommend_item with the default binding component; the view is
     * attached to root only when attachToRoot is true.
     */
    @NonNull
    public static NewLoanDetailMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewLoanDetailMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NewLoanDetailMoreRecommendItemBinding)DataBindingUtil.inflate(inflater, R.layout.new_loan_detail_more_recommend_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewLoanDetailMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind, which checks the root's layout tag.
     */
    @NonNull
    public static NewLoanDetailMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.new_loan_detail_more_recommend_item, null, false), bindingComponent);
    }
    @NonNull
    public static NewLoanDetailMoreRecommendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewLoanDetailMoreRecommendItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this one, including null, throws instead of binding the wrong
        // layout.
        if (!"layout/new_loan_detail_more_recommend_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()) ;
        }
            return new NewLoanDetailMoreRecommendItemBinding(bindingComponent, view);
    }
}
