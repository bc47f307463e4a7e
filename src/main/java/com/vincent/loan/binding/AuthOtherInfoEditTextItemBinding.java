/*
 * Gives a two-way binding between an AuthFieldItem and a row with a title label and an editable
 * input. When the item bit 0x1 or the full-rebind bit 0x2 is set, executeBindings copies the
 * item's field title, input hint and input text into the views. User edits go back into the item
 * through an inverse listener that calls setInputText. That listener and an input filter are
 * installed only on a full rebind, which the constructor triggers through invalidateAll. Setter
 * calls and rebinds share mDirtyFlags under the instance lock.
 */
package com.vincent.loan.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.AuthFieldItem;
import com.vincent.loan.util.TypefaceUtil;

public class AuthOtherInfoEditTextItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView fieldTitleText;
    @NonNull
    private final EditText inputText;
    
    @Nullable
    private AuthFieldItem item;
    /**
     * Runs on each text change in the input. It reads the current text and writes it into whatever
     * item is bound at that moment. When no item is bound the edit is dropped and the view simply
     * keeps the text.
     */
    private android.databinding.InverseBindingListener inputCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.inputText
            //         is item.setInputText(newValue)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(inputText);
            boolean itemJavaLangObjectNull = false;
            AuthFieldItem item = AuthOtherInfoEditTextItemBinding.this.item;

            // Reads the field once into a local variable, so a setItem call running at the same
            // time cannot turn it null between this check and the write.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setInputText(((java.lang.String) (callbackArg0)));
            }
        }
    };

    public AuthOtherInfoEditTextItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three view slots: 0 is the container, 1 the title text and 2 the input. No view uses an
        // id alone, so sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.fieldTitleText = (TextView) bindings[1];
        this.fieldTitleText.setTag(null);
        this.inputText = (EditText) bindings[2];
        this.inputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 requests a full rebind. Besides refreshing the texts, it is the only bit
                // that installs the text watcher and the input filter.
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
        // Accepts only variable id 67 and casts the value to AuthFieldItem. A value of another
        // type here would raise a ClassCastException.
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
            // Bit 0x1 marks a new item. notifyPropertyChanged then tells the binding's own
            // observers, and requestRebind schedules executeBindings.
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
            // The flags are read and cleared atomically, so a setItem call made during this pass
            // causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInputText = null;
        java.lang.String itemHintText = null;
        java.lang.String itemFieldTitle = null;
        AuthFieldItem item = this.item;
        boolean javaLangObjectNullItem = false;

        // Getters run only when the item or a full rebind is pending. With a null item all three
        // strings stay null, so the views are cleared rather than left showing the previous item.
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
            this.inputText.setHint(itemHintText);
            // The library's setText skips the write when the text is unchanged. This stops the
            // inverse listener's own update from echoing back and resetting the cursor.
            TextViewBindingAdapter.setText(this.inputText, itemInputText);
        }
        // Guarded by 0x2 alone, so changing the item reuses the watcher already installed instead
        // of adding another on every setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputCallback);
            // Passes filter type 7 and a null listener to BindingAdapters.bindFilterType. Like the
            // watcher, it is applied only on a full rebind.
            BindingAdapters.bindFilterType(this.inputText, 7, (TypefaceUtil.InputFilterListener)null);
        }
    }

    @NonNull
    public static AuthOtherInfoEditTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthOtherInfoEditTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AuthOtherInfoEditTextItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.auth_other_info_edit_text_item, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static AuthOtherInfoEditTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthOtherInfoEditTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.auth_other_info_edit_text_item, null, false), bindingComponent);
    }

    @NonNull
    public static AuthOtherInfoEditTextItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthOtherInfoEditTextItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Checks the root tag for the auth_other_info_edit_text_item layout before building the
        // binding. Any other tag throws.
        if (!"layout/auth_other_info_edit_text_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthOtherInfoEditTextItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
