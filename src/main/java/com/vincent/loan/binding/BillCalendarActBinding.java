/*
 * Binds a BillCalendarPresenter to the bill_calendar_act layout. The date view shows the month
 * title from the presenter's view model and calls showMonthPicker on click, the apply-loan view
 * calls goToMain, and the record list shows the presenter's observable adapter. Dirty bits: 0x1 is
 * the adapter field, 0x2 the whole view model, 0x4 the presenter, 0x8 the view model's property
 * 126, and 0x10 invalidateAll. executeBindings refreshes listeners under 0x14, the adapter under
 * 0x15 and the title under 0x1e, so each change touches only the views built from it. Observation
 * slots 0 and 1 follow the current adapter field and view model.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.MonthBillGroup;
import com.vincent.loan.ui.mine.presenter.BillCalendarPresenter;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

public class BillCalendarActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    @Nullable
    private BillCalendarPresenter viewCtrl;
    /**
     * Both listeners are created lazily and then reused; each rebind only swaps the presenter
     * inside them.
     */
    private DateClickListener dateClickListener;
    private ApplyLoanClickListener applyLoanClickListener;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final NoDoubleClickTextView dateView;
    @NonNull
    private final NoDoubleClickTextView applyLoanView;
    @NonNull
    public final XRecyclerView recordList;

    public BillCalendarActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the adapter field, 1 for the view model.
        super(bindingComponent, root, 2);
        // Four view slots: 0 toolbar, 1 date view, 2 record list, 3 apply-loan view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.dateView = (NoDoubleClickTextView) bindings[1];
        this.dateView.setTag(null);
        this.applyLoanView = (NoDoubleClickTextView) bindings[3];
        this.applyLoanView.setTag(null);
        this.recordList = (XRecyclerView) bindings[2];
        this.recordList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate flag bit 0 means field adapter is dirty
     *                     1 means field vm is dirty
     *                     2 means field viewCtrl is dirty
     *                     3 means field vm month title is dirty
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies inside the 0x14, 0x15 and 0x1e masks, so every view group is
            // refreshed.
            mDirtyFlags = 0x10L;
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
        if (157 == variableId) {
            setViewCtrl((BillCalendarPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable BillCalendarPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public BillCalendarPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
            // Local field 1 is the view model registered in executeBindings.
            case 1 :
                return onVmChanged((MonthBillGroup) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterChanged(ObservableField<BaseQuickAdapter> adapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmChanged(MonthBillGroup vm, int fieldId) {
        // fieldId 0 marks the whole view model (0x2), and 126 marks only its title (0x8); any
        // other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        java.lang.String vmMonthTitleToYyyymmJpInToChartValue = null;
        DateClickListener viewCtrlShowMonthPickerAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<BaseQuickAdapter> adapter = null;
        MonthBillGroup vm = null;
        ApplyLoanClickListener viewCtrlGoToMainAndroidViewViewOnClickListener = null;
        BaseQuickAdapter vmAdapterGet = null;
        BillCalendarPresenter viewCtrl = this.viewCtrl;

        // 0x1f covers all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x14 is presenter or full refresh; a title-only change (0x8) gives 0x8 & 0x14 = 0,
            // so the listeners are left as they are.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewCtrl != null) {
                        // read viewCtrl::showMonthPicker
                        if (dateClickListener == null) {
                            dateClickListener = new DateClickListener();
                        }
                        // Both listeners are built from the same presenter; with a null presenter
                        // both locals stay null, and both views lose their click listeners.
                        viewCtrlShowMonthPickerAndroidViewViewOnClickListener = dateClickListener.setViewCtrl(viewCtrl);
                        // read viewCtrl::goToMain
                        if (applyLoanClickListener == null) {
                            applyLoanClickListener = new ApplyLoanClickListener();
                        }
                        viewCtrlGoToMainAndroidViewViewOnClickListener = applyLoanClickListener.setViewCtrl(viewCtrl);
                    }
            }
            // 0x15 is adapter, presenter or full refresh; for example, 0x8 & 0x15 = 0, so a title
            // change does not re-read the adapter.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewCtrl != null) {
                        // read viewCtrl.adapter
                        adapter = viewCtrl.adapter;
                    }
                // Points slot 0 at the current adapter field, or clears it when there is none.
                updateRegistration(0, adapter);


                if (adapter != null) {
                    // read viewCtrl.adapter.get()
                    vmAdapterGet = adapter.get();
                }
            }
            // 0x1e is view model, presenter, title property or full refresh; it leaves out 0x1, so
            // an adapter change does not re-read the title.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewCtrl != null) {
                        // read viewCtrl.vm
                        vm = viewCtrl.getViewModel();
                    }
                // Keeps slot 1 on the current view model, so its changes reach onVmChanged as bit
                // 0x2 or 0x8.
                updateRegistration(1, vm);


                // With no view model, the title stays null and the date text is cleared.
                if (vm != null) {
                    // read viewCtrl.vm.monthTitle
                    vmMonthTitleToYyyymmJpInToChartValue = vm.getMonthTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // Both listeners are set together because they were computed under the same 0x14 mask.
            this.dateView.setOnClickListener(viewCtrlShowMonthPickerAndroidViewViewOnClickListener);
            this.applyLoanView.setOnClickListener(viewCtrlGoToMainAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The date view takes both a click listener and this text, each under its own mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, vmMonthTitleToYyyymmJpInToChartValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recordList, vmAdapterGet);
        }
    }

    @NonNull
    public static BillCalendarActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BillCalendarActBinding) DataBindingUtil.inflate(inflater, R.layout.bill_calendar_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillCalendarActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bill_calendar_act, null, false), bindingComponent);
    }
    @NonNull
    public static BillCalendarActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout has a different tag and triggers a RuntimeException
        // that quotes it.
        if (!"layout/bill_calendar_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillCalendarActBinding(bindingComponent, view);
    }
    /**
     * Forwards apply-loan clicks to goToMain on the presenter it currently holds.
     */
    public static class ApplyLoanClickListener implements android.view.View.OnClickListener{
        private BillCalendarPresenter value;
        public ApplyLoanClickListener setViewCtrl(BillCalendarPresenter value) {
            this.value = value;
            // A null presenter yields no listener, so the apply-loan view is left without one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToMain(arg0);
        }
    }
    /**
     * Forwards date-view clicks to showMonthPicker on the presenter it currently holds.
     */
    public static class DateClickListener implements android.view.View.OnClickListener{
        private BillCalendarPresenter value;
        public DateClickListener setViewCtrl(BillCalendarPresenter value) {
            this.value = value;
            // Returns itself only when a presenter is present, matching ApplyLoanClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMonthPicker(arg0);
        }
    }
}
