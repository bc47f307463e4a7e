/*
 * Binds one RepayPeriod entry to the views of a swipeable bill row: loan name, picture, total and
 * period amounts, period progress, repayment date and two status texts that turn red when the
 * status is 3. setItem or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * then reads every getter of the item and writes all the bound views in one pass. The item itself
 * is not observed, so changes made inside a RepayPeriod after it is set appear only when setItem
 * or invalidateAll runs again.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.RepayPeriod;

public class BillItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views get the slots after the tagged views 0 to 8: itemView at 9, the amount
        // hint at 10 and the delete view at 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemView, 9);
        sViewsWithIds.put(R.id.amount_hint_tv, 10);
        sViewsWithIds.put(R.id.bill_delete, 11);
    }

    /**
     * 0x1 marks a new item and 0x2 a full refresh; executeBindings treats both alike through the
     * single mask 0x3.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final TextView amountHintTv;
    @NonNull
    public final TextView deleteTv;
    @NonNull
    public final TextView repayDayTv;
    @NonNull
    public final TextView repaymentDayTv;
    @NonNull
    public final ImageView pictureIv;
    @NonNull
    private final SwipeMenuLayout swipeLayout;
    @NonNull
    private final TextView totalLoanAmountTv;
    @NonNull
    private final TextView periodLoanAmountTv;
    @NonNull
    public final RelativeLayout itemView;
    @NonNull
    public final TextView loanNameTv;
    /**
     * May be null; every text then becomes null, and both status colors take their non-red values.
     */
    @Nullable
    private RepayPeriod item;
    @NonNull
    public final TextView repayPeriodTv;
    @NonNull
    public final TextView repaymentDateTv;

    public BillItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed slots, so nothing inside the item is watched, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // amountHintTv, deleteTv and itemView are captured by id only; executeBindings never
        // writes to them, and their tags are left alone.
        this.amountHintTv = (TextView) bindings[10];
        this.deleteTv = (TextView) bindings[11];
        this.repayDayTv = (TextView) bindings[4];
        this.repayDayTv.setTag(null);
        this.repaymentDayTv = (TextView) bindings[3];
        this.repaymentDayTv.setTag(null);
        this.pictureIv = (ImageView) bindings[1];
        this.pictureIv.setTag(null);
        this.itemView = (RelativeLayout) bindings[9];
        this.swipeLayout = (SwipeMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.totalLoanAmountTv = (TextView) bindings[6];
        this.totalLoanAmountTv.setTag(null);
        this.periodLoanAmountTv = (TextView) bindings[7];
        this.periodLoanAmountTv.setTag(null);
        this.loanNameTv = (TextView) bindings[2];
        this.loanNameTv.setTag(null);
        this.repayPeriodTv = (TextView) bindings[5];
        this.repayPeriodTv.setTag(null);
        this.repaymentDateTv = (TextView) bindings[8];
        this.repaymentDateTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough here, because the mask 0x3 in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the id that setItem notifies with; any other id is refused.
        if (67 == variableId) {
            setItem((RepayPeriod) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the item and sets bit 0x1. The rebind is only requested, so the views change on the
     * next executeBindings and not inside this call.
     */
    public void setItem(@Nullable RepayPeriod Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public RepayPeriod getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an item set while this pass runs leaves a fresh
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRepaymentDay = null;
        int itemStatusEq3ViewRepaymentDayColorViewRepayDayColor = 0;
        int itemStatusEq3ViewRepaymentDayColorViewRepaymentDayColor = 0;
        java.lang.String itemRepaymentDate = null;
        java.lang.String itemPeriodProgress = null;
        com.vincent.loan.ui.mine.model.RepayPeriod item = this.item;
        java.lang.String itemStatusHint = null;
        java.lang.String itemTotalLoanAmountText = null;
        boolean itemStatusEq3 = false;
        int itemStatus = 0;
        java.lang.String itemPeriodLoanAmount = null;
        java.lang.String itemPicture = null;
        java.lang.String itemLoanName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every string stays null and the status stays 0.
            if (item != null) {
                itemRepaymentDay = item.getRepaymentDayText();
                itemRepaymentDate = item.getRepaymentDate();
                itemStatusHint = item.getStatusHint();
                itemTotalLoanAmountText = item.getTotalLoanAmountText();
                itemStatus = item.getStatus();
                itemPicture = item.getPicture();
                itemLoanName = item.getLoanName();
                itemPeriodLoanAmount = item.getPeriodLoanAmount();
                itemPeriodProgress = item.getPeriodProgress();
            }


            // Only status 3 selects red. Any other value, including the 0 from a null item, does
            // not. For example, status 2 gives false, so repayDayTv uses text_color_262626 and
            // repaymentDayTv uses signed_color.
            itemStatusEq3 = (itemStatus == 3);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusEq3) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // Each color is looked up from resources through the view it will be applied to,
                // on every pass.
                itemStatusEq3ViewRepaymentDayColorViewRepayDayColor = ((itemStatusEq3) ? (getColorFromResource(this.repayDayTv, R.color.mine_message_red)) : (getColorFromResource(this.repayDayTv, R.color.text_color_262626)));
                itemStatusEq3ViewRepaymentDayColorViewRepaymentDayColor = ((itemStatusEq3) ? (getColorFromResource(this.repaymentDayTv, R.color.mine_message_red)) : (getColorFromResource(this.repaymentDayTv, R.color.signed_color)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // repayDayTv receives the status hint, while repaymentDayTv receives the repayment day
            // text; each then takes the color chosen for it above.
            TextViewBindingAdapter.setText(this.repayDayTv, itemStatusHint);
            this.repayDayTv.setTextColor(itemStatusEq3ViewRepaymentDayColorViewRepayDayColor);
            TextViewBindingAdapter.setText(this.repaymentDayTv, itemRepaymentDay);
            this.repaymentDayTv.setTextColor(itemStatusEq3ViewRepaymentDayColorViewRepaymentDayColor);
            // The picture path goes to the shared bindImagePath adapter, with null for both
            // drawable arguments.
            BindingAdapters.bindImagePath(this.pictureIv, itemPicture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.totalLoanAmountTv, itemTotalLoanAmountText);
            TextViewBindingAdapter.setText(this.periodLoanAmountTv, itemPeriodLoanAmount);
            TextViewBindingAdapter.setText(this.loanNameTv, itemLoanName);
            TextViewBindingAdapter.setText(this.repayPeriodTv, itemPeriodProgress);
            TextViewBindingAdapter.setText(this.repaymentDateTv, itemRepaymentDate);
        }
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates bill_item and creates this binding for it; the view is attached
        // to root only when attachToRoot is true.
        return (BillItemBinding) DataBindingUtil.inflate(inflater, R.layout.bill_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.bill_item, null, false), bindingComponent);
    }

    @NonNull
    public static BillItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the bill_item layout tag; any other tag, null included, throws
        // before any view is captured.
        if (!"layout/bill_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillItemBinding(bindingComponent, view);
    }
}
