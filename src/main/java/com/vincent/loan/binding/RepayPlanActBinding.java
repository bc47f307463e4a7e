/*
 * Keeps the plan screen's RecyclerView showing whatever adapter the presenter's ObservableField
 * holds. setCtrl stores the presenter and schedules a rebind. executeBindings then reads
 * ctrl.adapter, registers slot 0 on that field, and sets the field's current value as the
 * RecyclerView adapter. When that field's value is set later, onFieldChange routes the change to
 * onCtrlAdapterChanged, which marks bit 0x1 so the next pass installs the new adapter. The static
 * inflate and bind methods create the binding for a repay_plan_act view.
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
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.presenter.RepayPlanPresenter;

/**
 * Binds the repayment plan list to the adapter held in the presenter's adapter field. Bits: 0x1
 * adapter value set, 0x2 presenter set, 0x4 full refresh; mask 0x7 covers all three.
 */
public class RepayPlanActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @Nullable
    private RepayPlanPresenter ctrl;
    /**
     * All bits are set at construction; invalidateAll then sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public RepayPlanActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (0), used for ctrl.adapter.
        super(bindingComponent, root, 1);
        // Two entries: the root layout at index 0 and the RecyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // Stores the binding on the root view for later lookup.
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so a full refresh re-reads ctrl.adapter and re-registers
            // slot 0.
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
        // 26 is the id of the ctrl variable, also sent in notifyPropertyChanged.
        if (26 == variableId) {
            setCtrl((RepayPlanPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCtrl(@Nullable RepayPlanPresenter ctrl) {
        this.ctrl = ctrl;
        synchronized (this) {
            // A new presenter may hold a different field, so the next pass must redo the
            // registration as well as the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public RepayPlanPresenter getCtrl() {
        return this.ctrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onCtrlAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onCtrlAdapterChanged(ObservableField<BaseQuickAdapter> CtrlAdapter, int fieldId) {
        // ObservableField.set reports fieldId 0, and returning true lets the base class schedule
        // the rebind. For example, ctrl.adapter.set(a) ends here and sets 0x1, and the next pass
        // calls setAdapter(a).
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
            // Taken and cleared together under the lock, so an adapter change during this pass
            // sets a new bit for a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepayPlanPresenter ctrl = this.ctrl;
        BaseQuickAdapter ctrlAdapterGet = null;
        ObservableField<BaseQuickAdapter> ctrlAdapter = null;

        // Any of the three bits re-reads the field. Registration comes before get, so a set made
        // after the read is still delivered as a change.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ctrl != null) {
                    // read ctrl.adapter
                    ctrlAdapter = ctrl.adapter;
                }
                // Points slot 0 at the current ObservableField; null clears the observation.
                updateRegistration(0, ctrlAdapter);

                if (ctrlAdapter != null) {
                    // read ctrl.adapter.get()
                    ctrlAdapterGet = ctrlAdapter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null presenter, field or value leaves the RecyclerView with no adapter.
            this.recyclerView.setAdapter(ctrlAdapterGet);
        }
    }

    @NonNull
    public static RepayPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates repay_plan_act and returns this binding for it.
        return (RepayPlanActBinding) DataBindingUtil.inflate(inflater, R.layout.repay_plan_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepayPlanActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayPlanActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.repay_plan_act, null, false), bindingComponent);
    }
    @NonNull
    public static RepayPlanActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RepayPlanActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the repay_plan_act root carries this tag; other views throw with their tag in the
        // message.
        if (!"layout/repay_plan_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepayPlanActBinding(bindingComponent, view);
    }
}
