/*
 * Connects a repayment form to a BillEditPresenter and to the RepayInfoViewModel that its
 * getBillModel returns. setViewCtrl stores the presenter and sets bit 0x2. executeBindings then
 * wires click listeners for the date, loan name and save views, watches the view model in observer
 * slot 0, and copies loan name, amount, date and enabled state into the views. View model changes
 * come back through onFieldChange, which maps each field id to its own dirty bit so the next pass
 * rewrites only the affected views. Text typed into the amount field flows the other way, through
 * amountCallback into setRepayAmount.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vincent.loan.widget.NoDoubleClickButton;

public class RepayBillFragBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final EditText repayAmountEdit;
    @NonNull
    public final TextView loanNameView;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The three listener objects are each created once and then reused. Each pass with a new
     * presenter only points them at that presenter.
     */
    private DateClickListener dateClickListener;
    @NonNull
    private final NoDoubleClickButton saveButton;
    private SaveClickListener saveClickListener;
    /**
     * Reverse path for the amount field. It reads the edit text and, when both the presenter and
     * its view model are present, passes the text to setRepayAmount. If either is missing, the
     * typed text is not stored.
     */
    private InverseBindingListener amountCallback;     {
        amountCallback = new InverseBindingListener() {

            @Override

            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(repayAmountEdit);
                com.vincent.loan.ui.mine.presenter.BillEditPresenter viewCtrl = RepayBillFragBinding.this.viewCtrl;
                boolean viewCtrlJavaLangObjectNull = false;
                if (viewCtrl != null) {
                    // The flag is true when the presenter is present. It is then reused for the
                    // view model check.
                    viewCtrlJavaLangObjectNull = true;
                }
                if (viewCtrlJavaLangObjectNull) {
                    com.vincent.loan.ui.mine.model.RepayInfoViewModel viewCtrl_vm = viewCtrl.getBillModel();
                    viewCtrlJavaLangObjectNull = false;
                    if (viewCtrl_vm != null) {
                        viewCtrlJavaLangObjectNull = true;
                    }
                    if (viewCtrlJavaLangObjectNull) {
                        viewCtrl_vm.setRepayAmount(callbackArg_0);
                    }
                }
            }
        };
    }

    private LoanNameClickListener loanNameClickListener;

    /**
     * Bits: 0x1 is field id 0 of the view model, 0x2 the presenter, 0x4 loan name, 0x8 amount,
     * 0x10 date, 0x20 enabled state, and 0x40 full refresh.
     */
    private long dirtyFlags = -1L;

    public RepayBillFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 1 reserves one observer slot, which executeBindings uses for the view
        // model.
        super(bindingComponent, root, 1);
        // Five tagged slots: root 0, loan name 1, amount 2, date 3, save button 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton = (NoDoubleClickButton) bindings[4];
        this.saveButton.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.repayAmountEdit = (EditText) bindings[2];
        this.repayAmountEdit.setTag(null);
        this.loanNameView = (TextView) bindings[1];
        this.loanNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask tested in executeBindings. The first pass therefore
            // writes every view and attaches the text watcher.
            dirtyFlags = 0x40L;
        }

        this.requestRebind();
    }

    /**
     * @return {@code true} if any part of the data needs to be rebound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((com.vincent.loan.ui.mine.presenter.BillEditPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setViewCtrl(@Nullable com.vincent.loan.ui.mine.presenter.BillEditPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            // Bit 0x2 is in every mask except the text-watcher one, because a new presenter can
            // bring a new view model and needs new listener targets.
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }


    public com.vincent.loan.ui.mine.presenter.BillEditPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, holding the view model, is the only registered observable. Changes from any
        // other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewCtrlVm((com.vincent.loan.ui.mine.model.RepayInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewCtrlVm(com.vincent.loan.ui.mine.model.RepayInfoViewModel ViewCtrlVm, int fieldId) {
        // Each recognised field id sets its own bit and returns true so that a rebind follows.
        // Unrecognised ids return false and cause no work.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 76) {
            // loan name
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 113) {
            // repay amount
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 114) {
            // repay date
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 36) {
            // save button enabled state
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a change reported during this pass sets
            // its bit for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewCtrlVmLoanName = null;
        android.view.View.OnClickListener viewCtrlDateClickAndroidViewViewOnClickListener = null;
        com.vincent.loan.ui.mine.presenter.BillEditPresenter viewCtrl = this.viewCtrl;
        com.vincent.loan.ui.mine.model.RepayInfoViewModel viewCtrlVm = null;
        android.view.View.OnClickListener viewCtrlSaveClickAndroidViewViewOnClickListener = null;
        java.lang.String viewCtrlVmRepayDate = null;
        java.lang.String viewCtrlVmRepayAmount = null;
        boolean viewCtrlVmEnable = false;
        android.view.View.OnClickListener viewCtrlLoanNameClickAndroidViewViewOnClickListener = null;


        // 0x7f covers all seven bits, so this block runs on any change.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are rebuilt only for a new presenter or a full refresh, not for a view
            // model field change.
            if ((dirtyFlags & 0x42L) != 0) {

                // With a null presenter the three listener values stay null, so the views lose
                // their click handlers further down.
                if (viewCtrl != null) {


                    if (this.dateClickListener == null) {
                        this.dateClickListener = new DateClickListener();
                    }
                    // viewCtrl is non-null here, so setViewCtrl returns the same listener, now
                    // pointing at this presenter.
                    viewCtrlDateClickAndroidViewViewOnClickListener = this.dateClickListener.setViewCtrl(viewCtrl);


                    if (this.loanNameClickListener == null) {
                        this.loanNameClickListener = new LoanNameClickListener();
                    }
                    viewCtrlLoanNameClickAndroidViewViewOnClickListener = this.loanNameClickListener.setViewCtrl(viewCtrl);


                    if (this.saveClickListener == null) {
                        this.saveClickListener = new SaveClickListener();
                    }
                    viewCtrlSaveClickAndroidViewViewOnClickListener = this.saveClickListener.setViewCtrl(viewCtrl);
                }
            }
            // The view model is fetched on every pass, even one caused only by a field change. A
            // view model that the presenter has replaced is therefore picked up.
            if (viewCtrl != null) {

                viewCtrlVm = viewCtrl.getBillModel();
            }
            // Moves the slot 0 observer onto the current view model, or clears it when the model
            // is null. Changes from an older model stop arriving.
            this.updateRegistration(0, viewCtrlVm);



            // Example: a loan name change sets 0x4. 0x4 & 0x47 is non-zero, but 0x4 & 0x63, 0x4b,
            // 0x53 and 0x42 are all zero, so only the loan name is read and written.
            if ((dirtyFlags & 0x47L) != 0) {

                if (viewCtrlVm != null) {

                    viewCtrlVmLoanName = viewCtrlVm.getLoanName();
                }
            }


            if ((dirtyFlags & 0x63L) != 0) {

                if (viewCtrlVm != null) {

                    // A null view model leaves the value false, so the save button ends up
                    // disabled.
                    viewCtrlVmEnable = viewCtrlVm.isEnabled();
                }
            }

            if ((dirtyFlags & 0x4bL) != 0) {

                if (viewCtrlVm != null) {

                    viewCtrlVmRepayAmount = viewCtrlVm.getRepayAmount();
                }
            }

            if ((dirtyFlags & 0x53L) != 0) {

                if (viewCtrlVm != null) {

                    viewCtrlVmRepayDate = viewCtrlVm.getRepayDate();
                }
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.saveButton.setEnabled(viewCtrlVmEnable);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Null listener values remove any click handlers set earlier.
            this.saveButton.setOnClickListener(viewCtrlSaveClickAndroidViewViewOnClickListener);
            this.dateView.setOnClickListener(viewCtrlDateClickAndroidViewViewOnClickListener);
            this.loanNameView.setOnClickListener(viewCtrlLoanNameClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, viewCtrlVmRepayDate);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.repayAmountEdit, viewCtrlVmRepayAmount);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher is attached only on a full refresh, which invalidateAll sets. It then
            // stays on the edit and calls amountCallback on each text change.
            TextViewBindingAdapter.setTextWatcher(this.repayAmountEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    amountCallback);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            TextViewBindingAdapter.setText(this.loanNameView, viewCtrlVmLoanName);
        }
    }

    /**
     * The presenter set by setViewCtrl. amountCallback also reads it, outside executeBindings.
     */
    @Nullable
    private com.vincent.loan.ui.mine.presenter.BillEditPresenter viewCtrl;

    /**
     * Forwards date clicks to showDatePicker on the stored presenter. setViewCtrl returns null for
     * a null presenter, so no listener is installed in that case.
     */
    public static class DateClickListener implements View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter viewCtrl;

        public DateClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.showDatePicker(arg0);
        }
    }
    /**
     * Same pattern as DateClickListener, forwarding loan name clicks to openStationSelect.
     */
    public static class LoanNameClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter viewCtrl;

        public LoanNameClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.openStationSelect(arg0);
        }
    }
    /**
     * Same pattern, forwarding save button clicks to submit.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter viewCtrl;

        public SaveClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.submit(arg0);
        }
    }

    @NonNull
    public static RepayBillFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepayBillFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepayBillFragBinding) DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.new_repay_bill_frag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RepayBillFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepayBillFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then uses bind so the root tag is checked.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.new_repay_bill_frag, null, false), bindingComponent);
    }

    @NonNull
    public static RepayBillFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepayBillFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string. A different tag or no tag
        // throws.
        if (!"layout/new_repay_bill_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepayBillFragBinding(bindingComponent, view);
    }
}
