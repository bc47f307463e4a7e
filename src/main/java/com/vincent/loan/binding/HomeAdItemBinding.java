/*
 * Connects the home_ad_item layout to a HomeItem and shows the item's ad picture in an ImageView.
 * setItem stores the item, sets flag bit 0 and asks for a rebind. Later, executeBindings reads and
 * clears the flags under a lock and, if either bit is set, passes the picture path to
 * BindingAdapters.bindImagePath. Callers get instances through the inflate overloads or through
 * bind, which first checks the root view's tag.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.home.model.HomeItem;

public class HomeAdItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivAdPicture;
    @Nullable
    private HomeItem adItem;
    // bit 0: item set, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public HomeAdItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 2 slots: the root LinearLayout in 0 and the ImageView in 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAdPicture = (ImageView) bindings[1];
        // Clears the binding marker tags from both views once mapBindings has located them.
        this.ivAdPicture.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit (2), leaving bit 0 clear until setItem runs;
            // executeBindings tests both bits together with mask 3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes variable id 67 to setItem; a value that is not a HomeItem throws
        // ClassCastException at the cast, and any other id returns false so the caller knows it
        // was not used.
        if (67 == variableId) {
            this.setItem((HomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeItem item) {
        // The item is stored without the lock; only the flag update is synchronized.
        this.adItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells property observers that id 67 changed; requestRebind then schedules
        // executeBindings.
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public HomeItem getItem() {
        return this.adItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag;
        switch (localFieldId) {
            default:
                flag = false;
                return flag;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setItem that runs during
            // this pass sets bit 0 again and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeItem item = this.adItem;
        String adPicture = null;
        // Mask 3 catches either bit. Example: right after construction the flags are 2, and 2 & 3
        // = 2, which is nonzero; if no item has been set yet, adPicture stays null.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            adPicture = item.getAdPicture();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Runs on every pass where either bit is set, even when adPicture is null, with null
            // for both drawable arguments.
            BindingAdapters.bindImagePath(this.ivAdPicture, adPicture, (Drawable) null, (Drawable) null);
        }

    }

    @NonNull
    public static HomeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result to this class because the guide_act-style layout id here is
        // home_ad_item.
        return (HomeAdItemBinding) DataBindingUtil.inflate(inflater, R.layout.home_ad_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag through bind.
        return bind(inflater.inflate(R.layout.home_ad_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static HomeAdItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeAdItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not home_ad_item's marker, including a view with a null
        // tag.
        if (!"layout/home_ad_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomeAdItemBinding(bindingComponent, view);
        }
    }
}
