/*
 * Binds a loan-detail screen's views to a LoanDetailPage controller and to the LoanDetailModel
 * that the controller exposes through getVm(). It pushes text, visibility flags, a progress value,
 * an image path, a list adapter and click handlers into those views. Setting the controller, a
 * property change on the model, or a set() on the controller's adapter field each ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, reads only
 * the values whose bits are set, and writes only the views that depend on them. Four nested
 * listener classes forward clicks to the controller; each is created once and re-targeted whenever
 * the controller changes.
 */
package com.vincent.loan.binding;

import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.common.binding.DrawableBindingAdapters;
import com.vincent.loan.ui.loan.adapter2.LoanDetailModel;
import com.vincent.loan.ui.loan.presenter.LoanDetailPage;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

import me.grantland.widget.AutofitTextView;

/**
 * Holds every view of the new_loan_detail_act layout, either as a field for callers or as a
 * private target of executeBindings, together with the controller and the pending-change bitmask.
 */
public class LoanDetailActBinding2 extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by resource id. They land at
     * indices 31 to 41 of the bindings array, after the views at 0 to 30 that are found through
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index given to each id is the slot the constructor reads back; for example,
        // R.id.llCustomerKb is stored at 31 and read as customerKbLayout from bindings[31].
        sViewsWithIds.put(R.id.llCustomerKb, 31);
        sViewsWithIds.put(R.id.refresh_layout, 32);
        sViewsWithIds.put(R.id.tool_bar, 33);
        sViewsWithIds.put(R.id.product_ll, 34);
        sViewsWithIds.put(R.id.line, 35);
        sViewsWithIds.put(R.id.error_iv, 36);
        sViewsWithIds.put(R.id.error_title_tv, 37);
        sViewsWithIds.put(R.id.center_v, 38);
        sViewsWithIds.put(R.id.loan_amount_hint_tv, 39);
        sViewsWithIds.put(R.id.loan_repay_amount_hint_tv, 40);
        sViewsWithIds.put(R.id.loan_fee_hint_tv, 41);
    }

    // views
    @NonNull
    public final RelativeLayout acceptLayout;
    @NonNull
    public final TextView loanAmountText;
    @NonNull
    public final View centerView;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final EditText inputMoneyEdit;
    @NonNull
    public final View lineView;
    @Nullable
    public final View customerKbLayout;
    @NonNull
    public final TextView loanAmountHint;
    @NonNull
    public final TextView arrivalAmountText;
    @NonNull
    public final TextView loanFeeHint;
    @NonNull
    public final NoDoubleClickTextView feeAmountText;
    @NonNull
    public final TextView loanRepayAmountHint;
    /**
     * Controller for the whole screen. executeBindings copies it into a local once per pass, so a
     * setViewCtrl call made during a pass only takes effect on the following pass.
     */
    @Nullable
    private LoanDetailPage viewCtrl;
    // listeners
    private LoanDetailActBinding2.PeriodClickListener periodClickListener;
    /**
     * Pending-change bitmask, guarded by synchronized (this). Bit 0x1 means the adapter field was
     * set, 0x2 means the whole model changed, and 0x4 means a new controller was assigned. Bits
     * 0x8 through 0x800000 each stand for one model property, and 0x1000000 forces a full rebind.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NestedScrollView contentScroll;
    @NonNull
    private final TextView inputPeriodText;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final TextView repayAmountText;
    @NonNull
    private final TextView applyRateOrNumberText;
    @NonNull
    private final ProgressBar applyProgress;
    @NonNull
    private final LinearLayout amountLayout;
    @NonNull
    private final TextView lendingTimeText;
    @NonNull
    private final TextView rateText;
    @NonNull
    private final View dividerView;
    @NonNull
    private final NoDoubleClickTextView detailButton;
    @NonNull
    private final View separatorView;
    @NonNull
    private final TextView reserveLabel;
    @NonNull
    private final View separatorView2;
    @NonNull
    private final TextView notAcceptableText;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final NoDoubleClickTextView applyButton;
    @NonNull
    private final AutofitTextView tag1Text;
    @NonNull
    private final AutofitTextView tag2Text;
    @NonNull
    private final AutofitTextView tag3Text;
    @NonNull
    private final RelativeLayout noAcceptLayout;
    @NonNull
    private final TextView acceptMsgText;
    /**
     * Like the other three listener fields, this is created lazily on the first pass that has a
     * controller and then reused, with only its target replaced.
     */
    private LoanDetailActBinding2.ApplyClickListener applyClickListener;
    @NonNull
    public final TextView loanPeriodRangeText;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    public final LinearLayout productLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ToolBar toolBar;
    private LoanDetailActBinding2.DetailClickListener detailClickListener;
    @NonNull
    public final RecyclerView recyclerView;
    private LoanDetailActBinding2.FeeClickListener feeClickListener;

    /**
     * The 2 passed to super is the number of observable slots this binding uses: slot 0 watches
     * the adapter field and slot 1 watches the model, matching the updateRegistration calls and
     * the cases in onFieldChange.
     */
    public LoanDetailActBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The 42 is the size of the bindings array, covering indices 0 to 41. That is tagged views
        // 0 to 30 plus id-only views 31 to 41.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        // Views located through a binding tag have that tag cleared once they are stored. Views
        // located by id, such as centerView below, are left untouched.
        this.acceptLayout = (RelativeLayout) bindings[9];
        this.acceptLayout.setTag(null);
        this.loanAmountText = (TextView) bindings[10];
        this.loanAmountText.setTag(null);
        this.centerView = (View) bindings[38];
        this.errorIcon = (ImageView) bindings[36];
        this.errorTitle = (TextView) bindings[37];
        this.inputMoneyEdit = (EditText) bindings[12];
        this.inputMoneyEdit.setTag(null);
        this.lineView = (View) bindings[35];
        this.customerKbLayout = (View) bindings[31];
        this.loanAmountHint = (TextView) bindings[39];
        this.arrivalAmountText = (TextView) bindings[15];
        this.arrivalAmountText.setTag(null);
        this.loanFeeHint = (TextView) bindings[41];
        this.feeAmountText = (NoDoubleClickTextView) bindings[17];
        this.feeAmountText.setTag(null);
        this.loanRepayAmountHint = (TextView) bindings[40];
        // Index 0 is the layout root. It is also the view that executeBindings uses to resolve
        // background colours.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentScroll = (NestedScrollView) bindings[1];
        this.contentScroll.setTag(null);
        this.inputPeriodText = (TextView) bindings[13];
        this.inputPeriodText.setTag(null);
        this.infoLayout = (LinearLayout) bindings[14];
        this.infoLayout.setTag(null);
        this.repayAmountText = (TextView) bindings[16];
        this.repayAmountText.setTag(null);
        this.applyRateOrNumberText = (TextView) bindings[18];
        this.applyRateOrNumberText.setTag(null);
        this.applyProgress = (ProgressBar) bindings[19];
        this.applyProgress.setTag(null);
        this.amountLayout = (LinearLayout) bindings[20];
        this.amountLayout.setTag(null);
        this.lendingTimeText = (TextView) bindings[21];
        this.lendingTimeText.setTag(null);
        this.rateText = (TextView) bindings[22];
        this.rateText.setTag(null);
        this.dividerView = (View) bindings[23];
        this.dividerView.setTag(null);
        this.detailButton = (NoDoubleClickTextView) bindings[24];
        this.detailButton.setTag(null);
        this.separatorView = (View) bindings[25];
        this.separatorView.setTag(null);
        this.reserveLabel = (TextView) bindings[26];
        this.reserveLabel.setTag(null);
        this.separatorView2 = (View) bindings[27];
        this.separatorView2.setTag(null);
        this.notAcceptableText = (TextView) bindings[28];
        this.notAcceptableText.setTag(null);
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.applyButton = (NoDoubleClickTextView) bindings[30];
        this.applyButton.setTag(null);
        this.tag1Text = (AutofitTextView) bindings[4];
        this.tag1Text.setTag(null);
        this.tag2Text = (AutofitTextView) bindings[5];
        this.tag2Text.setTag(null);
        this.tag3Text = (AutofitTextView) bindings[6];
        this.tag3Text.setTag(null);
        this.noAcceptLayout = (RelativeLayout) bindings[7];
        this.noAcceptLayout.setTag(null);
        this.acceptMsgText = (TextView) bindings[8];
        this.acceptMsgText.setTag(null);
        this.loanPeriodRangeText = (TextView) bindings[11];
        this.loanPeriodRangeText.setTag(null);
        this.pictureImage = (ImageView) bindings[2];
        this.pictureImage.setTag(null);
        this.productLayout = (LinearLayout) bindings[34];
        this.refreshLayout = (SwipeRefreshLayout) bindings[32];
        this.toolBar = (ToolBar) bindings[33];
        this.recyclerView = (RecyclerView) bindings[29];
        this.recyclerView.setTag(null);
        // Marks the root so that this binding can be found again from its view. invalidateAll then
        // schedules the first full pass, so every view is filled before the screen is drawn.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x1000000, which is part of every mask tested in
     * executeBindings. The next pass therefore re-reads every value and writes every view, and any
     * bits that were pending before are replaced rather than kept.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, meaning a change was recorded and
     * executeBindings has not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 157 is accepted; it is the same id that setViewCtrl announces through
     * notifyPropertyChanged. Any other id, or a value that is not a LoanDetailPage, is not stored:
     * the first returns false, and the second fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (157 == variableId) {
            setViewCtrl((LoanDetailPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before bit 0x4 is raised and the rebind is requested. The pass that
     * the request triggers therefore always sees the new controller, and it rebuilds the
     * listeners, the adapter and the model registration from it.
     */
    public void setViewCtrl(@Nullable LoanDetailPage viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public LoanDetailPage getViewCtrl() {
        return viewCtrl;
    }

    /**
     * Routes a change notification by observable slot. Slot 0 is the controller's adapter field
     * and slot 1 is the model, as registered in executeBindings. Returning true tells the caller
     * that a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewCtrlAdapter((android.databinding.ObservableField<com.chad.library.adapter.base.BaseQuickAdapter>) object, fieldId);
            case 1:
                return onChangeViewCtrlVm((com.vincent.loan.ui.loan.adapter2.LoanDetailModel) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableField reports set() as a change with id 0. That case raises bit 0x1, which only
     * the adapter read and the setAdapter call test.
     */
    private boolean onChangeViewCtrlAdapter(android.databinding.ObservableField<com.chad.library.adapter.base.BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // each property id of the view model marks its own dirty bit
    private boolean onChangeViewCtrlVm(LoanDetailModel ViewCtrlVm, int fieldId) {
        // Id 0 is a change of the whole model. Its bit 0x2 is included in every model mask (they
        // all end in 6, that is 0x4 and 0x2), so every model-driven view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Property ids that have no branch here raise no bit and return false, so no rebind
        // follows from them.
        return false;
    }

    /**
     * Runs on the binding's rebind schedule. It reads inputs selected by the snapshot of dirty
     * bits, then applies them to the views in a second phase; each apply block tests the same mask
     * that guarded its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while the pass
        // is running sets fresh bits for the next pass instead of being lost or cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the controller or model is null: null
        // strings, false flags, progress 0 and colour 0. With acceptable false, the branch below
        // chooses the not-acceptable layout and the grey background.
        int viewCtrlVmApplyProgress = 0;
        String viewCtrlVmTag1 = null;
        View.OnClickListener viewCtrlPeriodClickListener = null;
        String viewCtrlVmLoanPeriodRange = null;
        String viewCtrlVmLoanAmountRange = null;
        String viewCtrlVmLendingTime = null;
        LoanDetailPage viewCtrl = this.viewCtrl;
        ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
        LoanDetailModel viewCtrlVm = null;
        int viewCtrlVmAcceptableBackgroundColor = 0;
        boolean hasViewCtrlVmTag3 = false;
        String viewCtrlVmRate = null;
        BaseQuickAdapter viewCtrlAdapterGet = null;
        String viewCtrlVmName = null;
        View.OnClickListener viewCtrlFeeClickListener = null;
        String viewCtrlVmArrivalAmount = null;
        String viewCtrlVmTag3 = null;
        View.OnClickListener viewCtrlDetailClickListener = null;
        boolean viewCtrlVmNotAcceptable = false;
        String viewCtrlVmFeeAmount = null;
        String viewCtrlVmApplyRateOrNumber = null;
        String viewCtrlVmInputPeriodText = null;
        boolean viewCtrlVmUiVisible = false;
        boolean viewCtrlVmAcceptable = false;
        String viewCtrlVmTag2 = null;
        String viewCtrlVmBtnText = null;
        boolean viewCtrlVmShowProgress = false;
        boolean hasViewCtrlVmTag1 = false;
        boolean hasViewCtrlVmTag2 = false;
        String viewCtrlVmRepayAmount = null;
        String viewCtrlVmAcceptMsg = null;
        String viewCtrlVmPicture = null;
        String viewCtrlVmInputMoney = null;
        View.OnClickListener viewCtrlApplyClickListener = null;

        // The mask covers every bit from 0x1 to 0x1000000. Every apply mask below is a subset of
        // it, so when it is zero the whole pass writes nothing.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Listeners are rebuilt only on a new controller or a full refresh, never on a model
            // property change. When the controller is null the four locals stay null, and the
            // views' click listeners are cleared.
            if (((dirtyFlags & 0x1000004L) != 0) && viewCtrl != null) {
                // read viewCtrl
                viewCtrlPeriodClickListener = (((periodClickListener == null) ? (periodClickListener = new LoanDetailActBinding2.PeriodClickListener()) : periodClickListener).setViewCtrl(viewCtrl));
                viewCtrlFeeClickListener = (((feeClickListener == null) ? (feeClickListener = new LoanDetailActBinding2.FeeClickListener()) : feeClickListener).setViewCtrl(viewCtrl));
                viewCtrlDetailClickListener = (((detailClickListener == null) ? (detailClickListener = new LoanDetailActBinding2.DetailClickListener()) : detailClickListener).setViewCtrl(viewCtrl));
                viewCtrlApplyClickListener = (((applyClickListener == null) ? (applyClickListener = new LoanDetailActBinding2.ApplyClickListener()) : applyClickListener).setViewCtrl(viewCtrl));
            }
            // The mask 0x1000005 is the adapter-field bit, the controller bit and full refresh; a
            // model change alone never touches the adapter.
            if (((dirtyFlags & 0x1000005L) != 0)) {

                if (viewCtrl != null) {
                    // read viewCtrl.adapter
                    viewCtrlAdapter = viewCtrl.adapter;
                }
                // This re-points slot 0 at the current adapter field, or at nothing when it is
                // null. A later set() on that field then arrives in onFieldChange as slot 0, not
                // on a field the previous controller owned.
                updateRegistration(0, viewCtrlAdapter);


                if (viewCtrlAdapter != null) {
                    // read viewCtrl.adapter.get()
                    viewCtrlAdapterGet = viewCtrlAdapter.get();
                }
            }
            // The mask includes every bit except 0x1. When only the adapter field changed, the
            // model is neither read nor re-registered.
            if (((dirtyFlags & 0x1fffffeL) != 0)) {

                if (viewCtrl != null) {
                    // read viewCtrl.vm
                    viewCtrlVm = viewCtrl.getVm();
                }
                // This re-points slot 1 at the model returned now. If the controller swaps its
                // model, notifications from the old one stop raising bits here.
                updateRegistration(1, viewCtrlVm);


                // Each read below is guarded by its own property bit combined with 0x4, 0x2 and
                // full refresh. For example, 0x1100006 reads applyProgress only when property bit
                // 0x100000 or one of those shared bits is set.
                if (((dirtyFlags & 0x1100006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.applyProgress
                        viewCtrlVmApplyProgress = viewCtrlVm.getApplyProgress();
                    }
                }
                if (((dirtyFlags & 0x1000086L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.tag1
                        viewCtrlVmTag1 = viewCtrlVm.getTag1();
                    }
                    // The tag is shown only when it has content: TextUtils.isEmpty is true for
                    // both null and "", so either value yields false.
                    hasViewCtrlVmTag1 = !TextUtils.isEmpty(viewCtrlVmTag1);
                }
                if (((dirtyFlags & 0x1001006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.loanPeriodRange
                        viewCtrlVmLoanPeriodRange = viewCtrlVm.getLoanPeriodRange();
                    }
                }
                if (((dirtyFlags & 0x1000806L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.loanAmountRange
                        viewCtrlVmLoanAmountRange = viewCtrlVm.getLoanAmountRange();
                    }
                }
                if (((dirtyFlags & 0x1200006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.lendingTime
                        viewCtrlVmLendingTime = viewCtrlVm.getLendingTime();
                    }
                }
                if (((dirtyFlags & 0x1400006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.rate
                        viewCtrlVmRate = viewCtrlVm.getRate();
                    }
                }
                if (((dirtyFlags & 0x1000046L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.name
                        viewCtrlVmName = viewCtrlVm.getName();
                    }
                }
                if (((dirtyFlags & 0x1008006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.arrivalAmount
                        viewCtrlVmArrivalAmount = viewCtrlVm.getArrivalAmount();
                    }
                }
                if (((dirtyFlags & 0x1000206L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.tag3
                        viewCtrlVmTag3 = viewCtrlVm.getTag3();
                    }
                    hasViewCtrlVmTag3 = !TextUtils.isEmpty(viewCtrlVmTag3);
                }
                if (((dirtyFlags & 0x1020006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.feeAmount
                        viewCtrlVmFeeAmount = viewCtrlVm.getFeeAmount();
                    }
                }
                if (((dirtyFlags & 0x1040006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.applyRateOrNumber
                        viewCtrlVmApplyRateOrNumber = viewCtrlVm.getApplyRateOrNumber();
                    }
                }
                if (((dirtyFlags & 0x1004006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.inputPeriodText
                        viewCtrlVmInputPeriodText = viewCtrlVm.getInputPeriodText();
                    }
                }
                if (((dirtyFlags & 0x1000016L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.uiVisible
                        viewCtrlVmUiVisible = viewCtrlVm.isUiVisible();
                    }
                }
                // acceptable drives many views at once, so it is read whenever bit 0x8 or one of
                // the shared bits is set, and every dependent value is derived from it here.
                if (((dirtyFlags & 0x100000eL) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.acceptable
                        viewCtrlVmAcceptable = viewCtrlVm.isAcceptable();
                    }
                    if ((dirtyFlags & 0x100000eL) != 0) {
                        if (viewCtrlVmAcceptable) {
                                dirtyFlags |= 0x4000000L;
                        } else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // acceptable products get a white background, others the grey one
                    if (viewCtrlVmAcceptable) {
                        // The colour is resolved through rootLayout's resources, so it follows
                        // that view's context and theme.
                        viewCtrlVmAcceptableBackgroundColor = getColorFromResource(rootLayout, R.color.white);
                    } else {
                        viewCtrlVmAcceptableBackgroundColor = getColorFromResource(rootLayout, R.color.background_white);
                    }
                    // Stored as its own flag so that the views shown only in the not-acceptable
                    // state receive the inverse of acceptable in the apply phase.
                    viewCtrlVmNotAcceptable = !viewCtrlVmAcceptable;
                }
                if (((dirtyFlags & 0x1000106L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.tag2
                        viewCtrlVmTag2 = viewCtrlVm.getTag2();
                    }
                    hasViewCtrlVmTag2 = !TextUtils.isEmpty(viewCtrlVmTag2);
                }
                if (((dirtyFlags & 0x1800006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.btnText
                        viewCtrlVmBtnText = viewCtrlVm.getBtnText();
                    }
                }
                if (((dirtyFlags & 0x1080006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.showProgress
                        viewCtrlVmShowProgress = viewCtrlVm.isShowProgress();
                    }
                }
                if (((dirtyFlags & 0x1010006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.repayAmount
                        viewCtrlVmRepayAmount = viewCtrlVm.getRepayAmount();
                    }
                }
                if (((dirtyFlags & 0x1000406L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.acceptMsg
                        viewCtrlVmAcceptMsg = viewCtrlVm.getAcceptMsg();
                    }
                }
                if (((dirtyFlags & 0x1000026L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.picture
                        viewCtrlVmPicture = viewCtrlVm.getPicture();
                    }
                }
                if (((dirtyFlags & 0x1002006L) != 0)) {

                    if (viewCtrlVm != null) {
                        // read viewCtrl.vm.inputMoney
                        viewCtrlVmInputMoney = viewCtrlVm.getInputMoney();
                    }
                }
            }
        }

        // With acceptable true, acceptLayout, infoLayout, amountLayout, the divider and
        // separators, detailButton, reserveLabel and applyButton receive true, while
        // notAcceptableText and noAcceptLayout receive false; the flags swap when it is false. The
        // root background is set from the colour chosen above.
        if ((dirtyFlags & 0x100000eL) != 0) {
            BindingAdapters.bindVisibility(this.acceptLayout, viewCtrlVmAcceptable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, DrawableBindingAdapters.toColorDrawable(viewCtrlVmAcceptableBackgroundColor));
            BindingAdapters.bindVisibility(this.infoLayout, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility(this.amountLayout, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility(this.dividerView, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility((View) this.detailButton, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility(this.separatorView, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility((View) this.reserveLabel, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility(this.separatorView2, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility((View) this.notAcceptableText, viewCtrlVmNotAcceptable);
            BindingAdapters.bindVisibility((View) this.applyButton, viewCtrlVmAcceptable);
            BindingAdapters.bindVisibility(this.noAcceptLayout, viewCtrlVmNotAcceptable);
        }
        // From here on, each block writes a single value to its view, guarded by the same mask as
        // its read, so a view is only touched when its input may have changed.
        if ((dirtyFlags & 0x1000806L) != 0) {
            TextViewBindingAdapter.setText(this.loanAmountText, viewCtrlVmLoanAmountRange);
        }
        if ((dirtyFlags & 0x1002006L) != 0) {
            TextViewBindingAdapter.setText(this.inputMoneyEdit, viewCtrlVmInputMoney);
        }
        if ((dirtyFlags & 0x1008006L) != 0) {
            TextViewBindingAdapter.setText(this.arrivalAmountText, viewCtrlVmArrivalAmount);
        }
        // feeAmountText, inputPeriodText, detailButton and applyButton receive their click
        // handlers only when the controller changes or on a full refresh. A null controller leaves
        // them with null handlers.
        if ((dirtyFlags & 0x1000004L) != 0) {
            this.feeAmountText.setOnClickListener(viewCtrlFeeClickListener);
            this.inputPeriodText.setOnClickListener(viewCtrlPeriodClickListener);
            this.detailButton.setOnClickListener(viewCtrlDetailClickListener);
            this.applyButton.setOnClickListener(viewCtrlApplyClickListener);
        }
        if ((dirtyFlags & 0x1020006L) != 0) {
            TextViewBindingAdapter.setText(this.feeAmountText, viewCtrlVmFeeAmount);
        }
        if ((dirtyFlags & 0x1000016L) != 0) {
            BindingAdapters.bindVisibility(this.contentScroll, viewCtrlVmUiVisible);
        }
        if ((dirtyFlags & 0x1004006L) != 0) {
            TextViewBindingAdapter.setText(this.inputPeriodText, viewCtrlVmInputPeriodText);
        }
        if ((dirtyFlags & 0x1010006L) != 0) {
            TextViewBindingAdapter.setText(this.repayAmountText, viewCtrlVmRepayAmount);
        }
        if ((dirtyFlags & 0x1040006L) != 0) {
            TextViewBindingAdapter.setText(this.applyRateOrNumberText, viewCtrlVmApplyRateOrNumber);
        }
        // The same showProgress flag is sent to both the rate/number text and the progress bar, so
        // the two views always carry identical visibility inputs.
        if ((dirtyFlags & 0x1080006L) != 0) {
            BindingAdapters.bindVisibility((View) this.applyRateOrNumberText, viewCtrlVmShowProgress);
            BindingAdapters.bindVisibility(this.applyProgress, viewCtrlVmShowProgress);
        }
        if ((dirtyFlags & 0x1100006L) != 0) {
            // The progress value is applied separately from the visibility above, so the bar keeps
            // the last value it was given even when showProgress changes.
            this.applyProgress.setProgress(viewCtrlVmApplyProgress);
        }
        if ((dirtyFlags & 0x1200006L) != 0) {
            TextViewBindingAdapter.setText(this.lendingTimeText, viewCtrlVmLendingTime);
        }
        if ((dirtyFlags & 0x1400006L) != 0) {
            TextViewBindingAdapter.setText(this.rateText, viewCtrlVmRate);
        }
        if ((dirtyFlags & 0x1000046L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, viewCtrlVmName);
        }
        if ((dirtyFlags & 0x1800006L) != 0) {
            // applyButton takes its label from btnText. Its visibility and click handler are set
            // in the blocks above, each under its own mask.
            TextViewBindingAdapter.setText(this.applyButton, viewCtrlVmBtnText);
        }
        if ((dirtyFlags & 0x1000086L) != 0) {
            TextViewBindingAdapter.setText(this.tag1Text, viewCtrlVmTag1);
            BindingAdapters.bindVisibility((View) this.tag1Text, hasViewCtrlVmTag1);
        }
        if ((dirtyFlags & 0x1000106L) != 0) {
            TextViewBindingAdapter.setText(this.tag2Text, viewCtrlVmTag2);
            BindingAdapters.bindVisibility((View) this.tag2Text, hasViewCtrlVmTag2);
        }
        if ((dirtyFlags & 0x1000206L) != 0) {
            TextViewBindingAdapter.setText(this.tag3Text, viewCtrlVmTag3);
            BindingAdapters.bindVisibility((View) this.tag3Text, hasViewCtrlVmTag3);
        }
        if ((dirtyFlags & 0x1000406L) != 0) {
            TextViewBindingAdapter.setText(this.acceptMsgText, viewCtrlVmAcceptMsg);
        }
        if ((dirtyFlags & 0x1001006L) != 0) {
            TextViewBindingAdapter.setText(this.loanPeriodRangeText, viewCtrlVmLoanPeriodRange);
        }
        if ((dirtyFlags & 0x1000026L) != 0) {
            // Passes the picture path with two null Drawable arguments to the project's image
            // adapter, and runs whenever the picture bit, the model, the controller or full
            // refresh changes.
            BindingAdapters.bindImagePath(this.pictureImage, viewCtrlVmPicture, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x1000005L) != 0) {
            // The RecyclerView receives whatever the adapter field holds. A null field or a
            // missing controller results in setAdapter(null).
            this.recyclerView.setAdapter(viewCtrlAdapterGet);
        }
    }

    /**
     * Uses the default binding component; the variant below hands the work to DataBindingUtil,
     * which inflates the layout and builds this binding through the registered mapping.
     */
    @NonNull
    public static LoanDetailActBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanDetailActBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoanDetailActBinding2) android.databinding.DataBindingUtil.inflate(inflater, R.layout.new_loan_detail_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoanDetailActBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching it, then binds the resulting root through
     * bind. That requires the root tag check to pass.
     */
    @NonNull
    public static LoanDetailActBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.new_loan_detail_act, null, false), bindingComponent);
    }

    @NonNull
    public static LoanDetailActBinding2 bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag "layout/new_loan_detail_act_0". Any other view, including one
     * inflated from a different layout variant, raises a RuntimeException before any view is
     * looked up.
     */
    @NonNull
    public static LoanDetailActBinding2 bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/new_loan_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoanDetailActBinding2(bindingComponent, view);
    }

    /**
     * Forwards a click to the controller's applyClick. One instance is kept per binding and
     * re-targeted on each controller change.
     */
    public static class ApplyClickListener implements View.OnClickListener {
        private LoanDetailPage viewCtrl;

        /**
         * Returns null for a null controller, so the caller installs no listener. Otherwise it
         * returns this same instance, ready to be passed to setOnClickListener.
         */
        public ApplyClickListener setViewCtrl(LoanDetailPage value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        /**
         * No null check is made here. The instance is installed on a view only after setViewCtrl
         * received a non-null controller.
         */
        @Override
        public void onClick(View view) {
            this.viewCtrl.applyClick(view);
        }
    }

    /**
     * Forwards a click on detailButton to the controller's detailClick. It follows the same
     * set-then-return pattern as ApplyClickListener.
     */
    public static class DetailClickListener implements View.OnClickListener {
        private LoanDetailPage viewCtrl;

        public DetailClickListener setViewCtrl(LoanDetailPage value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewCtrl.detailClick(view);
        }
    }

    /**
     * Forwards a click on feeAmountText to the controller's feeClick, keeping the same
     * null-returning setViewCtrl contract.
     */
    public static class FeeClickListener implements View.OnClickListener {
        private LoanDetailPage viewCtrl;

        public FeeClickListener setViewCtrl(LoanDetailPage value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewCtrl.feeClick(view);
        }
    }

    /**
     * Forwards a click on inputPeriodText to the controller's periodClick. It is installed only
     * after setViewCtrl received a non-null controller.
     */
    public static class PeriodClickListener implements View.OnClickListener {
        private LoanDetailPage viewCtrl;

        public PeriodClickListener setViewCtrl(LoanDetailPage value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewCtrl.periodClick(view);
        }
    }
}
