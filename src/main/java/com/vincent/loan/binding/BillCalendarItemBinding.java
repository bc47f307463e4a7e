/*
 * Binds one row of a bill calendar list to a LoanBill. It fills in texts for repayment day, date,
 * amount, loan name, status hint and status, sets a status background drawable and a picture
 * loaded by path, and picks two text colours by status. The row observes nothing. Only setItem, or
 * setVariable with id 67, and invalidateAll mark it dirty. executeBindings then rereads every
 * LoanBill getter and pushes all the values at once. The static inflate and bind factories create
 * the row view, check its layout tag and construct the binding.
 */
package com.vincent.loan.binding;

import android.graphics.drawable.Drawable;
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
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.LoanBill;
import com.vincent.loan.widget.NoDoubleClickTextView;

public class BillCalendarItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 and 9 hold the two hint text views found by id; they get no bound values and keep
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loan_amount_hint_tv, 8);
        sViewsWithIds.put(R.id.repay_date_hint_tv, 9);
    }
    // views
    @NonNull
    public final TextView repayDayTv;
    @NonNull
    public final TextView repaymentDateTv;
    @NonNull
    public final ImageView pictureIv;
    @NonNull
    public final RelativeLayout itemRoot;
    @NonNull
    public final TextView amountHintTv;
    @NonNull
    public final TextView periodAmountTv;
    @NonNull
    public final TextView loanNameTv;
    @NonNull
    public final NoDoubleClickTextView statusTv;
    @NonNull
    public final TextView repayDateHintTv;
    @NonNull
    public final TextView repaymentDayTv;
    // variables
    @Nullable
    private LoanBill item;
    /**
     * Pending-update bits: 0x1 means a new item and 0x2 a full invalidate. executeBindings treats
     * both the same through mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public BillCalendarItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fills 10 slots; the views in bound slots have their tags reset to null after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.repayDayTv = (TextView) bindings[4];
        this.repayDayTv.setTag(null);
        this.repaymentDateTv = (TextView) bindings[6];
        this.repaymentDateTv.setTag(null);
        this.pictureIv = (ImageView) bindings[1];
        this.pictureIv.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.amountHintTv = (TextView) bindings[8];
        this.periodAmountTv = (TextView) bindings[5];
        this.periodAmountTv.setTag(null);
        this.loanNameTv = (TextView) bindings[2];
        this.loanNameTv.setTag(null);
        this.statusTv = (NoDoubleClickTextView) bindings[7];
        this.statusTv.setTag(null);
        this.repayDateHintTv = (TextView) bindings[9];
        this.repaymentDayTv = (TextView) bindings[3];
        this.repaymentDayTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left set. Because every check uses mask 0x3, a full invalidate
                // repaints exactly the views a new item would.
                mDirtyFlags = 0x2L;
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
            // 67 is the id routed to setItem; any other id returns false and changes nothing.
            if (67 == variableId) {
                setItem((LoanBill) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable LoanBill Item) {
        // The item is stored before its bit is set, so the next executeBindings reads the new
        // LoanBill. A null item is accepted and blanks the row.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public LoanBill getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a later change inside a LoanBill reaches the
        // row only when setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemRepaymentDay = null;
        com.vincent.loan.ui.mine.model.LoanBill item = this.item;
        java.lang.String itemRepaymentDate = null;
        int itemStatusInt3RepayDateTvAndroidColorMineMessageRedRepayDateTvAndroidColorSignedColor = 0;
        int itemStatus = 0;
        int itemStatusInt3DateHintTvAndroidColorMineMessageRedDateHintTvAndroidColorTextColor262626 = 0;
        java.lang.String itemPicture = null;
        android.graphics.drawable.Drawable itemStatusDrawable = null;
        java.lang.String itemRepayDayText = null;
        java.lang.String itemStatusStr = null;
        boolean itemStatusInt3 = false;
        java.lang.String itemLoanName = null;
        java.lang.String itemPeriodLoanAmount = null;

        // Takes and clears the pending bits atomically, so a setItem during the update is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null item, every local keeps its default: texts, picture path and drawable
            // are null and status is 0, which picks the non-red colours.
            if (item != null) {
                // read item.repaymentDayText
                itemRepaymentDay = item.getRepaymentDayText();
                // read item.repaymentDate
                itemRepaymentDate = item.getRepaymentDate();
                // read item.statusHint
                itemRepayDayText = item.getStatusHint();
                // read item.status
                itemStatus = item.getStatus();
                // read item.statusDrawable
                itemStatusDrawable = item.getStatusDrawable();
                // read item.picture
                itemPicture = item.getPicture();
                // read item.statusText
                itemStatusStr = item.getStatusText();
                // read item.loanName
                itemLoanName = item.getLoanName();
                // read item.periodLoanAmount
                itemPeriodLoanAmount = item.getPeriodLoanAmount();
            }


            // itemStatusInt3 becomes true only when status equals 3; otherwise it keeps its
            // initial false.
            if (itemStatus == (int) 3) {
                // read item.status == 3
            itemStatusInt3 = (itemStatus) == (3);
            }
            if((dirtyFlags & 0x3L) != 0) { dirtyFlags |= (itemStatusInt3) ? 0x8L : 0x4L; }if((dirtyFlags & 0x3L) != 0) { dirtyFlags |= (itemStatusInt3) ? 0x20L : 0x10L; }

                // Example: with status 3, both repaymentDayTv and repayDayTv get mine_message_red;
                // with status 1, repaymentDayTv gets signed_color and repayDayTv gets
                // text_color_262626. Colours are resolved through each view.
                itemStatusInt3RepayDateTvAndroidColorMineMessageRedRepayDateTvAndroidColorSignedColor = ((itemStatusInt3) ? (getColorFromResource(repaymentDayTv, R.color.mine_message_red)) : (getColorFromResource(repaymentDayTv, R.color.signed_color)));
                itemStatusInt3DateHintTvAndroidColorMineMessageRedDateHintTvAndroidColorTextColor262626 = ((itemStatusInt3) ? (getColorFromResource(repayDayTv, R.color.mine_message_red)) : (getColorFromResource(repayDayTv, R.color.text_color_262626)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // repayDayTv receives the status hint with its colour, while repaymentDayTv further
            // down receives the repayment day text with the other colour.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repayDayTv, itemRepayDayText);
            this.repayDayTv.setTextColor(itemStatusInt3DateHintTvAndroidColorMineMessageRedDateHintTvAndroidColorTextColor262626);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repaymentDateTv, itemRepaymentDate);
            // Both trailing drawable arguments are null, so no fallback image is supplied from
            // here.
            BindingAdapters.bindImagePath(this.pictureIv, itemPicture, (Drawable) null, (Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodAmountTv, itemPeriodLoanAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanNameTv, itemLoanName);
            // The background and the text of the status view come from the same item read, so both
            // always match one LoanBill snapshot.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusTv, itemStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, itemStatusStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repaymentDayTv, itemRepaymentDay);
            this.repaymentDayTv.setTextColor(itemStatusInt3RepayDateTvAndroidColorMineMessageRedRepayDateTvAndroidColorSignedColor);
        }
    }
    @NonNull
    public static BillCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout; attachToRoot decides whether the row
        // is added to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_calendar_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.bill_calendar_item, null, false), bindingComponent);
    }
    @NonNull
    public static BillCalendarItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillCalendarItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor casts its children.
        if (!"layout/bill_calendar_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillCalendarItemBinding(bindingComponent, view);
    }

}
