/*
 * Shows an AuthFieldItem in a row with two labels and works only one way: the item's title, input
 * hint and input text are copied into the views, but nothing flows back. Setting the item sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings acts when either bit is present,
 * after taking and clearing the flags under the instance lock. The static inflate and bind methods
 * build the binding only for a view tagged with this layout's root tag.
 */
package com.vincent.loan.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.AuthFieldItem;

public class AuthOtherInfoTextViewItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final TextView fieldTitleText;
    @NonNull
    private final TextView valueText;
    
    @Nullable
    private AuthFieldItem item;

    public AuthOtherInfoTextViewItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the container, 1 the field title and 2 the value text. Tags are
        // cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.fieldTitleText = (TextView) bindings[1];
        this.fieldTitleText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits with the full-rebind bit 0x2. Since executeBindings
                // checks 0x3, every view is refreshed on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 67 is handled here. For any other id the method returns false and
        // leaves the item unchanged.
        if (67 == variableId) {
            setItem((AuthFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AuthFieldItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed, and it is set under the lock shared with
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public AuthFieldItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setItem call made during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInputText = null;
        java.lang.String itemHintText = null;
        java.lang.String itemFieldTitle = null;
        AuthFieldItem item = this.item;
        boolean javaLangObjectNullItem = false;

        // Reads the item's values only on an item or full-rebind pass. A null item leaves all
        // three values null and clears both labels.
        if ((dirtyFlags & 0x3L) != 0) {

                javaLangObjectNullItem = (item) != (null);
                if (javaLangObjectNullItem) {

                    itemInputText = item.getInputText();
                    itemHintText = item.getInputHint();
                    itemFieldTitle = item.getFieldTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.fieldTitleText, itemFieldTitle);
            // The hint is applied as well, because a TextView shows its hint whenever its text is
            // empty. An item with no input text therefore still shows a placeholder.
            this.valueText.setHint(itemHintText);
            TextViewBindingAdapter.setText(this.valueText, itemInputText);
        }
    }

    @NonNull
    public static AuthOtherInfoTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthOtherInfoTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AuthOtherInfoTextViewItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.auth_other_info_text_view_item, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static AuthOtherInfoTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthOtherInfoTextViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.auth_other_info_text_view_item, null, false), bindingComponent);
    }

    @NonNull
    public static AuthOtherInfoTextViewItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthOtherInfoTextViewItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag is not the one for auth_other_info_text_view_item is rejected with
        // a RuntimeException.
        if (!"layout/auth_other_info_text_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthOtherInfoTextViewItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
