/*
 * Binds a bill calendar header layout to a BillCalendarPresenter and shows the month amount and
 * header visibility from the presenter's MonthBillGroup view model. setViewCtrl stores the
 * presenter and sets a dirty bit. A change on the observed MonthBillGroup arrives through
 * onFieldChange and sets that property's own bit. executeBindings then takes and clears
 * mDirtyFlags under the object lock and updates only the views whose bits are set. The static
 * inflate and bind factories build the view tree, check its layout tag and run the constructor,
 * which maps the views and asks for a first full rebind.
 */
package com.vincent.loan.binding;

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
import com.vincent.loan.ui.mine.model.MonthBillGroup;
import com.vincent.loan.ui.mine.presenter.BillCalendarPresenter;

public class BillCalendarHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by layout tag, each with its slot in the bindings
     * array; slot 6 is the hint text view, which gets no bound value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loan_record_hint_tv, 6);
    }
    // views
    @NonNull
    public final TextView monthAmountTv;
    @NonNull
    public final TextView loanRecordHintTv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView collapsedTv;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final TextView dateTv;
    // variables
    @Nullable
    private BillCalendarPresenter viewCtrl;
    /**
     * Pending-update bits: 0x1 means the whole view model changed, 0x2 a new presenter, 0x4 a
     * headerVisible change, 0x8 a monthAmount change and 0x10 a full invalidate. It starts at -1,
     * with every bit set, until invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 1 as the number of observed objects, matching the single registration slot 0 used for
     * the view model. mapBindings fills 7 slots from the root, and each bound view's tag is reset
     * to null after lookup.
     */
    public BillCalendarHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.monthAmountTv = (TextView) bindings[2];
        this.monthAmountTv.setTag(null);
        this.loanRecordHintTv = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag(null);
        this.collapsedTv = (TextView) bindings[5];
        this.collapsedTv.setTag(null);
        this.expandIcon = (ImageView) bindings[4];
        this.expandIcon.setTag(null);
        this.dateTv = (TextView) bindings[1];
        this.dateTv.setTag(null);
        setRootTag(root);
        // Schedules a full rebind so the views show the presenter's data as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them; the single 0x10 bit is enough because
        // every mask tested in executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 157 is the variable id routed to setViewCtrl; any other id returns false and leaves
            // the binding unchanged.
            if (157 == variableId) {
                setViewCtrl((BillCalendarPresenter) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewCtrl(@Nullable BillCalendarPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized(this) {
            // Bit 0x2 lies in both the visibility mask 0x17 and the amount mask 0x1b, so a new
            // presenter refreshes every bound view on the next pass.
            mDirtyFlags |= 0x2L;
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
            // Slot 0 is the MonthBillGroup registered in executeBindings; no other slot is
            // registered, so any other id falls through to false.
            case 0 :
                return onViewCtrlVmChanged((MonthBillGroup) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlVmChanged(MonthBillGroup ViewCtrlVm, int fieldId) {
        // fieldId 0 means the whole object changed, and it sets bit 0x1, which both masks contain.
        // A single property sets only its own bit. For example, a monthAmount change sets 0x8,
        // which passes mask 0x1b (0x8) but not 0x17 (0), so visibility is left alone. Returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // headerVisible
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // monthAmount
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewCtrlVmHeaderVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewCtrlVmMonthAmount = null;
        int viewCtrlVmHeaderVisibleViewGONEViewVISIBLE = 0;
        com.vincent.loan.ui.mine.presenter.BillCalendarPresenter viewCtrl = this.viewCtrl;
        boolean viewCtrlVmHeaderVisible = false;
        com.vincent.loan.ui.mine.model.MonthBillGroup viewCtrlVm = null;

        // Takes the pending bits and clears them under the lock, so a change that arrives while
        // the views are being updated sets fresh bits and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // With a null presenter, viewCtrlVm stays null, so headerVisible reads as false and
            // the amount as null.
            if (viewCtrl != null) {
                // read viewCtrl.vm
                viewCtrlVm = viewCtrl.getViewModel();
            }
            // Re-registers slot 0 on every pass so that observation follows the current view
            // model; passing null drops the previous registration.
            updateRegistration(0, viewCtrlVm);

            if ((dirtyFlags & 0x17L) != 0) {
                if (viewCtrlVm != null) {
                    // read viewCtrl.vm.headerVisible
                    viewCtrlVmHeaderVisible = viewCtrlVm.getHeaderVisible();
                }
                if((dirtyFlags & 0x17L) != 0) { dirtyFlags |= ((viewCtrlVmHeaderVisible) ? 0x40L : 0x20L) | ((viewCtrlVmHeaderVisible) ? 0x100L : 0x80L); }

                    // The two visibilities are always opposite. With headerVisible true, the
                    // amount, title and date are VISIBLE and the collapsed text and expand icon
                    // are GONE; with false, the reverse.
                    viewCtrlVmHeaderVisibleViewVISIBLEViewGONE = ((viewCtrlVmHeaderVisible) ? (View.VISIBLE) : (View.GONE));
                    viewCtrlVmHeaderVisibleViewGONEViewVISIBLE = ((viewCtrlVmHeaderVisible) ? (View.GONE) : (View.VISIBLE));
            }

            // The amount is read only for its own bit or a wider one, so a change to headerVisible
            // alone (0x4) skips it.
            if ((dirtyFlags & 0x1bL) != 0 && viewCtrlVm != null) {
                // read viewCtrl.vm.monthAmount
                viewCtrlVmMonthAmount = viewCtrlVm.getMonthAmount();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // This also runs when the view model is null, which clears the amount text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthAmountTv, viewCtrlVmMonthAmount);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.monthAmountTv.setVisibility(viewCtrlVmHeaderVisibleViewVISIBLEViewGONE);
            this.titleTv.setVisibility(viewCtrlVmHeaderVisibleViewVISIBLEViewGONE);
            this.collapsedTv.setVisibility(viewCtrlVmHeaderVisibleViewGONEViewVISIBLE);
            this.expandIcon.setVisibility(viewCtrlVmHeaderVisibleViewGONEViewVISIBLE);
            this.dateTv.setVisibility(viewCtrlVmHeaderVisibleViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static BillCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout; attachToRoot decides whether the
        // inflated view is added to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_calendar_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below also applies
        // here.
        return bind(inflater.inflate(R.layout.bill_calendar_header, null, false), bindingComponent);
    }
    @NonNull
    public static BillCalendarHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor casts its children to the
        // expected types.
        if (!"layout/bill_calendar_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillCalendarHeaderBinding(bindingComponent, view);
    }

}
