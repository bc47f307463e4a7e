/*
 * Shows the auth name of one AuthFieldItem in the single TextView of the auth_other_info_type_item
 * layout. Calling setItem ORs bit 0x1 into a dirty mask and asks for a rebind. executeBindings
 * later takes and clears that mask under the object lock, reads getAuthName when bit 0x1 or the
 * invalidate-all bit 0x2 is set, and writes the result into the text view. The static inflate and
 * bind methods create instances, and bind refuses any view whose tag is not this layout's root
 * tag.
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
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.AuthFieldItem;

public class AuthOtherInfoTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The constructor's invalidateAll call overwrites this with 0x2, and each executeBindings pass
     * resets it to zero.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private AuthFieldItem item;
    @NonNull
    private final TextView authNameText;

    public AuthOtherInfoTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for one view slot, and index 0 is the name text view; its tag is then cleared once
        // the reference is held.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.authNameText = (TextView) bindings[0];
        this.authNameText.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setItem is never called, so with no item the text is set to
        // null.
        invalidateAll();
    }

    /**
     * Invalidate flag bit 0 means field item is dirty
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is set by no setter; because it falls inside the 0x3 mask, executeBindings
            // treats it like a changed item.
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
        // Only variable id 67 is accepted, and any other id returns false; a value that is not an
        // AuthFieldItem throws ClassCastException at the cast.
        if (67 == variableId) {
            setItem((AuthFieldItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AuthFieldItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding under the same id 67 that setVariable
        // accepts.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public AuthFieldItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change callback returns false and
        // triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed in one locked step, so a setItem that runs during the
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthFieldItem item = this.item;
        String itemAuthName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves itemAuthName null, which clears the displayed text.
            if (item != null) {
                itemAuthName = item.getAuthName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authNameText, itemAuthName);
        }
    }

    @NonNull
    public static AuthOtherInfoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AuthOtherInfoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AuthOtherInfoTypeItemBinding) DataBindingUtil.inflate(inflater, R.layout.auth_other_info_type_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AuthOtherInfoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AuthOtherInfoTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.auth_other_info_type_item, null, false), bindingComponent);
    }
    @NonNull
    public static AuthOtherInfoTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AuthOtherInfoTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, so a RuntimeException
        // that quotes that tag is thrown.
        if (!"layout/auth_other_info_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthOtherInfoTypeItemBinding(bindingComponent, view);
    }
}
