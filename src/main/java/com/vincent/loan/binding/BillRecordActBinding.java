/*
 * Holds the views of the bill record screen: a toolbar, a radio group with two radio buttons, and
 * a view pager. It has no bound variables or observed fields, so executeBindings only clears the
 * dirty bits. All wiring of the pager and radio buttons is left to the code that holds the public
 * fields. The static inflate and bind factories create the binding, and bind first checks the root
 * view's layout tag.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.widget.appbar.ToolBar;

public class BillRecordActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These four views are found by id; only the toolbar, at slot 0, is found by binding tag.
        viewsWithIds.put(R.id.type_rg, 1);
        viewsWithIds.put(R.id.repay_rb, 2);
        viewsWithIds.put(R.id.repaid_rb, 3);
        viewsWithIds.put(R.id.bill_record_vp, 4);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1. With nothing bound, its
     * value matters only to hasPendingBindings.
     */
    private long dirtyBits = -1L;
    @NonNull
    public final ViewPager billRecordPager;
    @NonNull
    private final ToolBar toolbar;
    @NonNull
    public final RadioButton repayRadio;
    @NonNull
    public final RadioButton repaidRadio;
    @NonNull
    public final RadioGroup typeGroup;

    public BillRecordActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the toolbar, 1 the radio group, 2 and 3 the radio buttons, and 4 the
        // pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.billRecordPager = (ViewPager) bindings[4];
        this.toolbar = (ToolBar) bindings[0];
        // Only the toolbar's lookup tag is cleared; the views found by id keep their own tags.
        this.toolbar.setTag(null);
        this.repayRadio = (RadioButton) bindings[2];
        this.repaidRadio = (RadioButton) bindings[3];
        this.typeGroup = (RadioGroup) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so a refresh just makes hasPendingBindings return true until
            // the next executeBindings.
            dirtyBits = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, as this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits is the whole bind step, and it ends the pending state that
            // hasPendingBindings reports.
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }

    @NonNull
    public static BillRecordActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillRecordActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BillRecordActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_record_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillRecordActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillRecordActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.bill_record_act, null, false), bindingComponent);
    }

    @NonNull
    public static BillRecordActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillRecordActBinding bind(@NonNull View view,
                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's binding tag, so only views inflated
        // from bill_record_act are wrapped.
        if (!"layout/bill_record_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillRecordActBinding(bindingComponent, view);
    }
}
