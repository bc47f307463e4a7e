/*
 * Binds the views of the bill_edit_act layout to a BillEditPresenter2 and to the LoanForm it
 * returns from getViewModel. Setting the presenter, or a change reported by the observed LoanForm,
 * sets bits in dirtyFlags and asks for a rebind. executeBindings then takes those bits and pushes
 * only the affected values into the views. The click stubs forward clicks to the presenter. Three
 * InverseBindingListeners copy typed text from the amount, period amount and period fields back
 * into the LoanForm. The static inflate and bind helpers create the binding for a layout root that
 * carries the expected tag.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;

/**
 * Holds typed references to eleven views of the layout and a bit mask of pending updates; every
 * access to that mask is done while holding the lock on this instance.
 */
public class BillEditActBinding extends android.databinding.ViewDataBinding {

    /**
     * Both maps are null, which tells mapBindings in the constructor that the layout has no
     * included layouts and no extra views to look up by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    /**
     * Null until setViewCtrl is called; executeBindings and the three text listeners read it
     * afresh each time, so swapping the presenter redirects clicks and text input.
     */
    @Nullable
    private com.vincent.loan.ui.mine.presenter.BillEditPresenter2 mViewCtrl;

    @NonNull
    public final android.widget.EditText amountEdit;

    @NonNull
    private final com.vincent.loan.widget.appbar.ToolBar toolbar;

    @NonNull
    private final com.vincent.loan.widget.NoDoubleClickButton saveButton;

    @NonNull
    public final android.widget.LinearLayout type1Layout;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView loanNameText;

    @NonNull
    public final android.widget.LinearLayout type2Layout;

    @NonNull
    public final android.widget.TextView dateLabel;

    @NonNull
    public final android.widget.EditText periodAmountEdit;

    @NonNull
    public final android.widget.TextView loanNameLabel;

    @NonNull
    public final android.widget.EditText periodEdit;

    /**
     * One bit per source of change: 0x1 the LoanForm object, 0x2 the presenter, 0x4 type, 0x8
     * loanName, 0x10 amount, 0x20 loanDate, 0x40 period, 0x80 periodAmount, 0x100 enable, and
     * 0x200 a full invalidate; starting at -1 keeps every bit set until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BillEditActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed-object slot, which executeBindings fills with the
        // LoanForm via updateRegistration(0, ...).
        super(bindingComponent, root, 1);

        // Returns an array of 11 entries indexed 0 to 10; the casts below depend on each view
        // sitting at exactly these indices, so moving a view in the layout means changing the
        // indices here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIdMap);

        // Each view's tag is cleared right after it is picked up, because the tag only served to
        // locate the view during mapping.
        this.amountEdit = (android.widget.EditText) bindings[3];
        this.amountEdit.setTag(null);
        this.toolbar = (com.vincent.loan.widget.appbar.ToolBar) bindings[0];
        this.toolbar.setTag(null);
        this.saveButton = (com.vincent.loan.widget.NoDoubleClickButton) bindings[10];
        this.saveButton.setTag(null);
        this.type1Layout = (android.widget.LinearLayout) bindings[1];
        this.type1Layout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.loanNameText = (android.widget.TextView) bindings[2];
        this.loanNameText.setTag(null);
        this.type2Layout = (android.widget.LinearLayout) bindings[5];
        this.type2Layout.setTag(null);
        this.dateLabel = (android.widget.TextView) bindings[8];
        this.dateLabel.setTag(null);
        this.periodAmountEdit = (android.widget.EditText) bindings[9];
        this.periodAmountEdit.setTag(null);
        this.loanNameLabel = (android.widget.TextView) bindings[6];
        this.loanNameLabel.setTag(null);
        this.periodEdit = (android.widget.EditText) bindings[7];
        this.periodEdit.setTag(null);
        setRootTag(root);
        // Sets the 0x200 bit, so the first pass writes every value and also installs the text
        // watchers that only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 alone is enough for a full refresh, because every mask tested in
            // executeBindings includes 0x200.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 before invalidateAll runs, counts as a pending
            // update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 157: viewCtrl
        if (157 == variableId) {
            setViewCtrl((com.vincent.loan.ui.mine.presenter.BillEditPresenter2) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setViewCtrl(@Nullable com.vincent.loan.ui.mine.presenter.BillEditPresenter2 ViewCtrl) {
        // The field is written outside the lock; only the 0x2 bit is set under it. That bit makes
        // the next pass rebuild the click listeners and reread every model value.
        this.mViewCtrl = ViewCtrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public com.vincent.loan.ui.mine.presenter.BillEditPresenter2 getViewCtrl() {
        return mViewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, filled with the LoanForm in executeBindings. A true
        // result marks the change as relevant, so the base class can schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewCtrlVm((com.vincent.loan.ui.mine.model.LoanForm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCtrlVm(com.vincent.loan.ui.mine.model.LoanForm ViewCtrlVm, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // type
        else if (fieldId == 148) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // loanName
        else if (fieldId == 76) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // amount
        else if (fieldId == 3) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        // loanDate
        else if (fieldId == 75) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        // period
        else if (fieldId == 96) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        // periodAmount
        else if (fieldId == 97) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        // enable
        else if (fieldId == 36) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unrecognized property id returns false and sets no bit, so it causes no view update.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock before any work is done. A change that
        // arrives while views are being updated sets fresh bits for a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewCtrlVmPeriod = null;
        java.lang.String viewCtrlVmLoanName = null;
        android.view.View.OnClickListener androidDatabindingViewViewOnClickListenerClickDateClickListenerNull = null;
        com.vincent.loan.ui.mine.model.LoanForm viewCtrlVm = null;
        java.lang.String viewCtrlVmLoanDate = null;
        boolean viewCtrlVmEnable = false;
        boolean viewCtrlVmTypeInt1 = false;
        android.view.View.OnClickListener androidDatabindingViewViewOnClickListenerClickLoanNameClickListenerNull = null;
        int viewCtrlVmType = 0;
        android.view.View.OnClickListener androidDatabindingViewViewOnClickListenerClickSaveClickListenerNull = null;
        boolean viewCtrlVmTypeInt2 = false;
        java.lang.String viewCtrlVmPeriodAmount = null;
        java.lang.String viewCtrlVmAmount = null;
        // The presenter is copied to a local once, so the whole pass uses one presenter even if
        // setViewCtrl runs meanwhile.
        com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl = mViewCtrl;

        // 0x3ff covers all ten bits, so this guard skips the reads only when nothing is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x202L) != 0) {
                // When the presenter is null the three listener locals stay null, and the views
                // below get null listeners, which removes their click handling.
                if (viewCtrl != null) {
                    // read androidDatabindingViewViewOnClickListenerClickDateClickListener
    androidDatabindingViewViewOnClickListenerClickDateClickListenerNull = (((mAndroidDatabindingViewViewOnClickListenerClickDateClickListener == null) ? (mAndroidDatabindingViewViewOnClickListenerClickDateClickListener = new DateClickListener()) : mAndroidDatabindingViewViewOnClickListenerClickDateClickListener).setViewCtrl(viewCtrl));
                    // read androidDatabindingViewViewOnClickListenerClickLoanNameClickListener
    androidDatabindingViewViewOnClickListenerClickLoanNameClickListenerNull = (((mAndroidDatabindingViewViewOnClickListenerClickLoanNameClickListener == null) ? (mAndroidDatabindingViewViewOnClickListenerClickLoanNameClickListener = new LoanNameClickListener()) : mAndroidDatabindingViewViewOnClickListenerClickLoanNameClickListener).setViewCtrl(viewCtrl));
                    // read androidDatabindingViewViewOnClickListenerClickSaveClickListener
    androidDatabindingViewViewOnClickListenerClickSaveClickListenerNull = (((mAndroidDatabindingViewViewOnClickListenerClickSaveClickListener == null) ? (mAndroidDatabindingViewViewOnClickListenerClickSaveClickListener = new SaveClickListener()) : mAndroidDatabindingViewViewOnClickListenerClickSaveClickListener).setViewCtrl(viewCtrl));
                }
            }
            // The model is fetched again on every pass that has any bit set, so a new LoanForm
            // returned by the presenter is picked up.
            if (viewCtrl != null) {
                // read viewCtrl.viewModel
                viewCtrlVm = viewCtrl.getViewModel();
            }
            // Re-registers slot 0 on the current model, so property changes on it come back
            // through onFieldChange; a null model leaves the slot with nothing to observe.
            updateRegistration(0, viewCtrlVm);

            // Each mask is one property bit plus 0x1, 0x2 and 0x200. For example, 0x243 = 0x200 |
            // 0x40 | 0x2 | 0x1, so the period is reread for a period change, a whole-model change,
            // a new presenter or a full refresh, but not for an amount-only change (0x10).
            if ((dirtyFlags & 0x243L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.period
                    viewCtrlVmPeriod = viewCtrlVm.getPeriod();
                }
            }
            if ((dirtyFlags & 0x20bL) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.loanName
                    viewCtrlVmLoanName = viewCtrlVm.getLoanName();
                }
            }
            if ((dirtyFlags & 0x223L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.loanDate
                    viewCtrlVmLoanDate = viewCtrlVm.getLoanDate();
                }
            }
            if ((dirtyFlags & 0x303L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.enable
                    viewCtrlVmEnable = viewCtrlVm.getEnable();
                }
            }
            // With a null model the type stays 0, so both comparisons below come out false and
            // both layouts get false visibility.
            if ((dirtyFlags & 0x207L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.type
                    viewCtrlVmType = viewCtrlVm.getType();
                }

                // read viewCtrl.viewModel.type == 1
                viewCtrlVmTypeInt1 = (viewCtrlVmType) == (1);
                // read viewCtrl.viewModel.type == 2
                viewCtrlVmTypeInt2 = (viewCtrlVmType) == (2);
            }
            if ((dirtyFlags & 0x283L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.periodAmount
                    viewCtrlVmPeriodAmount = viewCtrlVm.getPeriodAmount();
                }
            }
            if ((dirtyFlags & 0x213L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.viewModel.amount
                    viewCtrlVmAmount = viewCtrlVm.getAmount();
                }
            }
        }

        // 0x303 adds the enable bit 0x100 to 0x203, so the save button's enabled state follows
        // LoanForm.enable; a null model gives false and disables the button.
        if ((dirtyFlags & 0x303L) != 0) {
            this.saveButton.setEnabled(viewCtrlVmEnable);
        }
        // The date and loan name labels share the same listener instances as their text views, so
        // a click on either view of a pair triggers the same presenter method.
        if ((dirtyFlags & 0x202L) != 0) {
            this.saveButton.setOnClickListener(androidDatabindingViewViewOnClickListenerClickSaveClickListenerNull);
            this.dateText.setOnClickListener(androidDatabindingViewViewOnClickListenerClickDateClickListenerNull);
            this.loanNameText.setOnClickListener(androidDatabindingViewViewOnClickListenerClickLoanNameClickListenerNull);
            this.dateLabel.setOnClickListener(androidDatabindingViewViewOnClickListenerClickDateClickListenerNull);
            this.loanNameLabel.setOnClickListener(androidDatabindingViewViewOnClickListenerClickLoanNameClickListenerNull);
        }
        // Exactly one of type1Layout and type2Layout gets true, for type 1 or type 2; any other
        // type value gives false to both.
        if ((dirtyFlags & 0x207L) != 0) {
            BindingAdapters.bindVisibility(this.type1Layout, viewCtrlVmTypeInt1);
            BindingAdapters.bindVisibility(this.type2Layout, viewCtrlVmTypeInt2);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewCtrlVmLoanDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, viewCtrlVmLoanDate);
        }
        // Example: a pass with only 0x10 set matches 0x213 and refreshes amountEdit. It matches
        // none of 0x20b, 0x223, 0x243, 0x283 or 0x303, so the other fields keep their text.
        if ((dirtyFlags & 0x213L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, viewCtrlVmAmount);
        }
        // The watchers are attached only on a pass that includes 0x200, not on ordinary property
        // changes, so each field keeps a single listener between full refreshes.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.periodAmountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, periodAmountTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.periodEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, periodTextListener);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanNameText, viewCtrlVmLoanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanNameLabel, viewCtrlVmLoanName);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodAmountEdit, viewCtrlVmPeriodAmount);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodEdit, viewCtrlVmPeriod);
        }
    }

    @NonNull
    public static BillEditActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the layout is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillEditActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BillEditActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_edit_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillEditActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillEditActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then wraps the new root through bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.bill_edit_act, null, false), bindingComponent);
    }

    @NonNull
    public static BillEditActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillEditActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/bill_edit_act_0"; any other view, including one with
        // no tag, makes this throw before the constructor runs.
        if (!"layout/bill_edit_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillEditActBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class DateClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl;
        /**
         * Returns null when the presenter is null, so executeBindings sets no listener instead of
         * one that would call a null presenter; otherwise it returns this, reused across passes.
         */
        public DateClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter2 value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the presenter's onDatePickClick; this
            // stub is shared by dateText and dateLabel.
            this.viewCtrl.onDatePickClick(arg0);
        }
    }
    public static class LoanNameClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl;
        /**
         * Same null rule as DateClickListener: a null presenter yields no listener.
         */
        public LoanNameClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter2 value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on loanNameText and loanNameLabel to the presenter's
            // onSelectStationClick.
            this.viewCtrl.onSelectStationClick(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl;
        public SaveClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillEditPresenter2 value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards save button clicks to the presenter's onSubmitClick.
            this.viewCtrl.onSubmitClick(arg0);
        }
    }
    /**
     * Runs after each edit of amountEdit, once executeBindings has attached it on a full refresh.
     * It copies the field's current text into LoanForm.setAmount.
     */
    private android.databinding.InverseBindingListener amountTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewCtrl.getViewModel() != null
            boolean viewCtrlViewModelJavaLangObjectNull = false;
            //         is the text of amountEdit
            java.lang.String amountEditGetTextToString = null;
            //         is viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            //         is viewCtrl
            com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl = mViewCtrl;
            //         is viewCtrl.getViewModel()
            com.vincent.loan.ui.mine.model.LoanForm viewCtrlViewModel = null;

            amountEditGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            // Without a presenter, or when the presenter returns no model, the typed text is
            // dropped and nothing is written back.
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlViewModel = viewCtrl.getViewModel();

                viewCtrlViewModelJavaLangObjectNull = (viewCtrlViewModel) != (null);
                if (viewCtrlViewModelJavaLangObjectNull) {

                    // If LoanForm then reports the amount field (id 3), bit 0x10 is set, and the
                    // next pass writes the model's amount back into amountEdit.
                    viewCtrlViewModel.setAmount(amountEditGetTextToString);
                }
            }
        }
    };
    /**
     * Same flow as amountTextListener, but from periodAmountEdit into setPeriodAmount; the bit
     * that may come back is 0x80.
     */
    private android.databinding.InverseBindingListener periodAmountTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewCtrl.getViewModel() != null
            boolean viewCtrlViewModelJavaLangObjectNull = false;
            //         is viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            //         is the text of periodAmountEdit
            java.lang.String periodAmountEditGetTextToString = null;
            //         is viewCtrl.getViewModel()
            com.vincent.loan.ui.mine.model.LoanForm viewCtrlViewModel = null;
            //         is viewCtrl
            com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl = mViewCtrl;

            periodAmountEditGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(periodAmountEdit);

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlViewModel = viewCtrl.getViewModel();

                viewCtrlViewModelJavaLangObjectNull = (viewCtrlViewModel) != (null);
                if (viewCtrlViewModelJavaLangObjectNull) {

                    // The text is written only when both the presenter and its model are non-null.
                    viewCtrlViewModel.setPeriodAmount(periodAmountEditGetTextToString);
                }
            }
        }
    };
    /**
     * Same flow again, from periodEdit into setPeriod; a resulting period change comes back
     * through bit 0x40.
     */
    private android.databinding.InverseBindingListener periodTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewCtrl.getViewModel() != null
            boolean viewCtrlViewModelJavaLangObjectNull = false;
            //         is viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            //         is viewCtrl.getViewModel()
            com.vincent.loan.ui.mine.model.LoanForm viewCtrlViewModel = null;
            //         is viewCtrl
            com.vincent.loan.ui.mine.presenter.BillEditPresenter2 viewCtrl = mViewCtrl;
            //         is the text of periodEdit
            java.lang.String periodEditGetTextToString = null;

            periodEditGetTextToString = android.databinding.adapters.TextViewBindingAdapter.getTextString(periodEdit);

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlViewModel = viewCtrl.getViewModel();

                viewCtrlViewModelJavaLangObjectNull = (viewCtrlViewModel) != (null);
                if (viewCtrlViewModelJavaLangObjectNull) {

                    // The text is written only when both the presenter and its model are non-null.
                    viewCtrlViewModel.setPeriod(periodEditGetTextToString);
                }
            }
        }
    };
    /**
     * The three click stubs are created lazily on the first pass with a non-null presenter, then
     * reused, with only their presenter replaced, on later passes.
     */
    private DateClickListener mAndroidDatabindingViewViewOnClickListenerClickDateClickListener;
    private LoanNameClickListener mAndroidDatabindingViewViewOnClickListenerClickLoanNameClickListener;
    private SaveClickListener mAndroidDatabindingViewViewOnClickListenerClickSaveClickListener;
}
