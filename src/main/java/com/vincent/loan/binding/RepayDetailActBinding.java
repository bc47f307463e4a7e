/*
 * Keeps the repayment detail screen's RecyclerView adapter in step with the public ObservableField
 * named adapter on a RepayDetailPresenter. setViewCtrl, invalidateAll and changes to that field
 * each set a bit, and because every bit lies in the 0x7 mask, any one of them makes
 * executeBindings read the field, re-register it in observer slot 0 and call setAdapter with its
 * current value. The toolbar and repayTotalAmountTv are only located; the total-amount view is
 * public and is never written here.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.presenter.RepayDetailPresenter;
import com.vincent.loan.widget.appbar.ToolBar;

public class RepayDetailActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // repayTotalAmountTv is found by id at index 2, so unlike the tagged views its tag is left
        // as it is.
        sViewsWithIds.put(R.id.repay_total_amount_tv, 2);
    }
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    public final TextView repayTotalAmountTv;
    @Nullable
    private RepayDetailPresenter viewCtrl;
    /**
     * Bits: 0x1 the adapter field changed, 0x2 a presenter was set, 0x4 full refresh; starting at
     * -1 keeps the binding pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public RepayDetailActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the presenter's adapter field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.repayTotalAmountTv = (TextView) bindings[2];
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (157 == variableId) {
            setViewCtrl((RepayDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable RepayDetailPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public RepayDetailPresenter getViewCtrl() {
        return this.viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever ObservableField was registered in the last pass; the cast
                // relies on executeBindings registering nothing else there.
                return onViewCtrlAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlAdapterChanged(ObservableField<BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
        // Only field id 0 is acted on: it sets 0x1 and returns true, so the base class schedules a
        // rebind that replaces the RecyclerView adapter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepayDetailPresenter viewCtrl = this.viewCtrl;
        com.chad.library.adapter.base.BaseQuickAdapter viewCtrlAdapterGet = null;
        // viewCtrl != null
        boolean viewCtrlJavaLangObjectNull = false;
        android.databinding.ObservableField<com.chad.library.adapter.base.BaseQuickAdapter> viewCtrlAdapter = null;

        // Worked example: if the adapter field reports a change with id 0, bit 0x1 is set, 0x1 &
        // 0x7 is nonzero, and this pass reads the new value and hands it to setAdapter.
        if ((dirtyFlags & 0x7L) != 0) {

                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                if (viewCtrlJavaLangObjectNull) {

                    // The field object itself is read, so a presenter that assigns a different
                    // ObservableField to adapter is picked up only after setViewCtrl or
                    // invalidateAll.
                    viewCtrlAdapter = viewCtrl.adapter;
                }

                // Re-registered on every pass so that slot 0 follows the current field; with no
                // presenter, null is registered.
                updateRegistration(0, viewCtrlAdapter);

                if (viewCtrlAdapter != null) {
                    // read viewCtrl.adapter.get()
                    viewCtrlAdapterGet = viewCtrlAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null presenter, a null field or a field holding null all lead to setAdapter(null).
            this.recyclerView.setAdapter(viewCtrlAdapterGet);
        }
    }

    @NonNull
    public static RepayDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepayDetailActBinding) DataBindingUtil.inflate(inflater, R.layout.repay_detail_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepayDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent routes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.repay_detail_act, null, false), bindingComponent);
    }
    @NonNull
    public static RepayDetailActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayDetailActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, otherwise a RuntimeException is thrown.
        if (!"layout/repay_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepayDetailActBinding(bindingComponent, view);
    }
}
