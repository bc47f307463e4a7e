/*
 * Binds the loan detail screen's views to a LoanDetailPresenter and to the LoanProductViewModel
 * that the presenter returns from getLoanInfo. Setting the presenter, calling invalidateAll, or a
 * change reported by the observed view model sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and pushes only the affected values into the
 * views. Text typed into inputMoneyEdit flows the other way, through inputMoneyCallback into
 * setInputMoney, and three reusable click listeners forward period, fee and apply taps to the
 * presenter. Instances come from the static inflate and bind methods, and bind first checks the
 * root view's tag.
 */
package com.vincent.loan.binding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.loan.presenter.LoanDetailPresenter;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.appbar.ToolBar;

/**
 * Holds the views of one inflated loan_detail_act layout, the current presenter, and the
 * pending-work flags shared by the setters, the change callbacks and executeBindings.
 */
public class LoanDetailActBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 31 to 36 of the array that mapBindings fills, for views found by id
     * rather than by a binding tag; the constructor casts those slots into the matching fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rd.zhangdb.R.id.llCustomerKb, 31);
        sViewsWithIds.put(com.rd.zhangdb.R.id.tool_bar, 32);
        sViewsWithIds.put(com.rd.zhangdb.R.id.success_rate_tv, 33);
        sViewsWithIds.put(com.rd.zhangdb.R.id.apply_number_hint_tv, 34);
        sViewsWithIds.put(com.rd.zhangdb.R.id.amount_limit_hint_tv, 35);
        sViewsWithIds.put(com.rd.zhangdb.R.id.loan_time_limit_hint_tv, 36);
    }

    // views
    @NonNull
    public final EditText inputMoneyEdit;
    @NonNull
    public final TextView amountLimitHintText;
    @NonNull
    public final TextView applyNumberHintText;
    @NonNull
    public final ImageView pictureImage;
    @NonNull
    private final RelativeLayout containerLayout;
    /**
     * The only view field that may be null, because its slot is filled only when the layout
     * actually holds a view with that id.
     */
    @Nullable
    public final android.view.View customerKbLayout;
    @NonNull
    public final TextView loanAmountText;
    @NonNull
    public final TextView feeAmountText;
    @NonNull
    private final RelativeLayout feeLayout;
    @NonNull
    private final View applyConditionLine;
    @NonNull
    private final TextView applyConditionTitle;
    @NonNull
    private final View applyConditionDivider;
    @NonNull
    private final TextView applyConditionText;
    @NonNull
    private final View applyDocumentLine;
    @NonNull
    private final TextView applyDocumentTitle;
    @NonNull
    private final View applyDocumentDivider;
    @NonNull
    private final TextView applyDocumentText;
    @NonNull
    private final View noviceGuideLine;
    @NonNull
    private final TextView noviceGuideTitle;
    @NonNull
    private final View noviceGuideDivider;
    @NonNull
    private final TextView noviceGuideText;
    @NonNull
    private final View repaymentStatementLine;
    @NonNull
    private final TextView repaymentStatementTitle;
    @NonNull
    private final View repaymentStatementDivider;
    @NonNull
    private final TextView repaymentStatementText;
    @NonNull
    private final NoDoubleClickButton applyNowButton;
    @NonNull
    private final RatingBar successRatioBar;
    @NonNull
    private final TextView applyNumberText;
    @NonNull
    private final TextView periodText;
    /**
     * Like the hint texts, customerKbLayout and toolBar, this view is found by id and is never
     * written by executeBindings.
     */
    @NonNull
    public final TextView successRateText;
    @NonNull
    public final me.grantland.widget.AutofitTextView tag1View;
    @NonNull
    public final me.grantland.widget.AutofitTextView tag2View;
    @NonNull
    public final me.grantland.widget.AutofitTextView tag3View;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView repayAmountText;
    @NonNull
    public final TextView loanTimeLimitHintText;
    /**
     * The toolbar is exposed for callers; nothing in this binding sets it.
     */
    @NonNull
    public final ToolBar toolBar;
    // variables
    @Nullable
    private com.vincent.loan.ui.loan.presenter.LoanDetailPresenter viewCtrl;
    // listeners
    private LoanDetailActBinding.PeriodClickListener periodClickListener;
    /**
     * These listener fields, together with periodClickListener, are created lazily on the first
     * rebind that has a presenter, and are then reused; later rebinds only repoint the presenter
     * they call.
     */
    private LoanDetailActBinding.FeeClickListener feeClickListener;
    private LoanDetailActBinding.ApplyNowClickListener applyNowClickListener;
    // writes the edited text back into viewCtrl's view model
    private android.databinding.InverseBindingListener inputMoneyCallback = new android.databinding.InverseBindingListener() {
        // Runs when the watcher installed in executeBindings reports an edit, which makes
        // inputMoneyEdit a two-way binding.
        @Override
        public void onChange() {
            // Reads the current text as a String. The checks below drop the edit when either the
            // presenter or its view model is missing.
            String viewCtrlLoanInfoInputMoneyObjectToString = android.databinding.adapters.TextViewBindingAdapter
                    .getTextString(LoanDetailActBinding.this.inputMoneyEdit);
            // viewCtrl.loanInfo
            com.vincent.loan.ui.loan.adapter2.LoanProductViewModel viewCtrlLoanInfo = null;
            // viewCtrl
            com.vincent.loan.ui.loan.presenter.LoanDetailPresenter viewCtrl = LoanDetailActBinding.this.viewCtrl;
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl.loanInfo != null
            boolean viewCtrlLoanInfoJavaLangObjectNull = false;


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlLoanInfo = viewCtrl.getLoanInfo();

                viewCtrlLoanInfoJavaLangObjectNull = (viewCtrlLoanInfo) != (null);
                if (viewCtrlLoanInfoJavaLangObjectNull) {




                    // If setInputMoney reports a change, onChangeViewCtrlVm sets bit 0x200, and
                    // the next pass writes this same text back into inputMoneyEdit.
                    viewCtrlLoanInfo.setInputMoney(viewCtrlLoanInfoInputMoneyObjectToString);
                }
            }
        }
    };

    /**
     * Pending rebind work as a bit set. Bit 0x1 means the view model reported fieldId 0, meaning
     * all its properties changed; 0x2 means the presenter was replaced; 0x4 through 0x20000 each
     * stand for one observed property; 0x40000 means full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public LoanDetailActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed here is the number of observed slots, which is the single slot
        // executeBindings fills with updateRegistration(0, …).
        super(bindingComponent, root, 1);
        // Collects 37 views into one array. Slots 0 to 30 are found through the binding tags in
        // the layout, and slots 31 to 36 are found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.inputMoneyEdit = (EditText) bindings[8];
        // Each bound view has the binding tag that mapBindings matched on cleared. Views found
        // only by id are left as they are.
        this.inputMoneyEdit.setTag(null);
        this.amountLimitHintText = (TextView) bindings[35];
        this.applyNumberHintText = (TextView) bindings[34];
        this.pictureImage = (ImageView) bindings[1];
        this.pictureImage.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.customerKbLayout = (android.view.View) bindings[31];
        this.loanAmountText = (TextView) bindings[10];
        this.loanAmountText.setTag(null);
        this.feeAmountText = (TextView) bindings[13];
        this.feeAmountText.setTag(null);
        this.feeLayout = (RelativeLayout) bindings[12];
        this.feeLayout.setTag(null);
        this.applyConditionLine = (View) bindings[14];
        this.applyConditionLine.setTag(null);
        this.applyConditionTitle = (TextView) bindings[15];
        this.applyConditionTitle.setTag(null);
        this.applyConditionDivider = (View) bindings[16];
        this.applyConditionDivider.setTag(null);
        this.applyConditionText = (TextView) bindings[17];
        this.applyConditionText.setTag(null);
        this.applyDocumentLine = (View) bindings[18];
        this.applyDocumentLine.setTag(null);
        this.applyDocumentTitle = (TextView) bindings[19];
        this.applyDocumentTitle.setTag(null);
        this.applyDocumentDivider = (View) bindings[20];
        this.applyDocumentDivider.setTag(null);
        this.applyDocumentText = (TextView) bindings[21];
        this.applyDocumentText.setTag(null);
        this.noviceGuideLine = (View) bindings[22];
        this.noviceGuideLine.setTag(null);
        this.noviceGuideTitle = (TextView) bindings[23];
        this.noviceGuideTitle.setTag(null);
        this.noviceGuideDivider = (View) bindings[24];
        this.noviceGuideDivider.setTag(null);
        this.noviceGuideText = (TextView) bindings[25];
        this.noviceGuideText.setTag(null);
        this.repaymentStatementLine = (View) bindings[26];
        this.repaymentStatementLine.setTag(null);
        this.repaymentStatementTitle = (TextView) bindings[27];
        this.repaymentStatementTitle.setTag(null);
        this.repaymentStatementDivider = (View) bindings[28];
        this.repaymentStatementDivider.setTag(null);
        this.repaymentStatementText = (TextView) bindings[29];
        this.repaymentStatementText.setTag(null);
        this.applyNowButton = (NoDoubleClickButton) bindings[30];
        this.applyNowButton.setTag(null);
        this.successRatioBar = (RatingBar) bindings[6];
        this.successRatioBar.setTag(null);
        this.applyNumberText = (TextView) bindings[7];
        this.applyNumberText.setTag(null);
        this.periodText = (TextView) bindings[9];
        this.periodText.setTag(null);
        this.successRateText = (TextView) bindings[33];
        this.tag1View = (me.grantland.widget.AutofitTextView) bindings[3];
        this.tag1View.setTag(null);
        this.tag2View = (me.grantland.widget.AutofitTextView) bindings[4];
        this.tag2View.setTag(null);
        this.tag3View = (me.grantland.widget.AutofitTextView) bindings[5];
        this.tag3View.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.repayAmountText = (TextView) bindings[11];
        this.repayAmountText.setTag(null);
        this.loanTimeLimitHintText = (TextView) bindings[36];
        this.toolBar = (ToolBar) bindings[32];
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full pass, so views show data without any further call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them, because 0x40000 appears in every mask that
            // executeBindings tests and so already forces every view update. This bit alone also
            // causes the text watcher on inputMoneyEdit to be installed.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 157, which is the same id setViewCtrl passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (157 == variableId) {
            setViewCtrl((LoanDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable com.vincent.loan.ui.loan.presenter.LoanDetailPresenter ViewCtrl) {
        // The presenter is stored before bit 0x2 is set, so the pass that requestRebind schedules
        // sees the new value. A null presenter is accepted: the texts then bind to null, the
        // optional sections and tags are hidden, the rating is 0, and the clickable views lose
        // their listeners.
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public com.vincent.loan.ui.loan.presenter.LoanDetailPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewCtrlVm((com.vincent.loan.ui.loan.adapter2.LoanProductViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id that the view model reports to one dirty bit, and returns false for
     * ids it does not know so that no rebind follows. For example, id 72 sets 0x800, and among the
     * per-view masks in executeBindings only 0x40803 contains that bit, so only loanAmountText is
     * reloaded.
     */
    private boolean onChangeViewCtrlVm(com.vincent.loan.ui.loan.adapter2.LoanProductViewModel ViewCtrlVm, int fieldId) {
        // Id 0 sets 0x1. Every per-property mask in executeBindings includes 0x1, so every view
        // backed by the view model is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 103) { // picture
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 85) { // name
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 139) { // tag1
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 140) { // tag2
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 141) { // tag3
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 138) { // success ratio
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 8) { // apply number
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 59) { // input money
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 61) { // period text
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 72) { // loan amount
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 113) { // repay amount
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 37) { // fee amount
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 6) { // apply condition
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 7) { // apply document
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 92) { // novice guide
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 116) { // repayment statement
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locals keep their defaults of null, 0 and 0f when the presenter or view model is
        // missing. Those defaults are what end up in the views in that case.
        long dirtyFlags = 0;
        String viewCtrlLoanInfoTag1 = null;
        int joinSymbolAndViewCtrlLoanInfoTag1EmptyViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewCtrlPeriodClickAndroidViewViewOnClickListener = null;
        String viewCtrlLoanInfoApplyCondition = null;
        String viewCtrlLoanInfoApplyNumber = null;
        String viewCtrlLoanInfoNoviceGuide = null;
        int viewCtrlLoanInfoTag3EmptyViewVISIBLEViewGONE = 0;
        com.vincent.loan.ui.loan.adapter2.LoanProductViewModel viewCtrlLoanInfo = null;
        com.vincent.loan.ui.loan.presenter.LoanDetailPresenter viewCtrl = this.viewCtrl;
        int viewCtrlLoanInfoApplyDocumentEmptyViewVISIBLEViewGONE = 0;
        String viewCtrlLoanInfoName = null;
        String viewCtrlLoanInfoRepaymentStatement = null;
        android.view.View.OnClickListener viewCtrlFeeClickAndroidViewViewOnClickListener = null;
        String viewCtrlLoanInfoTag3 = null;
        String viewCtrlLoanInfoApplyDocument = null;
        String viewCtrlLoanInfoFeeAmountText = null;
        String viewCtrlLoanInfoPeriodDisplay = null;
        int viewCtrlLoanInfoNoviceGuideEmptyViewVISIBLEViewGONE = 0;
        int viewCtrlLoanInfoApplyConditionEmptyViewVISIBLEViewGONE = 0;
        int viewCtrlLoanInfoRepaymentStatementEmptyViewVISIBLEViewGONE = 0;
        int viewCtrlLoanInfoTag2EmptyViewVISIBLEViewGONE = 0;
        String viewCtrlLoanInfoTag2 = null;
        String viewCtrlLoanInfoLoanAmountText = null;
        String viewCtrlLoanInfoRepayAmountText = null;
        String viewCtrlLoanInfoPicture = null;
        float viewCtrlLoanInfoStarRating = 0;
        String viewCtrlLoanInfoInputMoneyObjectToString = null;
        android.view.View.OnClickListener viewCtrlApplyNowClickAndroidViewViewOnClickListener = null;

        synchronized (this) {
            // The flags are read and cleared under the lock. A change reported during this pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7ffff covers all 19 bits in use, so the reads below are skipped when nothing is
        // pending.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Listeners are refreshed only on full invalidation (0x40000) or on a new presenter
            // (0x2). With a null presenter the three listener locals stay null.
            if (((dirtyFlags & 0x40002L) != 0) && viewCtrl != null) {

                if (periodClickListener == null) {
                    periodClickListener = new LoanDetailActBinding.PeriodClickListener();
                }

                // setViewCtrl returns the same listener instance, so the views keep one object
                // across rebinds while it calls the current presenter.
                viewCtrlPeriodClickAndroidViewViewOnClickListener = periodClickListener.setViewCtrl(viewCtrl);

                if (feeClickListener == null) {
                    feeClickListener = new LoanDetailActBinding.FeeClickListener();
                }

                viewCtrlFeeClickAndroidViewViewOnClickListener = feeClickListener.setViewCtrl(viewCtrl);

                if (applyNowClickListener == null) {
                    applyNowClickListener = new LoanDetailActBinding.ApplyNowClickListener();
                }

                viewCtrlApplyNowClickAndroidViewViewOnClickListener = applyNowClickListener.setViewCtrl(viewCtrl);
            }


            if (viewCtrl != null) {

                // The view model is fetched again on every pass that has pending work, so a new
                // object returned by getLoanInfo is picked up.
                viewCtrlLoanInfo = viewCtrl.getLoanInfo();
            }
            // Points slot 0 at the current view model, which moves observation from any earlier
            // object to this one. A null view model leaves nothing observed, so later property
            // changes no longer reach onFieldChange.
            updateRegistration(0, viewCtrlLoanInfo);


            // Mask 0x40013 combines full invalidation 0x40000, tag1 0x10, presenter 0x2 and view
            // model 0x1. Each later mask follows the same pattern with its own property bit, for
            // example 0x40203 for input money 0x200.
            if (((dirtyFlags & 0x40013L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoTag1 = viewCtrlLoanInfo.getTag1();
            }


            if (((dirtyFlags & 0x40013L) != 0)) {

                // TextUtils.isEmpty treats null and an empty string alike, so either a missing
                // view model or a blank tag hides tag1View.
                joinSymbolAndViewCtrlLoanInfoTag1EmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoTag1)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x44003L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoApplyCondition = viewCtrlLoanInfo.getApplyCondition();
            }


            if (((dirtyFlags & 0x44003L) != 0)) {

                // One visibility value drives the whole apply-condition group below, so its line,
                // title, divider and text show or hide together.
                viewCtrlLoanInfoApplyConditionEmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoApplyCondition)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x40103L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoApplyNumber = viewCtrlLoanInfo.getApplyNumber();
            }


            // Novice guide uses bit 0x10000, so its mask is 0x40000 plus 0x10000 plus 0x3, which
            // is 0x50003.
            if (((dirtyFlags & 0x50003L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoNoviceGuide = viewCtrlLoanInfo.getNoviceGuide();
            }


            if (((dirtyFlags & 0x50003L) != 0)) {

                viewCtrlLoanInfoNoviceGuideEmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoNoviceGuide)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x4000bL) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoName = viewCtrlLoanInfo.getName();
            }


            // Repayment statement uses bit 0x20000, which gives mask 0x60003.
            if (((dirtyFlags & 0x60003L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoRepaymentStatement = viewCtrlLoanInfo.getRepaymentStatement();
            }


            if (((dirtyFlags & 0x60003L) != 0)) {

                viewCtrlLoanInfoRepaymentStatementEmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoRepaymentStatement)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x40043L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoTag3 = viewCtrlLoanInfo.getTag3();
            }


            if (((dirtyFlags & 0x40043L) != 0)) {

                viewCtrlLoanInfoTag3EmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoTag3)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x48003L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoApplyDocument = viewCtrlLoanInfo.getApplyDocument();
            }


            if (((dirtyFlags & 0x48003L) != 0)) {

                viewCtrlLoanInfoApplyDocumentEmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoApplyDocument)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x42003L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoFeeAmountText = viewCtrlLoanInfo.getFeeAmountText();
            }


            if (((dirtyFlags & 0x40403L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoPeriodDisplay = viewCtrlLoanInfo.getPeriodDisplay();
            }


            if (((dirtyFlags & 0x40023L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoTag2 = viewCtrlLoanInfo.getTag2();
            }


            if (((dirtyFlags & 0x40023L) != 0)) {

                viewCtrlLoanInfoTag2EmptyViewVISIBLEViewGONE = ((android.text.TextUtils.isEmpty(viewCtrlLoanInfoTag2)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (((dirtyFlags & 0x40803L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoLoanAmountText = viewCtrlLoanInfo.getLoanAmountText();
            }


            if (((dirtyFlags & 0x41003L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoRepayAmountText = viewCtrlLoanInfo.getRepayAmountText();
            }


            // Picture uses bit 0x4, so 0x40000 | 0x4 | 0x2 | 0x1 gives 0x40007.
            if (((dirtyFlags & 0x40007L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoPicture = viewCtrlLoanInfo.getPicture();
            }


            // The rating stays at 0 when there is no view model, which empties the RatingBar.
            if (((dirtyFlags & 0x40083L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoStarRating = viewCtrlLoanInfo.getStarRating();
            }


            if (((dirtyFlags & 0x40203L) != 0) && viewCtrlLoanInfo != null) {

                viewCtrlLoanInfoInputMoneyObjectToString = viewCtrlLoanInfo.getInputMoney();
            }
        }

        // TextViewBindingAdapter.setText skips the write when the text already matches. The echo
        // from inputMoneyCallback therefore leaves the typed text and cursor in place.
        if ((dirtyFlags & 0x40203L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputMoneyEdit, viewCtrlLoanInfoInputMoneyObjectToString);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

            // The watcher that calls inputMoneyCallback is installed only on full invalidation,
            // not on every pass, so the same watcher is not added again on each property change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMoneyEdit,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputMoneyCallback);
        }
        if ((dirtyFlags & 0x40007L) != 0) {

            // Passes the picture path, which is null when there is no view model, and two null
            // Drawables to BindingAdapters.bindImagePath.
            BindingAdapters.bindImagePath(this.pictureImage, viewCtrlLoanInfoPicture, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x40803L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmountText, viewCtrlLoanInfoLoanAmountText);
        }
        if ((dirtyFlags & 0x42003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeAmountText, viewCtrlLoanInfoFeeAmountText);
        }
        if ((dirtyFlags & 0x4000bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewCtrlLoanInfoName);
        }
        if ((dirtyFlags & 0x41003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayAmountText, viewCtrlLoanInfoRepayAmountText);
        }
        // Runs on a new presenter or on full invalidation. Null locals here remove any earlier
        // listener, so taps do nothing while no presenter is set.
        if ((dirtyFlags & 0x40002L) != 0) {

            this.feeLayout.setOnClickListener(viewCtrlFeeClickAndroidViewViewOnClickListener);
            this.applyNowButton.setOnClickListener(viewCtrlApplyNowClickAndroidViewViewOnClickListener);
            this.periodText.setOnClickListener(viewCtrlPeriodClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x44003L) != 0) {

            // The visibility is applied before and after the text is set. Both values come from
            // the same string, so an empty condition hides all four views in one pass.
            this.applyConditionLine.setVisibility(viewCtrlLoanInfoApplyConditionEmptyViewVISIBLEViewGONE);
            this.applyConditionTitle.setVisibility(viewCtrlLoanInfoApplyConditionEmptyViewVISIBLEViewGONE);
            this.applyConditionDivider.setVisibility(viewCtrlLoanInfoApplyConditionEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.applyConditionText, viewCtrlLoanInfoApplyCondition);
            this.applyConditionText.setVisibility(viewCtrlLoanInfoApplyConditionEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48003L) != 0) {

            this.applyDocumentLine.setVisibility(viewCtrlLoanInfoApplyDocumentEmptyViewVISIBLEViewGONE);
            this.applyDocumentTitle.setVisibility(viewCtrlLoanInfoApplyDocumentEmptyViewVISIBLEViewGONE);
            this.applyDocumentDivider.setVisibility(viewCtrlLoanInfoApplyDocumentEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.applyDocumentText, viewCtrlLoanInfoApplyDocument);
            this.applyDocumentText.setVisibility(viewCtrlLoanInfoApplyDocumentEmptyViewVISIBLEViewGONE);
        }
        // The novice-guide group follows the same show-or-hide rule as the apply-condition group,
        // keyed on its own string.
        if ((dirtyFlags & 0x50003L) != 0) {

            this.noviceGuideLine.setVisibility(viewCtrlLoanInfoNoviceGuideEmptyViewVISIBLEViewGONE);
            this.noviceGuideTitle.setVisibility(viewCtrlLoanInfoNoviceGuideEmptyViewVISIBLEViewGONE);
            this.noviceGuideDivider.setVisibility(viewCtrlLoanInfoNoviceGuideEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noviceGuideText, viewCtrlLoanInfoNoviceGuide);
            this.noviceGuideText.setVisibility(viewCtrlLoanInfoNoviceGuideEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60003L) != 0) {

            this.repaymentStatementLine.setVisibility(viewCtrlLoanInfoRepaymentStatementEmptyViewVISIBLEViewGONE);
            this.repaymentStatementTitle.setVisibility(viewCtrlLoanInfoRepaymentStatementEmptyViewVISIBLEViewGONE);
            this.repaymentStatementDivider.setVisibility(viewCtrlLoanInfoRepaymentStatementEmptyViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repaymentStatementText, viewCtrlLoanInfoRepaymentStatement);
            this.repaymentStatementText.setVisibility(viewCtrlLoanInfoRepaymentStatementEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40083L) != 0) {

            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.successRatioBar, viewCtrlLoanInfoStarRating);
        }
        if ((dirtyFlags & 0x40103L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.applyNumberText, viewCtrlLoanInfoApplyNumber);
        }
        // periodText receives both its text here and its click listener above, so it shows the
        // current period and opens the picker when tapped.
        if ((dirtyFlags & 0x40403L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, viewCtrlLoanInfoPeriodDisplay);
        }
        // Each tag view gets its text and its visibility from the same value, so a tag that
        // becomes empty is hidden.
        if ((dirtyFlags & 0x40013L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tag1View, viewCtrlLoanInfoTag1);
            this.tag1View.setVisibility(joinSymbolAndViewCtrlLoanInfoTag1EmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40023L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tag2View, viewCtrlLoanInfoTag2);
            this.tag2View.setVisibility(viewCtrlLoanInfoTag2EmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40043L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tag3View, viewCtrlLoanInfoTag3);
            this.tag3View.setVisibility(viewCtrlLoanInfoTag3EmptyViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations

    public static class PeriodClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the presenter this listener calls; setViewCtrl replaces it in place on later
         * rebinds.
         */
        private LoanDetailPresenter value;

        /**
         * Returns null for a null presenter, so the caller installs no listener. Otherwise it
         * returns this same instance.
         */
        public PeriodClickListener setViewCtrl(LoanDetailPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setViewCtrl only with a
            // non-null presenter and installs the listener only after that call.
            this.value.showPeriodPicker(arg0);
        }
    }

    public static class FeeClickListener implements android.view.View.OnClickListener {
        private LoanDetailPresenter value;

        /**
         * Same contract as PeriodClickListener.setViewCtrl. The returned listener is installed on
         * feeLayout.
         */
        public FeeClickListener setViewCtrl(LoanDetailPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Taps on the fee row go to the presenter's showAmountDialog, with the tapped view
            // passed through.
            this.value.showAmountDialog(arg0);
        }
    }

    public static class ApplyNowClickListener implements android.view.View.OnClickListener {
        private LoanDetailPresenter value;

        /**
         * Same contract as the other listeners. The result is installed on applyNowButton.
         */
        public ApplyNowClickListener setViewCtrl(LoanDetailPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Taps on applyNowButton go to onApplyClick, with the tapped view passed through.
            this.value.onApplyClick(arg0);
        }
    }

    @NonNull
    public static LoanDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates loan_detail_act under root and returns the binding for
        // it, attaching the view to root only when attachToRoot is true.
        return (LoanDetailActBinding) android.databinding.DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.loan_detail_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoanDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below also applies here.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.loan_detail_act, null, false), bindingComponent);
    }

    @NonNull
    public static LoanDetailActBinding bind(@NonNull View view) {
        // Binds an already inflated root using the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanDetailActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and throws RuntimeException
        // with the tag that was found. This keeps a root from another layout from being cast into
        // the wrong slots.
        if (!"layout/loan_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoanDetailActBinding(bindingComponent, view);
    }
}
