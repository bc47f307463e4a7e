/*
 * Connects the order-detail screen's views to an OrderDetailPresenter, plus the view model and
 * observable adapter field that the presenter exposes. The constructor pulls every view out of the
 * inflated hierarchy once and keeps typed references. setViewCtrl and the observable change
 * callbacks set bits in one shared dirty-flag word, under the instance lock, and ask for a rebind.
 * executeBindings then takes and clears that word, and uses bit masks to decide which values to
 * re-read and which views to rewrite. Four nested listener holders forward button clicks to
 * presenter methods and are reused across rebinds, and the static factories refuse any root view
 * not inflated from this layout.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.OrderDetailViewModel;
import com.vincent.loan.ui.mine.presenter.OrderDetailPresenter;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.VpSwipeRefreshLayout;
import com.vincent.loan.widget.appbar.ToolBar;

/**
 * Holds one field per bound view plus the current presenter. Six view fields are public
 * (bankCardIv, statusIcon, refreshLayout, pictureIv2, titleText, toolBar); the rest are private
 * and are only written from the values that executeBindings reads.
 */
public class OrderDetailBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that are located by their resource id instead of by a binding tag, together
     * with the slot each one fills in the bindings array. These are slots 65 to 67, which sit
     * after the tagged views in slots 0 to 64.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rd.zhangdb.R.id.refresh, 65);
        sViewsWithIds.put(com.rd.zhangdb.R.id.receipt_card_hint_tv, 66);
        sViewsWithIds.put(com.rd.zhangdb.R.id.bank_card_iv, 67);
    }
    // views
    @android.support.annotation.NonNull
    public final ImageView bankCardIv;
    /**
     * statusIcon gets its image from getStatusIcon, and statusBg gets its background from
     * getStatusBg; both values are read in the 0x26 pass of executeBindings.
     */
    @android.support.annotation.NonNull
    public final ImageView statusIcon;
    /**
     * Filled from id-mapped slot 65, so the constructor leaves its tag alone, and executeBindings
     * never writes to it.
     */
    @android.support.annotation.NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    private final View statusBg;
    /**
     * bindCardIcon, bindCardBg and bindCardText take indices 0, 2 and 1 of getBindCardRes: image,
     * background and text color. The check and confirm groups follow the same index pattern.
     */
    @android.support.annotation.NonNull
    private final ImageView bindCardIcon;
    @android.support.annotation.NonNull
    private final View bindCardBg;
    @android.support.annotation.NonNull
    private final ImageView checkIcon;
    @android.support.annotation.NonNull
    private final View checkBg;
    @android.support.annotation.NonNull
    private final ImageView confirmIcon;
    @android.support.annotation.NonNull
    private final View confirmBg;
    /**
     * The pending group has no background view, so only indices 0 and 1 of getPendingRes are read.
     */
    @android.support.annotation.NonNull
    private final ImageView pendingIcon;
    @android.support.annotation.NonNull
    private final TextView bindCardText;
    @android.support.annotation.NonNull
    private final TextView checkText;
    @android.support.annotation.NonNull
    private final TextView confirmText;
    /**
     * statusLayout gets the isStatusRlVisible flag, while statusRl further down gets its negation,
     * so the two panels are always driven by opposite values.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout statusLayout;
    @android.support.annotation.NonNull
    private final TextView pendingText;
    /**
     * Bound to the negation of isShowProgress, while progressLayout2 and progressLayout3 receive
     * the flag itself.
     */
    @android.support.annotation.NonNull
    private final LinearLayout progressLayout;
    @android.support.annotation.NonNull
    private final ImageView pictureIv;
    @android.support.annotation.NonNull
    private final TextView proNameTv;
    @android.support.annotation.NonNull
    private final TextView amountTv;
    @android.support.annotation.NonNull
    private final TextView timeLimitTv;
    @android.support.annotation.NonNull
    private final TextView createTimeTv;
    @android.support.annotation.NonNull
    private final TextView bankInfoTv;
    @android.support.annotation.NonNull
    private final TextView loanTimeTv;
    @android.support.annotation.NonNull
    private final TextView realAmountTv;
    @android.support.annotation.NonNull
    private final TextView feeTotalTv;
    @android.support.annotation.NonNull
    private final LinearLayout overdueLayout;
    @android.support.annotation.NonNull
    private final TextView penaltyTv;
    @android.support.annotation.NonNull
    private final LinearLayout progressLayout2;
    /**
     * Loaded from the same picture path as pictureIv, with the same null drawable arguments.
     */
    @android.support.annotation.NonNull
    public final ImageView pictureIv2;
    @android.support.annotation.NonNull
    private final TextView proNameTv2;
    @android.support.annotation.NonNull
    private final TextView amountTv2;
    @android.support.annotation.NonNull
    private final TextView timeLimitTv2;
    @android.support.annotation.NonNull
    private final TextView createTimeTv2;
    @android.support.annotation.NonNull
    private final LinearLayout cardInfoLayout;
    @android.support.annotation.NonNull
    private final TextView statusTextTv;
    /**
     * One of three views that show the same bank-info string; bankInfoTv and bankInfoTv3 are the
     * other two.
     */
    @android.support.annotation.NonNull
    private final TextView bankInfoTv2;
    @android.support.annotation.NonNull
    private final View cardInfoDivider;
    @android.support.annotation.NonNull
    private final LinearLayout shouldAmountLayout;
    @android.support.annotation.NonNull
    private final TextView shouldAmountTv;
    @android.support.annotation.NonNull
    private final View shouldAmountDivider;
    @android.support.annotation.NonNull
    private final LinearLayout shouldAmountLayout2;
    @android.support.annotation.NonNull
    private final TextView repayTimeTv;
    @android.support.annotation.NonNull
    private final View shouldAmountDivider2;
    @android.support.annotation.NonNull
    private final LinearLayout periodLayout;
    @android.support.annotation.NonNull
    private final TextView periodTv;
    @android.support.annotation.NonNull
    private final NoDoubleClickTextView statusBtn;
    /**
     * Its visibility follows isShowShouldAmount, the same flag as the should-amount rows, not any
     * of the button flags.
     */
    @android.support.annotation.NonNull
    private final View btnDivider;
    @android.support.annotation.NonNull
    private final LinearLayout realAmountLayout;
    @android.support.annotation.NonNull
    private final TextView realRepayAmountTv;
    @android.support.annotation.NonNull
    private final View realAmountDivider;
    @android.support.annotation.NonNull
    private final LinearLayout realAmountLayout2;
    @android.support.annotation.NonNull
    private final TextView realRepayTimeTv;
    @android.support.annotation.NonNull
    private final View realAmountDivider2;
    /**
     * Receives a Spannable from getProtocol. Its movement method is set only on a full rebind.
     */
    @android.support.annotation.NonNull
    private final TextView protocolTv;
    @android.support.annotation.NonNull
    private final NoDoubleClickTextView repayPlanBtn;
    @android.support.annotation.NonNull
    private final View repayPlanDivider;
    @android.support.annotation.NonNull
    private final TextView statusHintTv;
    @android.support.annotation.NonNull
    private final NoDoubleClickTextView repayDetailBtn;
    @android.support.annotation.NonNull
    private final View repayDetailDivider;
    @android.support.annotation.NonNull
    private final TextView recommendTv;
    /**
     * Its adapter comes from the presenter's observable adapter field, and its visibility comes
     * from isShowRecommend, the same flag as recommendTv.
     */
    @android.support.annotation.NonNull
    private final RecyclerView recyclerView;
    /**
     * Its enabled state, text and visibility come from three separate view-model values: isEnable,
     * getBtnText and isShowBtn.
     */
    @android.support.annotation.NonNull
    private final NoDoubleClickTextView applyBtn;
    @android.support.annotation.NonNull
    private final RelativeLayout statusRl;
    @android.support.annotation.NonNull
    private final TextView bankInfoTv3;
    @android.support.annotation.NonNull
    private final LinearLayout progressLayout3;
    /**
     * Filled from id-mapped slot 66; executeBindings never writes to it.
     */
    @android.support.annotation.NonNull
    public final TextView titleText;
    @android.support.annotation.NonNull
    public final ToolBar toolBar;
    // variables
    @android.support.annotation.Nullable
    private OrderDetailPresenter mViewCtrl;
    /**
     * The four listener holders are created the first time a rebind runs with a presenter present.
     * After that, each rebind points them at the current presenter instead of allocating new ones.
     */
    private OrderDetailBinding.RepayDetailClickListener mRepayDetailPresenterOnClickAndroidViewViewOnClickListener;
    private OrderDetailBinding.StatusBtnClickListener mStatusBtnPresenterOnClickAndroidViewViewOnClickListener;
    private OrderDetailBinding.RepayPlanClickListener mRepayPlanPresenterOnClickAndroidViewViewOnClickListener;
    private OrderDetailBinding.ApplyClickListener mApplyPresenterOnClickAndroidViewViewOnClickListener;

    /**
     * Builds the binding over a root view that has already been inflated from this layout. bind
     * calls it after checking the root's tag.
     */
    public OrderDetailBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count 2 matches the two observable slots this class uses: slot 0 for the presenter's
        // adapter field and slot 1 for its view model.
        super(bindingComponent, root, 2);
        // Walks the hierarchy once and returns 68 views indexed by slot. Tagged views land in
        // slots 0 to 64 and the three id-mapped views in 65 to 67.
        final Object[] bindings = mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds);
        // This view comes from an id-mapped slot, so, like titleText and refreshLayout, its tag is
        // not cleared below.
        this.bankCardIv = (ImageView) bindings[67];
        this.statusIcon = (ImageView) bindings[3];
        // Clearing the tag removes the marker mapBindings used to find this view, which leaves the
        // view's tag free for other uses. Every tagged view below gets the same step.
        this.statusIcon.setTag(null);
        this.statusBg = (View) bindings[1];
        this.statusBg.setTag(null);
        this.bindCardIcon = (ImageView) bindings[10];
        this.bindCardIcon.setTag(null);
        this.bindCardBg = (View) bindings[11];
        this.bindCardBg.setTag(null);
        this.checkIcon = (ImageView) bindings[12];
        this.checkIcon.setTag(null);
        this.checkBg = (View) bindings[13];
        this.checkBg.setTag(null);
        this.confirmIcon = (ImageView) bindings[14];
        this.confirmIcon.setTag(null);
        this.confirmBg = (View) bindings[15];
        this.confirmBg.setTag(null);
        this.pendingIcon = (ImageView) bindings[16];
        this.pendingIcon.setTag(null);
        this.bindCardText = (TextView) bindings[17];
        this.bindCardText.setTag(null);
        this.checkText = (TextView) bindings[18];
        this.checkText.setTag(null);
        this.confirmText = (TextView) bindings[19];
        this.confirmText.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.pendingText = (TextView) bindings[20];
        this.pendingText.setTag(null);
        this.progressLayout = (LinearLayout) bindings[21];
        this.progressLayout.setTag(null);
        this.pictureIv = (ImageView) bindings[22];
        this.pictureIv.setTag(null);
        this.proNameTv = (TextView) bindings[23];
        this.proNameTv.setTag(null);
        this.amountTv = (TextView) bindings[24];
        this.amountTv.setTag(null);
        this.timeLimitTv = (TextView) bindings[25];
        this.timeLimitTv.setTag(null);
        this.createTimeTv = (TextView) bindings[26];
        this.createTimeTv.setTag(null);
        this.bankInfoTv = (TextView) bindings[27];
        this.bankInfoTv.setTag(null);
        this.loanTimeTv = (TextView) bindings[28];
        this.loanTimeTv.setTag(null);
        this.realAmountTv = (TextView) bindings[29];
        this.realAmountTv.setTag(null);
        this.feeTotalTv = (TextView) bindings[30];
        this.feeTotalTv.setTag(null);
        this.overdueLayout = (LinearLayout) bindings[31];
        this.overdueLayout.setTag(null);
        this.penaltyTv = (TextView) bindings[32];
        this.penaltyTv.setTag(null);
        this.progressLayout2 = (LinearLayout) bindings[33];
        this.progressLayout2.setTag(null);
        this.proNameTv2 = (TextView) bindings[35];
        this.proNameTv2.setTag(null);
        this.amountTv2 = (TextView) bindings[36];
        this.amountTv2.setTag(null);
        this.timeLimitTv2 = (TextView) bindings[37];
        this.timeLimitTv2.setTag(null);
        this.createTimeTv2 = (TextView) bindings[38];
        this.createTimeTv2.setTag(null);
        this.cardInfoLayout = (LinearLayout) bindings[39];
        this.cardInfoLayout.setTag(null);
        this.statusTextTv = (TextView) bindings[4];
        this.statusTextTv.setTag(null);
        this.bankInfoTv2 = (TextView) bindings[40];
        this.bankInfoTv2.setTag(null);
        this.cardInfoDivider = (View) bindings[41];
        this.cardInfoDivider.setTag(null);
        this.shouldAmountLayout = (LinearLayout) bindings[42];
        this.shouldAmountLayout.setTag(null);
        this.shouldAmountTv = (TextView) bindings[43];
        this.shouldAmountTv.setTag(null);
        this.shouldAmountDivider = (View) bindings[44];
        this.shouldAmountDivider.setTag(null);
        this.shouldAmountLayout2 = (LinearLayout) bindings[45];
        this.shouldAmountLayout2.setTag(null);
        this.repayTimeTv = (TextView) bindings[46];
        this.repayTimeTv.setTag(null);
        this.shouldAmountDivider2 = (View) bindings[47];
        this.shouldAmountDivider2.setTag(null);
        this.periodLayout = (LinearLayout) bindings[48];
        this.periodLayout.setTag(null);
        this.periodTv = (TextView) bindings[49];
        this.periodTv.setTag(null);
        this.statusBtn = (NoDoubleClickTextView) bindings[5];
        this.statusBtn.setTag(null);
        this.btnDivider = (View) bindings[50];
        this.btnDivider.setTag(null);
        this.realAmountLayout = (LinearLayout) bindings[51];
        this.realAmountLayout.setTag(null);
        this.realRepayAmountTv = (TextView) bindings[52];
        this.realRepayAmountTv.setTag(null);
        this.realAmountDivider = (View) bindings[53];
        this.realAmountDivider.setTag(null);
        this.realAmountLayout2 = (LinearLayout) bindings[54];
        this.realAmountLayout2.setTag(null);
        this.realRepayTimeTv = (TextView) bindings[55];
        this.realRepayTimeTv.setTag(null);
        this.realAmountDivider2 = (View) bindings[56];
        this.realAmountDivider2.setTag(null);
        this.protocolTv = (TextView) bindings[57];
        this.protocolTv.setTag(null);
        this.repayPlanBtn = (NoDoubleClickTextView) bindings[58];
        this.repayPlanBtn.setTag(null);
        this.repayPlanDivider = (View) bindings[59];
        this.repayPlanDivider.setTag(null);
        this.statusHintTv = (TextView) bindings[6];
        this.statusHintTv.setTag(null);
        this.repayDetailBtn = (NoDoubleClickTextView) bindings[60];
        this.repayDetailBtn.setTag(null);
        this.repayDetailDivider = (View) bindings[61];
        this.repayDetailDivider.setTag(null);
        this.recommendTv = (TextView) bindings[62];
        this.recommendTv.setTag(null);
        this.recyclerView = (RecyclerView) bindings[63];
        this.recyclerView.setTag(null);
        this.applyBtn = (NoDoubleClickTextView) bindings[64];
        this.applyBtn.setTag(null);
        this.statusRl = (RelativeLayout) bindings[7];
        this.statusRl.setTag(null);
        this.bankInfoTv3 = (TextView) bindings[8];
        this.bankInfoTv3.setTag(null);
        this.progressLayout3 = (LinearLayout) bindings[9];
        this.progressLayout3.setTag(null);
        this.pictureIv2 = (ImageView) bindings[34];
        this.pictureIv2.setTag(null);
        this.titleText = (TextView) bindings[66];
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[65];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        // Records this binding on the root view, so DataBindingUtil lookups on that root can
        // return it.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings pass writes every bound view even
        // before any presenter has been set.
        invalidateAll();
    }
    // dirty bits: 0x1 adapter, 0x2 vm, 0x4 viewCtrl, 0x8/0x10 vm properties, 0x20 full rebind
    private long dirtyFlags = -1;
    /**
     * The field starts at -1, with all bits set, and this method replaces any pending bits with
     * 0x20 alone. Every mask that executeBindings tests includes 0x20, so this one bit re-reads
     * and rewrites everything. It is also the only bit that reapplies the protocol movement
     * method.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from construction, and after any flag is set, until the next executeBindings zeroes the
     * word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 157 and hands it to setViewCtrl. Any other id leaves all state
     * untouched and returns false, so the caller knows the variable was not taken. A non-presenter
     * value sent with id 157 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (157 == variableId) {
                setViewCtrl((OrderDetailPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the presenter, sets bit 0x4 and schedules a rebind. Bit 0x4 appears in every mask
     * except the bare 0x20 test, so it alone re-reads the adapter, the view model and all of its
     * values, and rebuilds the four click listeners.
     */
    public void setViewCtrl(@android.support.annotation.Nullable OrderDetailPresenter ViewCtrl) {
        this.mViewCtrl = ViewCtrl;
        // The write happens under the same lock that executeBindings uses to take and clear the
        // word, so a bit set while a bind is running is kept for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Announces the change under the same id that setVariable accepts, so callbacks registered
        // on this binding hear about it.
        notifyPropertyChanged(157);
        // Passing null is allowed. executeBindings then reads no adapter and no view model, writes
        // default values to the views and clears every button's click listener.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public OrderDetailPresenter getViewCtrl() {
        return mViewCtrl;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot that was
     * given to updateRegistration: 0 for the adapter field and 1 for the view model. A true return
     * makes the base class request a rebind; any unknown slot returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewCtrlAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
            case 1 :
                return onViewCtrlVmChanged((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1. That bit only hits the 0x3f and 0x25 masks, so
     * executeBindings re-reads adapter.get() and resets the RecyclerView adapter without touching
     * the view model's views. Any other field id is ignored.
     */
    private boolean onViewCtrlAdapterChanged(ObservableField<BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps view-model change ids to dirty bits. Id 0 sets 0x2, which hits every view-model mask
     * and so refreshes all view-model-driven views, the protocol text and the toolbar. Unknown ids
     * return false.
     */
    private boolean onViewCtrlVmChanged(OrderDetailViewModel ViewCtrlVm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Bit 0x8 falls only in the 0x3f, 0x3e and 0x2e masks. Tracing dirtyFlags = 0x8
            // through executeBindings: the view model is fetched again, uiVisible is read, and
            // only the toolbar's visibility is written.
            case 149: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x10 falls only in the 0x3f, 0x3e and 0x36 masks, so with dirtyFlags = 0x10 the
            // pass re-reads getProtocol and rewrites protocolTv alone.
            case 104: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the values whose masks the taken flags hit, then writes only the views those same
     * masks cover. Every temporary starts at 0, null or false, and those are exactly the values
     * the views receive when the presenter or the view model is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the word together means a change that arrives after this point sets
        // fresh bits and causes another pass, instead of being merged into this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Tmp values
        int vmStatusIcon = 0;
        int vmStatusBg = 0;
        int bindCardRes0 = 0;
        int bindCardRes1 = 0;
        int bindCardRes2 = 0;
        int checkRes0 = 0;
        int checkRes1 = 0;
        int checkRes2 = 0;
        int confirmRes0 = 0;
        int confirmRes1 = 0;
        int confirmRes2 = 0;
        int pendingRes0 = 0;
        int pendingRes1 = 0;
        // The presenter is read once into a local, so the whole pass works against that single
        // reference.
        OrderDetailPresenter viewCtrl = mViewCtrl;
        ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
        BaseQuickAdapter viewCtrlAdapterGet = null;
        OrderDetailViewModel viewCtrlVm = null;
        String vmRepayTime = null;
        String vmCreateTime = null;
        String vmRealAmount = null;
        String vmStatusHintText = null;
        String vmFeeTotal = null;
        String vmStatusBtnText = null;
        String vmPenaltyAmout = null;
        String vmBankInfo = null;
        String vmPeriodText = null;
        String vmShouldAmount = null;
        String vmLoanTime = null;
        String vmProName = null;
        String vmRealRepayAmount = null;
        String vmBtnText = null;
        String vmTimeLimit = null;
        String vmStatusText = null;
        String vmRealRepayTime = null;
        String vmPicture = null;
        String vmAmount = null;
        Spannable vmProtocol = null;
        boolean vmShowBtn = false;
        boolean vmShowRecommend = false;
        boolean vmStatusRlVisible = false;
        boolean notVmStatusRlVisible = false;
        boolean vmShowRepayDetail = false;
        boolean vmShowOverdue = false;
        boolean vmShowCardInfo = false;
        boolean vmEnable = false;
        boolean vmShowProgress = false;
        boolean notVmShowProgress = false;
        boolean vmShowPeriod = false;
        boolean vmShowRealAmount = false;
        boolean vmShowRepayPlan = false;
        boolean vmStatusBtnVisible = false;
        boolean vmShowShouldAmount = false;
        boolean vmUiVisible = false;
        View.OnClickListener repayDetailClickListener = null;
        View.OnClickListener statusBtnClickListener = null;
        View.OnClickListener repayPlanClickListener = null;
        View.OnClickListener applyClickListener = null;
        // 0x3f covers all six bits, so the read phase is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is a full rebind, a presenter change or an adapter-field change; a view-model
            // change alone skips the adapter read.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewCtrl != null) {
                        // read ViewCtrl.adapter
                        viewCtrlAdapter = viewCtrl.adapter;
                    }
                    // Called even when the field is null. updateRegistration moves slot 0's
                    // listener to the new field, or drops it for null, so changes on a replaced
                    // field stop reaching onFieldChange.
                    updateRegistration(0, viewCtrlAdapter);
                if (viewCtrlAdapter != null) {
                    // read ViewCtrl.adapter.get()
                    viewCtrlAdapterGet = viewCtrlAdapter.get();
                }
            }
            // 0x3e is every bit except the adapter's, so any presenter, view-model or view-model
            // property change fetches the view model again and re-registers slot 1.
            if ((dirtyFlags & 0x3eL) != 0) {
                    if (viewCtrl != null) {
                        // read ViewCtrl.Vm
                        viewCtrlVm = viewCtrl.getOrderDetailVM();
                    }
                    // As with slot 0, registering here moves the listener to the current view
                    // model, or drops it when the view model is null.
                    updateRegistration(1, viewCtrlVm);

                // 0x26 (full rebind, presenter, or a whole-view-model change) gates the bulk of
                // the reads. A change that sets only 0x8 or 0x10 skips this block.
                if ((dirtyFlags & 0x26L) != 0) {
                        // When the view model is null, nothing here runs, so every resource stays
                        // 0, every string null and every flag false for the writes below.
                        if (viewCtrlVm != null) {
                            vmStatusIcon = viewCtrlVm.getStatusIcon();
                            vmRepayTime = viewCtrlVm.getRepayTime();
                            vmShowBtn = viewCtrlVm.isShowBtn();
                            bindCardRes0 = viewCtrlVm.getBindCardRes(0);
                            vmCreateTime = viewCtrlVm.getCreateTime();
                            vmShowRecommend = viewCtrlVm.isShowRecommend();
                            vmRealAmount = viewCtrlVm.getRealAmount();
                            bindCardRes2 = viewCtrlVm.getBindCardRes(2);
                            checkRes1 = viewCtrlVm.getCheckRes(1);
                            pendingRes1 = viewCtrlVm.getPendingRes(1);
                            vmStatusHintText = viewCtrlVm.getStatusHintText();
                            vmFeeTotal = viewCtrlVm.getFeeTotal();
                            confirmRes0 = viewCtrlVm.getConfirmRes(0);
                            vmStatusRlVisible = viewCtrlVm.isStatusRlVisible();
                            vmStatusBtnText = viewCtrlVm.getStatusBtnText();
                            vmPenaltyAmout = viewCtrlVm.getPenaltyAmout();
                            vmShowRepayDetail = viewCtrlVm.isShowRepayDetail();
                            vmShowOverdue = viewCtrlVm.isShowOverdue();
                            confirmRes2 = viewCtrlVm.getConfirmRes(2);
                            vmShowCardInfo = viewCtrlVm.isShowCardInfo();
                            vmEnable = viewCtrlVm.isEnable();
                            vmShowPeriod = viewCtrlVm.isShowPeriod();
                            bindCardRes1 = viewCtrlVm.getBindCardRes(1);
                            vmBankInfo = viewCtrlVm.getBankInfo();
                            vmPeriodText = viewCtrlVm.getPeriodText();
                            vmShowRealAmount = viewCtrlVm.isShowRealAmount();
                            vmShouldAmount = viewCtrlVm.getShouldAmount();
                            vmStatusBg = viewCtrlVm.getStatusBg();
                            vmLoanTime = viewCtrlVm.getLoanTime();
                            vmProName = viewCtrlVm.getProName();
                            pendingRes0 = viewCtrlVm.getPendingRes(0);
                            vmRealRepayAmount = viewCtrlVm.getRealRepayAmount();
                            vmBtnText = viewCtrlVm.getBtnText();
                            vmShowProgress = viewCtrlVm.isShowProgress();
                            vmTimeLimit = viewCtrlVm.getTimeLimit();
                            vmStatusText = viewCtrlVm.getStatusText();
                            checkRes0 = viewCtrlVm.getCheckRes(0);
                            vmShowRepayPlan = viewCtrlVm.isShowRepayPlan();
                            vmStatusBtnVisible = viewCtrlVm.isStatusBtnVisible();
                            vmShowShouldAmount = viewCtrlVm.isShowShouldAmount();
                            vmRealRepayTime = viewCtrlVm.getRealRepayTime();
                            vmPicture = viewCtrlVm.getPicture();
                            confirmRes1 = viewCtrlVm.getConfirmRes(1);
                            vmAmount = viewCtrlVm.getAmount();
                            checkRes2 = viewCtrlVm.getCheckRes(2);
                        }
                    // These negations are computed outside the null check. With a null view model
                    // both flags are false, so these become true: statusRl and progressLayout
                    // receive true, while statusLayout, progressLayout2 and progressLayout3
                    // receive false.
                    notVmStatusRlVisible = !vmStatusRlVisible;
                    notVmShowProgress = !vmShowProgress;
                }

                // 0x36 re-reads the protocol on a full rebind, a presenter change, a
                // whole-view-model change, or the single property bit 0x10.
                if ((dirtyFlags & 0x36L) != 0) {

                        if (viewCtrlVm != null) {
                            // read ViewCtrl.Vm.protocol
                            vmProtocol = viewCtrlVm.getProtocol();
                        }
                }
                // 0x2e re-reads uiVisible on a full rebind, a presenter change, a whole-view-model
                // change, or the single property bit 0x8.
                if ((dirtyFlags & 0x2eL) != 0) {

                        if (viewCtrlVm != null) {
                            // read ViewCtrl.Vm.uiVisible
                            vmUiVisible = viewCtrlVm.isUiVisible();
                        }
                }
            }
            // Listeners are rebuilt only on a full rebind or a presenter change, and only when a
            // presenter exists. With a null presenter all four locals stay null, and the
            // setOnClickListener calls below clear every button's listener.
            if ((dirtyFlags & 0x24L) != 0 && viewCtrl != null) {
                if(mRepayDetailPresenterOnClickAndroidViewViewOnClickListener == null) {
                    mRepayDetailPresenterOnClickAndroidViewViewOnClickListener = new OrderDetailBinding.RepayDetailClickListener();
                }
                // setViewCtrl returns the holder itself for a non-null presenter, so the same four
                // objects are reused on each rebind.
                repayDetailClickListener = mRepayDetailPresenterOnClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
                if(mStatusBtnPresenterOnClickAndroidViewViewOnClickListener == null) {
                    mStatusBtnPresenterOnClickAndroidViewViewOnClickListener = new OrderDetailBinding.StatusBtnClickListener();
                }
                statusBtnClickListener = mStatusBtnPresenterOnClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
                if(mRepayPlanPresenterOnClickAndroidViewViewOnClickListener == null) {
                    mRepayPlanPresenterOnClickAndroidViewViewOnClickListener = new OrderDetailBinding.RepayPlanClickListener();
                }
                repayPlanClickListener = mRepayPlanPresenterOnClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
                if(mApplyPresenterOnClickAndroidViewViewOnClickListener == null) {
                    mApplyPresenterOnClickAndroidViewViewOnClickListener = new OrderDetailBinding.ApplyClickListener();
                }
                applyClickListener = mApplyPresenterOnClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
            }
        }
        // Uses the same 0x26 mask as the read block, and 0x26 lies inside the enclosing 0x3e test,
        // so every value written here was read in this same pass.
        if ((dirtyFlags & 0x26L) != 0) {
            BindingAdapters.bindImageResource(this.statusIcon, vmStatusIcon);
            BindingAdapters.bindBackground(this.statusBg, vmStatusBg);
            BindingAdapters.bindImageResource(this.bindCardIcon, bindCardRes0);
            BindingAdapters.bindBackground(this.bindCardBg, bindCardRes2);
            BindingAdapters.bindImageResource(this.checkIcon, checkRes0);
            BindingAdapters.bindBackground(this.checkBg, checkRes2);
            BindingAdapters.bindImageResource(this.confirmIcon, confirmRes0);
            BindingAdapters.bindBackground(this.confirmBg, confirmRes2);
            BindingAdapters.bindImageResource(this.pendingIcon, pendingRes0);
            this.bindCardText.setTextColor(bindCardRes1);
            this.checkText.setTextColor(checkRes1);
            this.confirmText.setTextColor(confirmRes1);
            // statusLayout receives the flag here, and statusRl near the end of this block
            // receives its negation.
            BindingAdapters.bindVisibility(this.statusLayout, vmStatusRlVisible);
            this.pendingText.setTextColor(pendingRes1);
            // Driven by the negation of isShowProgress, so it is the counterpart of
            // progressLayout2 and progressLayout3.
            BindingAdapters.bindVisibility(this.progressLayout, notVmShowProgress);
            // Both picture views load from vmPicture, and null is passed for both drawable
            // arguments.
            BindingAdapters.bindImagePath(this.pictureIv, vmPicture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.proNameTv, vmProName);
            TextViewBindingAdapter.setText(this.amountTv, vmAmount);
            TextViewBindingAdapter.setText(this.timeLimitTv, vmTimeLimit);
            TextViewBindingAdapter.setText(this.createTimeTv, vmCreateTime);
            TextViewBindingAdapter.setText(this.bankInfoTv, vmBankInfo);
            TextViewBindingAdapter.setText(this.loanTimeTv, vmLoanTime);
            TextViewBindingAdapter.setText(this.realAmountTv, vmRealAmount);
            TextViewBindingAdapter.setText(this.feeTotalTv, vmFeeTotal);
            // The overdue row's visibility and penaltyTv's text are written together from the same
            // read.
            BindingAdapters.bindVisibility(this.overdueLayout, vmShowOverdue);
            TextViewBindingAdapter.setText(this.penaltyTv, vmPenaltyAmout);
            BindingAdapters.bindVisibility(this.progressLayout2, vmShowProgress);
            // The second product block repeats the name, amount, time limit and create time shown
            // in the first one, inside progressLayout2.
            TextViewBindingAdapter.setText(this.proNameTv2, vmProName);
            TextViewBindingAdapter.setText(this.amountTv2, vmAmount);
            TextViewBindingAdapter.setText(this.timeLimitTv2, vmTimeLimit);
            TextViewBindingAdapter.setText(this.createTimeTv2, vmCreateTime);
            BindingAdapters.bindVisibility(this.cardInfoLayout, vmShowCardInfo);
            TextViewBindingAdapter.setText(this.statusTextTv, vmStatusText);
            TextViewBindingAdapter.setText(this.bankInfoTv2, vmBankInfo);
            // Each divider takes the same flag as the row it follows, so a hidden row never leaves
            // its divider behind.
            BindingAdapters.bindVisibility(this.cardInfoDivider, vmShowCardInfo);
            BindingAdapters.bindVisibility(this.shouldAmountLayout, vmShowShouldAmount);
            TextViewBindingAdapter.setText(this.shouldAmountTv, vmShouldAmount);
            BindingAdapters.bindVisibility(this.shouldAmountDivider, vmShowShouldAmount);
            BindingAdapters.bindVisibility(this.shouldAmountLayout2, vmShowShouldAmount);
            TextViewBindingAdapter.setText(this.repayTimeTv, vmRepayTime);
            BindingAdapters.bindVisibility(this.shouldAmountDivider2, vmShowShouldAmount);
            BindingAdapters.bindVisibility(this.periodLayout, vmShowPeriod);
            TextViewBindingAdapter.setText(this.periodTv, vmPeriodText);
            // statusBtn's text and visibility come from getStatusBtnText and isStatusBtnVisible;
            // its listener is set separately under 0x24.
            TextViewBindingAdapter.setText(this.statusBtn, vmStatusBtnText);
            BindingAdapters.bindVisibility((View) this.statusBtn, vmStatusBtnVisible);
            // Follows isShowShouldAmount, the same flag as the should-amount rows and their
            // dividers.
            BindingAdapters.bindVisibility(this.btnDivider, vmShowShouldAmount);
            BindingAdapters.bindVisibility(this.realAmountLayout, vmShowRealAmount);
            TextViewBindingAdapter.setText(this.realRepayAmountTv, vmRealRepayAmount);
            BindingAdapters.bindVisibility(this.realAmountDivider, vmShowRealAmount);
            BindingAdapters.bindVisibility(this.realAmountLayout2, vmShowRealAmount);
            TextViewBindingAdapter.setText(this.realRepayTimeTv, vmRealRepayTime);
            BindingAdapters.bindVisibility(this.realAmountDivider2, vmShowRealAmount);
            // The repay-plan button and its divider share isShowRepayPlan; the repay-detail pair
            // below shares isShowRepayDetail.
            BindingAdapters.bindVisibility((View) this.repayPlanBtn, vmShowRepayPlan);
            BindingAdapters.bindVisibility(this.repayPlanDivider, vmShowRepayPlan);
            TextViewBindingAdapter.setText(this.statusHintTv, vmStatusHintText);
            BindingAdapters.bindVisibility((View) this.repayDetailBtn, vmShowRepayDetail);
            BindingAdapters.bindVisibility(this.repayDetailDivider, vmShowRepayDetail);
            BindingAdapters.bindVisibility((View) this.recommendTv, vmShowRecommend);
            BindingAdapters.bindVisibility(this.recyclerView, vmShowRecommend);
            // applyBtn's enabled state, text and visibility come from three independent values, so
            // it can be visible yet disabled.
            this.applyBtn.setEnabled(vmEnable);
            TextViewBindingAdapter.setText(this.applyBtn, vmBtnText);
            BindingAdapters.bindVisibility((View) this.applyBtn, vmShowBtn);
            // Gets the negated status-panel flag; with a null view model this is true.
            BindingAdapters.bindVisibility(this.statusRl, notVmStatusRlVisible);
            TextViewBindingAdapter.setText(this.bankInfoTv3, vmBankInfo);
            BindingAdapters.bindVisibility(this.progressLayout3, vmShowProgress);
            BindingAdapters.bindImagePath(this.pictureIv2, vmPicture, (Drawable) null, (Drawable) null);
        }
        // Uses the same 0x24 mask as the block that built the listeners, so buttons are only
        // rewired when the listeners were recomputed in this pass.
        if ((dirtyFlags & 0x24L) != 0) {
            this.statusBtn.setOnClickListener(statusBtnClickListener);
            this.repayPlanBtn.setOnClickListener(repayPlanClickListener);
            this.repayDetailBtn.setOnClickListener(repayDetailClickListener);
            this.applyBtn.setOnClickListener(applyClickListener);
        }
        // The Spannable is passed as a CharSequence, so its spans reach the view.
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.protocolTv, vmProtocol);
        }
        // Runs only when bit 0x20 is set, that is, at construction through invalidateAll or on a
        // later invalidateAll; presenter and view-model changes do not repeat it.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.bindMovementMethod(this.protocolTv, true);
        }
        // Receives null when there is no presenter, when its adapter field is null, or when that
        // field holds no adapter.
        if ((dirtyFlags & 0x25L) != 0) {
            this.recyclerView.setAdapter(viewCtrlAdapterGet);
        }
        // Toolbar visibility is written on its own mask, so a change that sets only 0x8 touches
        // nothing else.
        if ((dirtyFlags & 0x2eL) != 0) {
            BindingAdapters.bindVisibility(this.toolBar, vmUiVisible);
        }
    }
    /**
     * Uses the default binding component.
     */
    @android.support.annotation.NonNull
    public static OrderDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates my_order_detail_act against the given parent, and DataBindingUtil returns the
     * binding created for the layout's root, cast to this type.
     */
    @android.support.annotation.NonNull
    public static OrderDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return (OrderDetailBinding)DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.my_order_detail_act, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and no parent view.
     */
    @android.support.annotation.NonNull
    public static OrderDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attaches nothing, then goes through bind, which checks the
     * root's tag before building the binding.
     */
    @android.support.annotation.NonNull
    public static OrderDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.my_order_detail_act, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component.
     */
    @android.support.annotation.NonNull
    public static OrderDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing root view, which must carry this layout's marker tag.
     */
    @android.support.annotation.NonNull
    public static OrderDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, including a view with no
        // tag. The exception message shows the tag that was found.
        if (!"layout/my_order_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }
    /**
     * Forwards applyBtn clicks to the presenter's onBottomActionClick with the clicked view.
     */
    public static class ApplyClickListener implements View.OnClickListener{
        private OrderDetailPresenter value;
        /**
         * For a null presenter it returns null, so the caller can pass the result straight to
         * setOnClickListener and clear the listener; otherwise it returns this holder for reuse.
         */
        public ApplyClickListener setViewCtrl(OrderDetailPresenter value) {
            this.value = value;
            if (this.value == null) { return null;}
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBottomActionClick(arg0); 
        }
    }
    /**
     * Forwards repayPlanBtn clicks to the presenter's onRepayPlanClick, using the same
     * null-returning setViewCtrl rule as ApplyClickListener.
     */
    public static class RepayPlanClickListener implements View.OnClickListener{
        private OrderDetailPresenter value;
        public RepayPlanClickListener setViewCtrl(OrderDetailPresenter value) {
            this.value = value;
            if (this.value == null) { return null;}
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRepayPlanClick(arg0); 
        }
    }
    /**
     * Forwards statusBtn clicks to the presenter's onActionClick, using the same null-returning
     * setViewCtrl rule.
     */
    public static class StatusBtnClickListener implements View.OnClickListener{
        private OrderDetailPresenter value;
        public StatusBtnClickListener setViewCtrl(OrderDetailPresenter value) {
            this.value = value;
            if (this.value == null) { return null;}
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionClick(arg0); 
        }
    }
    /**
     * Forwards repayDetailBtn clicks to the presenter's onRepayDetailClick, using the same
     * null-returning setViewCtrl rule.
     */
    public static class RepayDetailClickListener implements View.OnClickListener{
        private OrderDetailPresenter value;
        public RepayDetailClickListener setViewCtrl(OrderDetailPresenter value) {
            this.value = value;
            if (this.value == null) { return null;}
            return this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRepayDetailClick(arg0); 
        }
    }
}
