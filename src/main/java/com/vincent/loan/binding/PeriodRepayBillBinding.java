/*
 * Binds a repayment-bill form to a BillEditPresenter3 and the LoanInfoViewModel returned by its
 * getBillVM. The form has loan-name and repay-date texts, period-number and amount edits, and a
 * save button. A new presenter, a model notification or invalidateAll each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the getters whose bits are
 * set. Edits flow back through two inverse watchers into the model's setters, and clicks go
 * through three reusable listener classes to presenter methods. The model is observed in slot 0
 * and re-registered on every pass.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PeriodRepayBillBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.EditText periodAmountEdit;
    @NonNull
    public final android.widget.TextView repayDateText;
    @NonNull
    private final com.vincent.loan.widget.NoDoubleClickButton saveButton;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView loanNameText;
    @NonNull
    public final android.widget.EditText periodNumEdit;
    // variables
    @Nullable
    private com.vincent.loan.ui.mine.presenter.BillEditPresenter3 viewCtrl;
    // listeners
    private PeriodRepayBillBinding.SaveClickListener saveClickListener;
    private PeriodRepayBillBinding.LoanNameClickListener loanNameClickListener;
    private PeriodRepayBillBinding.DateClickListener dateClickListener;
    /**
     * On each edit of the amount field, the text goes into the model fetched fresh from the
     * current presenter. If there is no presenter or no model, the text is not stored.
     */
    private android.databinding.InverseBindingListener periodAmountWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(periodAmountEdit);
            // localize variables for thread safety
            // viewCtrl
            com.vincent.loan.ui.mine.presenter.BillEditPresenter3 viewCtrl = PeriodRepayBillBinding.this.viewCtrl;
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrlVm
            com.vincent.loan.ui.mine.model.LoanInfoViewModel viewCtrlVm = null;
            // viewCtrl.vm != null
            boolean viewCtrlVmJavaLangObjectNull = false;

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVm = viewCtrl.getBillVM();

                viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
                if (viewCtrlVmJavaLangObjectNull) {


                    viewCtrlVm.setPeriodAmount(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same flow as periodAmountWatcher for the period-number edit, writing through
     * setPeriodNum.
     */
    private android.databinding.InverseBindingListener periodNumWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(periodNumEdit);
            // localize variables for thread safety
            // viewCtrl
            com.vincent.loan.ui.mine.presenter.BillEditPresenter3 viewCtrl = PeriodRepayBillBinding.this.viewCtrl;
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrlVm
            com.vincent.loan.ui.mine.model.LoanInfoViewModel viewCtrlVm = null;
            // viewCtrl.vm != null
            boolean viewCtrlVmJavaLangObjectNull = false;

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVm = viewCtrl.getBillVM();

                viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
                if (viewCtrlVmJavaLangObjectNull) {


                    viewCtrlVm.setPeriodNum(callbackArg_0);
                }
            }
        }
    };
    
    // Control Flags
    private long mDirtyFlags = -1L;
    /**
     * The views are taken by index: root 0, loan name 1, period number 2, repay date 3, amount 4
     * and save button 5, and their layout tags are cleared. The 1 passed to super reserves the
     * single observable slot used for the view model. invalidateAll runs last so the first bind
     * sees every view assigned.
     */
    public PeriodRepayBillBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.periodAmountEdit = (android.widget.EditText) bindings[4];
        this.periodAmountEdit.setTag(null);
        this.repayDateText = (android.widget.TextView) bindings[3];
        this.repayDateText.setTag(null);
        this.saveButton = (com.vincent.loan.widget.NoDoubleClickButton) bindings[5];
        this.saveButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loanNameText = (android.widget.TextView) bindings[1];
        this.loanNameText.setTag(null);
        this.periodNumEdit = (android.widget.EditText) bindings[2];
        this.periodNumEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 0x80, which every mask in executeBindings includes.
                // The first pass therefore reads all values and attaches the watchers and
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewCtrl reports is accepted. Any other id returns false, telling
        // the caller this layout lacks that variable.
        if (157 == variableId) {
            setViewCtrl((com.vincent.loan.ui.mine.presenter.BillEditPresenter3) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable com.vincent.loan.ui.mine.presenter.BillEditPresenter3 ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized(this) {
            // Bit 0x2 is enough on its own because every read mask includes it, so a new presenter
            // refreshes the listeners and all model values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public com.vincent.loan.ui.mine.presenter.BillEditPresenter3 getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the model attached by updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onViewCtrlVmChanged((com.vincent.loan.ui.mine.model.LoanInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Model notifications map to bits: field 0 (the whole model) is 0x1, loan name 0x4, period
     * number 0x8, repay date 0x10, amount 0x20 and save-enabled 0x40. The presenter uses 0x2 and
     * full invalidation 0x80. Returning true asks the base class for a rebind, while an unknown
     * field id returns false and sets no bit.
     */
    private boolean onViewCtrlVmChanged(com.vincent.loan.ui.mine.model.LoanInfoViewModel ViewCtrlVm, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loan name
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // period number
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // repay date
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // period amount
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // save button enabled state
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so notifications that arrive during
        // this pass set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewCtrlVmLoanName = null;
        com.vincent.loan.ui.mine.presenter.BillEditPresenter3 viewCtrl = this.viewCtrl;
        java.lang.String viewCtrlVmPeriodRepayAmount = null;
        boolean viewCtrlVmEnabled = false;
        java.lang.String viewCtrlVmPeriodRepayNum = null;
        android.view.View.OnClickListener viewCtrlJavaLangObjectNullSaveClickListener = null;
        com.vincent.loan.ui.mine.model.LoanInfoViewModel viewCtrlVm = null;
        java.lang.String viewCtrlVmPeriodRepayDate = null;
        android.view.View.OnClickListener viewCtrlJavaLangObjectNullDateClickListener = null;
        android.view.View.OnClickListener viewCtrlJavaLangObjectNullLoanNameClickListener = null;

        // For example, a loan-name notification sets 0x4. Since 0x4 & 0xff is nonzero, the model
        // is re-fetched. Since 0x4 & 0x87 is nonzero, getLoanName runs and loanNameText is
        // updated. 0x4 & 0xc3 and the other masks give zero, so those getters and views are
        // skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // The click listeners depend only on the presenter, so they are rebuilt just for 0x2
            // or 0x80.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (viewCtrl != null) {
                        // read viewCtrl::SaveClick
                        if(this.saveClickListener == null) {
                            // Each stub is created once and reused, and setViewCtrl points it at
                            // the current presenter.
                            this.saveClickListener = new SaveClickListener();
                        }
                        viewCtrlJavaLangObjectNullSaveClickListener = this.saveClickListener.setViewCtrl(viewCtrl);
                        // read viewCtrl::openStationSelect
                        if(this.loanNameClickListener == null) {
                            this.loanNameClickListener = new LoanNameClickListener();
                        }
                        viewCtrlJavaLangObjectNullLoanNameClickListener = this.loanNameClickListener.setViewCtrl(viewCtrl);
                        // read viewCtrl::showDatePicker
                        if(this.dateClickListener == null) {
                            this.dateClickListener = new DateClickListener();
                        }
                        viewCtrlJavaLangObjectNullDateClickListener = this.dateClickListener.setViewCtrl(viewCtrl);
                    }
            }


            // read viewCtrl.vm
            viewCtrlVm = viewCtrl != null ? viewCtrl.getBillVM() : null;

                // Moves observation to whichever model getBillVM returns now, so after a presenter
                // swap, notifications come from the new model. With a null presenter or model,
                // nothing is observed.
                updateRegistration(0, viewCtrlVm);
            // Each read is gated by its own bit plus 0x1, 0x2 and 0x80, since a new model, a new
            // presenter or full invalidation can change every value. With a null model the locals
            // stay null or false.
            if ((dirtyFlags & 0x87L) != 0) {
                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.loanName
                        viewCtrlVmLoanName = viewCtrlVm.getLoanName();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {
                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.enabled
                        viewCtrlVmEnabled = viewCtrlVm.isEnabled();
                    }
            }
            if ((dirtyFlags & 0xa3L) != 0) {
                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.periodRepayAmount
                        viewCtrlVmPeriodRepayAmount = viewCtrlVm.getPeriodAmount();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {
                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.periodRepayNum
                        viewCtrlVmPeriodRepayNum = viewCtrlVm.getPeriodNum();
                    }
            }
            if ((dirtyFlags & 0x93L) != 0) {
                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.periodRepayDate
                        viewCtrlVmPeriodRepayDate = viewCtrlVm.getRepayDate();
                    }
            }
        }
        // A null presenter or model leaves viewCtrlVmEnabled false, which disables the button.
        if ((dirtyFlags & 0xc3L) != 0) {
            this.saveButton.setEnabled(viewCtrlVmEnabled);
        }
        // With a null presenter the three locals stay null, so all click listeners are removed.
        if ((dirtyFlags & 0x82L) != 0) {

            this.saveButton.setOnClickListener(viewCtrlJavaLangObjectNullSaveClickListener);
            this.repayDateText.setOnClickListener(viewCtrlJavaLangObjectNullDateClickListener);
            this.loanNameText.setOnClickListener(viewCtrlJavaLangObjectNullLoanNameClickListener);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayDateText, viewCtrlVmPeriodRepayDate);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodAmountEdit, viewCtrlVmPeriodRepayAmount);
        }
        // The watchers are attached only on full invalidation, which is enough because they look
        // up the presenter when a change happens rather than capturing it.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.periodAmountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, periodAmountWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.periodNumEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, periodNumWatcher);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanNameText, viewCtrlVmLoanName);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodNumEdit, viewCtrlVmPeriodRepayNum);
        }
    }
    // Listener Stub Implementations
    public static class DateClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter3 value;
        /**
         * Returns null for a null presenter so the view gets no listener at all. onClick relies on
         * value being non-null.
         */
        public DateClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter3 value) {
            this.value =value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.showDatePicker(arg0); 
       }
    }
    /**
     * Follows the same pattern as DateClickListener, forwarding clicks on the loan name to
     * openStationSelect.
     */
    public static class LoanNameClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter3 value;
        public LoanNameClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter3 value) {
            this.value =value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.openStationSelect(arg0); 
       }
    }
    /**
     * Follows the same pattern, forwarding save clicks to onSubmitClick.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter3 value;
        public SaveClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter3 value) {
            this.value =value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSubmitClick(arg0); 
       }
    }
    // Methods
    @NonNull
    public static PeriodRepayBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PeriodRepayBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PeriodRepayBillBinding>inflate(inflater, com.rd.zhangdb.R.layout.new_period_repay_bill_frag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PeriodRepayBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PeriodRepayBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind so the same tag check applies.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.new_period_repay_bill_frag, null, false), bindingComponent);
    }
    @NonNull
    public static PeriodRepayBillBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PeriodRepayBillBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Otherwise a RuntimeException is thrown
        // that carries the tag the view actually has.
        if (!"layout/new_period_repay_bill_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PeriodRepayBillBinding(bindingComponent, view);
    }
}
