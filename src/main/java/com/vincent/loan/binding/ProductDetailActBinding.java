/*
 * Finds the views of a product detail screen: a toolbar root, one image and four text views. No
 * variables are declared and no data is bound. setVariable stores nothing and executeBindings only
 * clears the dirty flag. The class's work is mapBindings placing each view into a fixed slot,
 * which the constructor then reads into the public fields. The flag cycle, set by invalidateAll
 * and cleared by executeBindings, carries no data.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.widget.appbar.ToolBar;

public class ProductDetailActBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    @NonNull
    public final TextView feeHintView;
    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView feeView;

    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView nameView;

    @NonNull
    public final ToolBar toolBar;

    /**
     * Only bit 0x1 is ever set, by invalidateAll. Consuming it writes no view.
     */
    private long dirtyFlags = -1L;

    public ProductDetailActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5. The casts below depend
        // on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.feeHintView = (TextView) bindings[3];
        this.descView = (TextView) bindings[5];
        this.feeView = (TextView) bindings[4];
        this.productImage = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.toolBar = (ToolBar) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared. The other views keep
        // theirs.
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only makes hasPendingBindings return true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * @return {@code true} if any part of the data needs to be rebound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id reports success and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock ends the pending state. No view is updated.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ProductDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductDetailActBinding) DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.product_detail_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProductDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then uses bind so the root tag is checked.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.product_detail_act, null, false), bindingComponent);
    }

    @NonNull
    public static ProductDetailActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProductDetailActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string. A different tag or no tag
        // throws.
        if (!"layout/product_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductDetailActBinding(bindingComponent, view);
    }

    static {
        // Keys are view resource ids and values are the slots the constructor reads back by index.
        // Changing one side without the other would cast the wrong view.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.product_iv, 1);
        viewIds.put(R.id.product_name_tv, 2);
        viewIds.put(R.id.fee_hint, 3);
        viewIds.put(R.id.product_fee_tv, 4);
        viewIds.put(R.id.product_desc_tv, 5);
    }
}
