/*
 * Keeps three views of a bill header in step with a presenter's view model. The constructor
 * collects the views, clears their tags and marks everything dirty. setViewCtrl and change
 * notifications from the observed model set bits in mDirtyFlags under a lock on this binding, then
 * a rebind is scheduled. executeBindings takes and clears the bits, moves the observer onto the
 * current model, and reads and writes only the texts those bits select.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.BillTotal;
import com.vincent.loan.ui.mine.presenter.BillDetailPresenter;

/**
 * Binds the bill_detail_header layout to a BillDetailPresenter. It observes the presenter's view
 * model, a BillTotal, so a totalLoanAmount or periodNum change redraws only the text that uses it.
 */
public class BillDetailHeaderBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the views tagged in
     * the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Filled from mapBindings by index: 0 is the root, 1 the amount text, 2 the period text.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView totalLoanAmountTv;
    @NonNull
    private final TextView periodNumTv;
    /**
     * While this is null the view model is null too, and both texts are bound to null.
     */
    @Nullable
    private BillDetailPresenter viewCtrl;
    /**
     * Dirty bits: 0x1 view model changed as a whole, 0x2 presenter replaced, 0x4 totalLoanAmount,
     * 0x8 periodNum, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public BillDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field 0, which holds the presenter's view model.
        super(bindingComponent, root, 1);
        // 3 is the number of views to collect. Each view's lookup tag is then cleared, so the tag
        // is free again.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalLoanAmountTv = (TextView) bindings[1];
        this.totalLoanAmountTv.setTag(null);
        this.periodNumTv = (TextView) bindings[2];
        this.periodNumTv.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already passes both text masks and any
            // earlier bits add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed; executeBindings clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 157 is the id that maps to setViewCtrl. Other ids return false, so the caller knows this
        // binding has no such variable.
        if (157 == variableId) {
            setViewCtrl((BillDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable BillDetailPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            // 0x2 alone passes both text masks, so a new presenter rereads both values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        // Only schedules; several setter calls before the pending pass still lead to a single
        // executeBindings.
        super.requestRebind();
    }

    @Nullable
    public BillDetailPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewCtrlViewModelChanged((BillTotal) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlViewModelChanged(BillTotal ViewCtrlViewModel, int fieldId) {
        // fieldId 0 means the whole object signalled a change. Its bit 0x1 passes both text masks,
        // so every property is reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; false marks the change as
            // irrelevant here.
            return true;
        }
        // totalLoanAmount
        else if (fieldId == 147) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // periodNum
        else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the setters' lock means a change arriving during this pass
        // sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one presenter even if setViewCtrl runs
        // meanwhile.
        BillDetailPresenter viewCtrl = this.viewCtrl;
        BillTotal viewCtrlViewModel = null;
        java.lang.String viewCtrlViewModelTotalLoanAmount = null;
        java.lang.String viewCtrlViewModelPeriodNum = null;

        // 0x1f covers every bit, so the view model is fetched again on any change.
        if ((dirtyFlags & 0x1fL) != 0) {

            // With no presenter the view model stays null, and both text reads are skipped.
            if (viewCtrl != null) {
                // read viewCtrl.viewModel
                viewCtrlViewModel = viewCtrl.getViewModel();
            }
            // Moves the slot 0 listener onto the current view model; null leaves it unobserved.
            updateRegistration(0, viewCtrlViewModel);

            // 0x17 is every bit except periodNum.
            if ((dirtyFlags & 0x17L) != 0 && viewCtrlViewModel != null) {
                // read viewCtrl.viewModel.totalLoanAmount
                viewCtrlViewModelTotalLoanAmount = viewCtrlViewModel.getTotalLoanAmount();
            }
            // 0x1b is every bit except totalLoanAmount.
            if ((dirtyFlags & 0x1bL) != 0 && viewCtrlViewModel != null) {
                // read viewCtrl.viewModel.periodNum
                viewCtrlViewModelPeriodNum = viewCtrlViewModel.getPeriodNum();
            }
        }
        // Example: if only periodNum changed, the flags are 0x8. 0x8 & 0x17 is 0, so the amount
        // text is left alone, while 0x8 & 0x1b is 8, so the period text is rewritten.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.totalLoanAmountTv, viewCtrlViewModelTotalLoanAmount);
        }
        // After setViewCtrl(null) the flags are 0x2, which passes both masks, so both texts are
        // set to null.
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.periodNumTv, viewCtrlViewModelPeriodNum);
        }
    }

    @NonNull
    public static BillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every inflate and bind overload ends in one path, using the default component unless one
        // is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout and builds this binding from it; root and attachToRoot act as in
        // LayoutInflater.
        return (BillDetailHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.bill_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root element's layout_ attributes are not applied until
        // the view is added somewhere.
        return bind(inflater.inflate(R.layout.bill_detail_header, null, false), bindingComponent);
    }
    @NonNull
    public static BillDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's first variant. For example, a plain
        // view with no tag throws here.
        if (!"layout/bill_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillDetailHeaderBinding(bindingComponent, view);
    }
}
