/*
 * Binds the loan tab screen layout, exposing its view pager, prompt text, tab strip and toolbar as
 * public fields for the caller to drive. It accepts a LoanTabPresenter variable and keeps it, but
 * no view value is computed from it: executeBindings only clears the pending flags. No observable
 * is registered, so onFieldChange always reports no change.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.loan.presenter.LoanTabPresenter;
import com.vincent.loan.widget.appbar.ToolBar;

public class LoanFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView promptTv;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private LoanTabPresenter viewCtrl;
    /**
     * Pending bits; invalidateAll writes 2, and no other method here sets a bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.prompt_tv, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public LoanFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange has no field to handle.
        super(bindingComponent, root, 0);
        // Four slots: the tagged toolbar plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        viewPager = (ViewPager) bindings[3];
        promptTv = (TextView) bindings[2];
        tabs = (TabLayout) bindings[1];
        toolBar = (ToolBar) bindings[0];
        // Only the toolbar carries a binding tag to clear; the other three views were found by id.
        toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // 157 is the id of the viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((LoanTabPresenter) variable);
        } else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable LoanTabPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
    }

    @Nullable
    public LoanTabPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return
            // false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LoanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoanFragBinding) DataBindingUtil.inflate(inflater, R.layout.loan_frag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoanFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.loan_frag, null, false), bindingComponent);
    }

    @NonNull
    public static LoanFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag records which layout it came from; any other view throws rather than
        // being cast wrongly.
        if ("layout/loan_frag_0".equals(view.getTag())) {
            return new LoanFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
