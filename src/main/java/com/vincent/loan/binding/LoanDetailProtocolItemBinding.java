/*
 * Binds a protocol row (a container, a checkbox and a text view) to a LoanProductItem. setItem
 * stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings later pushes the
 * item's protocolAgree into the checkbox and its protocol Spannable into the text. Bit 0x2 is set
 * by invalidateAll, which the constructor calls. When that bit is set, the pass also attaches
 * agreeListener, which writes checkbox toggles back through setProtocolAgree, and turns on the
 * text's movement method. The static inflate and bind methods build instances, and bind rejects
 * views without this layout's tag.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LoanDetailProtocolItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.CheckBox agreeCheckBox;
    @NonNull
    public final android.widget.LinearLayout protocolLayout;
    @NonNull
    public final android.widget.TextView protocolText;
    // variables
    @Nullable
    private com.vincent.loan.ui.loan.adapter2.LoanProductItem mItem;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener agreeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox's checked state changes once agreeListener is attached. mItem
            // is copied into a local so that a setItem call on another thread cannot change the
            // target between the null test and the write.
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // item
            com.vincent.loan.ui.loan.adapter2.LoanProductItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            // With no item set, the toggle is stored nowhere, and the checkbox keeps its new state
            // until the next bind overwrites it.
            if (itemJavaLangObjectNull) {




                item.setProtocolAgree(callbackArg_0);
            }
        }
    };
    
    // Control Flags
    private long mDirtyFlags = -1L;
    /**
     * Index 0 is the container, 1 the checkbox and 2 the text. The 0 passed to super means no
     * observable fields are tracked, which is why onFieldChange returns false. invalidateAll runs
     * last so the first bind sees every view assigned.
     */
    public LoanDetailProtocolItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.agreeCheckBox = (android.widget.CheckBox) bindings[1];
        this.agreeCheckBox.setTag(null);
        this.protocolLayout = (android.widget.LinearLayout) bindings[0];
        this.protocolLayout.setTag(null);
        this.protocolText = (android.widget.TextView) bindings[2];
        this.protocolText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing the initial -1. Because 0x2 also satisfies
            // the 0x3 mask, this one bit triggers both the value push and the listener setup.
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
        if (67 == variableId) {
            setItem((com.vincent.loan.ui.loan.adapter2.LoanProductItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.vincent.loan.ui.loan.adapter2.LoanProductItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a setItem call before the first bind does not lose
            // the listener setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public com.vincent.loan.ui.loan.adapter2.LoanProductItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside LoanProductItem are not observed, so the views refresh only on setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setItem call racing this pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemProtocolAgree = false;
        android.text.Spannable itemProtocol = null;
        com.vincent.loan.ui.loan.adapter2.LoanProductItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item keeps the defaults, so the checkbox is unchecked and the text is set to
            // null.
            if (item != null) {
                // read item.protocolAgree
                itemProtocolAgree = item.isProtocolAgree();
                // read item.protocol
                itemProtocol = item.getProtocol();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, itemProtocolAgree);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.protocolText, itemProtocol);
            }
        }
        // Runs only on full invalidation, so the listener and movement method are installed once
        // rather than on every setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeListener);
            com.vincent.loan.common.binding.BindingAdapters.bindMovementMethod(this.protocolText, true);
        }
    }
    // Methods
    @NonNull
    public static LoanDetailProtocolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoanDetailProtocolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LoanDetailProtocolItemBinding>inflate(inflater, com.rd.zhangdb.R.layout.new_loan_detail_protocol_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoanDetailProtocolItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoanDetailProtocolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.new_loan_detail_protocol_item, null, false), bindingComponent);
    }
    @NonNull
    public static LoanDetailProtocolItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoanDetailProtocolItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. The constructor nulls that tag, so a view that
        // was already bound is rejected here too.
        if (!"layout/new_loan_detail_protocol_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoanDetailProtocolItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
