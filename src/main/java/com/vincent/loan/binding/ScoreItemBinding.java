/*
 * Binds one IntegralRecord to a row of nine views. A top block holds month, income and cost texts
 * and sits beside a divider, and both depend on the record's showTop flag. Remark, creation time
 * and integral texts follow, and the integral text is tinted with the record's integral color.
 * Callers get an instance from inflate or bind, then pass the record with setItem or setVariable;
 * each marks the binding dirty and requests a rebind. executeBindings later copies the record's
 * values into the views, reading dirty state from one bit set that is guarded by synchronizing on
 * the instance.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;

public class ScoreItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null because the layout includes no other layouts and has no id-only views, so
     * every view is reached through its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutContainer;
    @NonNull
    private final android.widget.LinearLayout layoutTop;
    @NonNull
    private final android.widget.TextView monthView;
    @NonNull
    private final android.widget.TextView incomeView;
    @NonNull
    private final android.widget.TextView costView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final android.widget.TextView remarkView;
    @NonNull
    private final android.widget.TextView createTimeView;
    @NonNull
    private final android.widget.TextView integralView;
    // bind data
    private com.vincent.loan.ui.mine.model.IntegralRecord mItem;
    /**
     * Bit 0x1 marks a changed item and bit 0x2 a full invalidation. Starting at -1 sets every bit,
     * so the first executeBindings pass writes all views.
     */
    private long mDirtyFlags = -1L;

    public ScoreItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the nine views into an array ordered by binding index, which the casts below
        // depend on; index 0 is the root container.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been located, and the same is done for each view
        // below.
        this.layoutContainer.setTag(null);
        this.layoutTop = (android.widget.LinearLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.monthView = (android.widget.TextView) bindings[2];
        this.monthView.setTag(null);
        this.incomeView = (android.widget.TextView) bindings[3];
        this.incomeView.setTag(null);
        this.costView = (android.widget.TextView) bindings[4];
        this.costView.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[6];
        this.remarkView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[7];
        this.createTimeView.setTag(null);
        this.integralView = (android.widget.TextView) bindings[8];
        this.integralView.setTag(null);
        // Stores this binding on the root view so the data binding utilities can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 0x2 alone still passes the 0x3 mask in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the only variable id this binding accepts; any other id returns false, telling the
        // caller the variable does not belong here.
        if (67 == variableId) {
            setItem((com.vincent.loan.ui.mine.model.IntegralRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the record and sets bit 0x1. The views change only on the next executeBindings pass,
     * not inside this call, and a null item is accepted and blanks the row on that pass.
     */
    public void setItem(@Nullable com.vincent.loan.ui.mine.model.IntegralRecord Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public com.vincent.loan.ui.mine.model.IntegralRecord getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor reserves zero observed fields, so no field change is
        // registered to arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setItem that races with this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemShowTop = false;
        java.lang.String ItemCreateTime = null;
        java.lang.String ItemRemark = null;
        java.lang.String ItemMonth = null;
        int ItemIntegralColor = 0;
        java.lang.String ItemCost = null;
        java.lang.String ItemIncome = null;
        java.lang.String ItemIntegral = null;
        com.vincent.loan.ui.mine.model.IntegralRecord Item = mItem;

        // Both dirty bits fall under the mask 0x3, so any dirty state reloads every value from the
        // record.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the defaults remain: null texts, false for the top block and
            // divider, and color 0, which as an ARGB int is fully transparent.
            if (Item != null) {
                // read Item.showTop
                ItemShowTop = Item.getShowTop();
                // read Item.createTime
                ItemCreateTime = Item.getCreateTime();
                // read Item.remark
                ItemRemark = Item.getRemark();
                // read Item.month
                ItemMonth = Item.getMonth();
                // read Item.integralColor
                ItemIntegralColor = Item.getIntegralColor();
                // read Item.cost
                ItemCost = Item.getCost();
                // read Item.income
                ItemIncome = Item.getIncome();
                // read Item.integral
                ItemIntegral = Item.getIntegral();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The top block and the divider receive the same showTop value, so they always switch
            // together.
            BindingAdapters.bindVisibility(this.layoutTop, ItemShowTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthView, ItemMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.incomeView, ItemIncome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.costView, ItemCost);
            BindingAdapters.bindVisibility(this.dividerView, ItemShowTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, ItemRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, ItemCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.integralView, ItemIntegral);
            // setTextColor treats the value as a packed ARGB color int.
            this.integralView.setTextColor(ItemIntegralColor);
        }
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The attachToRoot path goes through DataBindingUtil, which creates the binding for the
        // inflated layout.
        return (ScoreItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.score_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent view, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.score_item, null, false), bindingComponent);
    }

    @NonNull
    public static ScoreItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScoreItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; a view from any other layout fails fast
        // here with a RuntimeException.
        if (!"layout/score_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScoreItemBinding(bindingComponent, view);
    }

}
