/*
 * Binds the bill header layout to a BillListPresenter. The presenter supplies the targets for five
 * clicks and a LoanSummary view model. The model's visible flag shows or hides vmContainer, and
 * its money text fills moneyTv. Setting the presenter, a relevant change reported by the observed
 * view model, or invalidateAll each ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * matches. Instances come from the static inflate or bind methods, and bind rejects a view whose
 * root tag is not this layout's.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.LoanSummary;
import com.vincent.loan.ui.mine.presenter.BillListPresenter;
import com.vincent.loan.widget.NoDoubleClickTextView;

/**
 * Holds the header views and the presenter bound to them; every read and write of mDirtyFlags is
 * done while synchronized on this instance.
 */
public class BillHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry only an id to their slots in the mapBindings array, 8 and 9,
     * after the tagged views at 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 8);
        sViewsWithIds.put(R.id.repay_money_hint, 9);
    }

    /**
     * Created lazily in executeBindings and then kept, so later passes reuse the same listener
     * objects and only swap the presenter they call.
     */
    private BillRecordClickListener billRecordClickListener;
    private BillCalendarClickListener billCalendarClickListener;
    private StartRecordClickListener startRecordClickListener;
    private BackClickListener backClickListener;
    private NoticeClickListener billNoticeClickListener;
    /**
     * Bits of pending work: 0x1 for a view model change with field id 0, 0x2 for a new presenter,
     * 0x4 and 0x8 for view model fields 83 and 158, and 0x10 for a full refresh. It starts with
     * every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final NoDoubleClickTextView startRecordTv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final LinearLayout vmContainer;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    public final NoDoubleClickTextView billCalendarTv;
    @NonNull
    public final NoDoubleClickTextView billRecordTv;
    @NonNull
    public final NoDoubleClickTextView billNoticeTv;
    /**
     * When null, executeBindings clears every click listener, hides vmContainer and passes a null
     * money text to moneyTv.
     */
    @Nullable
    private BillListPresenter viewCtrl;
    @NonNull
    public final TextView repayMoneyHintTv;
    @NonNull
    public final TextView titleTv;

    public BillHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed slot, index 0, which executeBindings fills with the
        // view model and onFieldChange reads back.
        super(bindingComponent, root, 1);
        // Collects ten views: tagged ones at their tag index, and the two id-only ones at the
        // slots given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.startRecordTv = (NoDoubleClickTextView) bindings[7];
        // Each tagged view has its binding tag cleared once it has been captured.
        this.startRecordTv.setTag(null);
        this.vmContainer = (LinearLayout) bindings[6];
        this.vmContainer.setTag(null);
        this.moneyTv = (TextView) bindings[2];
        this.moneyTv.setTag(null);
        this.billCalendarTv = (NoDoubleClickTextView) bindings[3];
        this.billCalendarTv.setTag(null);
        this.billRecordTv = (NoDoubleClickTextView) bindings[4];
        this.billRecordTv.setTag(null);
        this.billNoticeTv = (NoDoubleClickTextView) bindings[5];
        this.billNoticeTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        // These two are found by id rather than by tag, so their tags are left alone.
        this.repayMoneyHintTv = (TextView) bindings[9];
        this.titleTv = (TextView) bindings[8];
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask used in executeBindings, so it forces the listeners, the
            // visibility and the money text all to refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has taken and cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 157 is the id that setViewCtrl also notifies with; any other id is reported back as not
        // handled.
        if (157 == variableId) {
            setViewCtrl((BillListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2. Through the mask 0x12 it rewires the listeners, and through the masks 0x1b and
     * 0x17 it makes the view model be read again from the new presenter.
     */
    public void setViewCtrl(@Nullable BillListPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public BillListPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, holding the LoanSummary registered in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewCtrlVm((LoanSummary) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a view model change into a dirty bit and returns true so the change counts as
     * relevant. Field ids other than 0, 83 and 158 return false, so other LoanSummary properties
     * never refresh this header.
     */
    private boolean onChangeViewCtrlVm(LoanSummary ViewCtrlVm, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 83) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set while this pass runs are kept for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewCtrlOpenRecordAndroidViewViewOnClickListener = null;
        View.OnClickListener viewCtrlOpenCalendarAndroidViewViewOnClickListener = null;
        com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl = this.viewCtrl;
        View.OnClickListener viewCtrlAddNewRecordAndroidViewViewOnClickListener = null;
        com.vincent.loan.ui.mine.model.LoanSummary viewCtrlVm = null;
        boolean viewCtrlVmVisible = false;
        int viewCtrlVmVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewCtrlVmMoneyText = null;
        View.OnClickListener viewCtrlGoBackAndroidViewViewOnClickListener = null;
        View.OnClickListener viewCtrlOpenNoticeAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits, so this block runs whenever any work is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x12 means only a new presenter or a full refresh rewires the listeners; view model
            // changes leave them as they are.
            if ((dirtyFlags & 0x12L) != 0) {

                    // With a null presenter every listener variable stays null, and the
                    // setOnClickListener calls below then remove the old listeners.
                    if (viewCtrl != null) {
                        viewCtrlOpenRecordAndroidViewViewOnClickListener = (((billRecordClickListener == null) ? (billRecordClickListener = new BillRecordClickListener()) : billRecordClickListener).setViewCtrl(viewCtrl));
                        viewCtrlOpenCalendarAndroidViewViewOnClickListener = (((billCalendarClickListener == null) ? (billCalendarClickListener = new BillCalendarClickListener()) : billCalendarClickListener).setViewCtrl(viewCtrl));
                        viewCtrlAddNewRecordAndroidViewViewOnClickListener = (((startRecordClickListener == null) ? (startRecordClickListener = new StartRecordClickListener()) : startRecordClickListener).setViewCtrl(viewCtrl));
                        viewCtrlGoBackAndroidViewViewOnClickListener = (((backClickListener == null) ? (backClickListener = new BackClickListener()) : backClickListener).setViewCtrl(viewCtrl));
                        viewCtrlOpenNoticeAndroidViewViewOnClickListener = (((billNoticeClickListener == null) ? (billNoticeClickListener = new NoticeClickListener()) : billNoticeClickListener).setViewCtrl(viewCtrl));
                    }
            }
            if (viewCtrl != null) {
                // The view model is fetched from the presenter on every pass rather than cached in
                // a field.
                viewCtrlVm = viewCtrl.getViewModel();
            }
            // Points slot 0 at the current view model so its later changes reach onFieldChange;
            // with a null model the slot stops observing.
            updateRegistration(0, viewCtrlVm);


            // 0x1b is 0x1, 0x2, 0x8 and 0x10, so visibility follows field 158 and not field 83.
            // For example, a change to field 83 alone leaves flags at 0x4, and 0x4 & 0x1b is 0, so
            // visibility is skipped.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewCtrlVm != null) {
                        viewCtrlVmVisible = viewCtrlVm.getVisible();
                    }
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewCtrlVmVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // A missing view model leaves visible false, which gives GONE.
                    viewCtrlVmVisibleViewVISIBLEViewGONE = ((viewCtrlVmVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x17 is 0x1, 0x2, 0x4 and 0x10, so the money text follows field 83. With flags 0x4,
            // 0x4 & 0x17 is 0x4, so only moneyTv is rewritten.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (viewCtrlVm != null) {
                        viewCtrlVmMoneyText = viewCtrlVm.getMoneyText();
                    }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null listener here removes any click handling, which is what a null presenter
            // produces.
            this.startRecordTv.setOnClickListener(viewCtrlAddNewRecordAndroidViewViewOnClickListener);
            this.billCalendarTv.setOnClickListener(viewCtrlOpenCalendarAndroidViewViewOnClickListener);
            this.billRecordTv.setOnClickListener(viewCtrlOpenRecordAndroidViewViewOnClickListener);
            this.billNoticeTv.setOnClickListener(viewCtrlOpenNoticeAndroidViewViewOnClickListener);
            this.backIcon.setOnClickListener(viewCtrlGoBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.vmContainer.setVisibility(viewCtrlVmVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // A null text is passed through as it is, which covers a missing presenter or view
            // model.
            TextViewBindingAdapter.setText(this.moneyTv, viewCtrlVmMoneyText);
        }
    }

    /**
     * All five listener classes share one shape. setViewCtrl stores the presenter and returns the
     * listener, or returns null when given null so the view gets no listener. onClick forwards the
     * clicked view to one presenter method.
     */
    public static class NoticeClickListener implements View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl;

        public NoticeClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return ((viewCtrl == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Depends on a non-null presenter. This holds because executeBindings only attaches a
            // listener whose setViewCtrl returned the listener itself.
            this.viewCtrl.openNotice(arg0);
        }
    }

    /**
     * Forwards clicks on the back icon to the presenter's goBack.
     */
    public static class BackClickListener implements View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl;

        public BackClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return ((viewCtrl == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.goBack(arg0);
        }
    }

    /**
     * Forwards clicks on startRecordTv to the presenter's addNewRecord.
     */
    public static class StartRecordClickListener implements View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl;

        public StartRecordClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return ((viewCtrl == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.addNewRecord(arg0);
        }
    }

    /**
     * Forwards clicks on billCalendarTv to the presenter's openCalendar.
     */
    public static class BillCalendarClickListener implements View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl;

        public BillCalendarClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return ((viewCtrl == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.openCalendar(arg0);
        }
    }

    /**
     * Forwards clicks on billRecordTv to the presenter's openRecord.
     */
    public static class BillRecordClickListener implements View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl;

        public BillRecordClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.BillListPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return ((viewCtrl == null) ? null : this);
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.openRecord(arg0);
        }
    }

    @NonNull
    public static BillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates bill_header and creates this binding for it; the view is
        // attached to root only when attachToRoot is true.
        return (BillHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.bill_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached and then goes through the same
        // tag check as bind.
        return bind(inflater.inflate(R.layout.bill_header, null, false), bindingComponent);
    }

    @NonNull
    public static BillHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, null included, throws before any
        // view is captured.
        if (!"layout/bill_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillHeaderBinding(bindingComponent, view);
    }
}
