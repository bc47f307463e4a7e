/*
 * Binds one home list row to a HomeItem, copying its picture path, formatted amount, product name
 * and recommended reason into the row's views. setItem or invalidateAll sets a dirty bit and
 * requests a rebind; executeBindings later reads and clears the bits and rewrites all four views
 * together. No observable slots are registered, so changes made inside a HomeItem already set here
 * are picked up only when setItem or invalidateAll runs again.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.home.model.HomeItem;

public class HomeLoanItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView recommendedReason;
    @NonNull
    public final ImageView picture;
    /**
     * Bit 0x1 means a new item was set and bit 0x2 means invalidate-all; both are guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView highestMoney;
    @Nullable
    private HomeItem item;

    public HomeLoanItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero local observable slots, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, HomeLoanItemBinding.sIncludes, HomeLoanItemBinding.sViewsWithIds);
        this.picture = (ImageView) bindings[2];
        this.picture.setTag((Object) null);
        this.highestMoney = (TextView) bindings[1];
        this.highestMoney.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.productName = (TextView) bindings[3];
        this.productName.setTag((Object) null);
        this.recommendedReason = (TextView) bindings[4];
        this.recommendedReason.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static HomeLoanItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLoanItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (HomeLoanItemBinding) DataBindingUtil.inflate(inflater, R.layout.home_loan_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeLoanItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLoanItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_loan_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static HomeLoanItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLoanItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root tag check rejects a view from any other layout, so the fixed indices in the
        // constructor always match.
        if (!"layout/home_loan_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeLoanItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 67 is accepted; any other id returns false.
        if (67 == variableId) {
            this.setItem((HomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final HomeItem item) {
        // The item is stored before the dirty bit is set, so the pass that clears 0x1 sees it.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public HomeItem getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String recommendedReason = null;
        String productName = null;
        String picture = null;
        Spannable highestMoney = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeItem item = this.item;
        // Mask 0x3 covers both bits, so any pending work rereads all four values. A null item
        // leaves them all null, which clears the texts and passes a null image path.
        if (((dirtyFlags & 0x3L) != 0x0L) && item != null) {
            recommendedReason = item.getRecommendedReason();
            productName = item.getProductName();
            picture = item.getPicture();
            // The amount comes back as a Spannable, so any styling spans it carries reach the
            // TextView.
            highestMoney = item.getFormattedMoney();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.bindImagePath(this.picture, picture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.highestMoney, highestMoney);
            TextViewBindingAdapter.setText(this.productName, productName);
            TextViewBindingAdapter.setText(this.recommendedReason, recommendedReason);
        }
    }
}
