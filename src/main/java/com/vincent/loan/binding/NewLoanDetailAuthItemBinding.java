/*
 * Binds a loan-product auth row layout to a LoanProductItem: the icon image from the item's icon
 * URL, the app name, and the right-hand text with its colour. setItem ORs in bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears these bits under the lock; when either
 * is present, it reads the four getters once and writes all four values. No observable fields are
 * registered, so later changes inside the same item show only after another setItem or
 * invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.loan.adapter2.LoanProductItem;

public class NewLoanDetailAuthItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    private final ImageView iconImage;
    private final TextView appNameText;
    private final TextView rightText;
    private LoanProductItem item;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1;

    public NewLoanDetailAuthItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange below never has a field to handle.
        super(bindingComponent, root, 0);
        // Finds the four bound views by binding index: the root layout at 0, then the icon, app
        // name and right text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout =  (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage =  (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.appNameText =  (TextView) bindings[2];
        this.appNameText.setTag(null);
        this.rightText =  (TextView) bindings[3];
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Assigns 0x2, which lies in the 0x3 mask, so the next pass rewrites all four views even
        // with no item set.
        dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
            return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 67 is accepted; any other id returns false.
        if (67 == variableId) {
        setItem((LoanProductItem) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed; the next pass then writes null strings and colour 0.
     */
    public void setItem(@Nullable LoanProductItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // Marks bit 0x1 first, so the scheduled executeBindings sees a matching bit.
        super.requestRebind();
    }
    @Nullable
    public LoanProductItem getItem() {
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
            // The flags are copied and cleared under the lock, so a setItem during binding leaves
            // bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoanProductItem item = this.item;
        String itemIconUrl = null;
        String itemRightText = null;
        // Stays 0 for a null item, and setTextColor(0) gives a fully transparent ARGB text colour.
        int itemColor2 = 0;
        String itemAppName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is read once per pass, and only when the item is non-null.
                if (item != null) {
                    // read item.color2
                    itemColor2 = item.getColor2();
                    // read item.appName
                    itemAppName = item.getAppName();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.rightText
                    itemRightText = item.getRightText();
                }
        }
        // Either bit 0x1 (setItem) or 0x2 (invalidateAll) updates all four values together; there
        // is no finer split.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.bindImagePath(this.iconImage, itemIconUrl, (Drawable) null, (Drawable) null);
                TextViewBindingAdapter.setText(this.appNameText, itemAppName);
                TextViewBindingAdapter.setText(this.rightText, itemRightText);
                // getColor2 is passed as a colour value, not a resource id, so it must already be
                // an ARGB int.
                this.rightText.setTextColor(itemColor2);
        }
    }
    /**
     * Inflates new_loan_detail_auth_item with the default binding component; the view is attached
     * to root only when attachToRoot is true.
     */
    @NonNull
    public static NewLoanDetailAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewLoanDetailAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NewLoanDetailAuthItemBinding)DataBindingUtil.inflate(inflater, R.layout.new_loan_detail_auth_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewLoanDetailAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind, which checks the root's layout tag.
     */
    @NonNull
    public static NewLoanDetailAuthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.new_loan_detail_auth_item, null, false), bindingComponent);
    }
    @NonNull
    public static NewLoanDetailAuthItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewLoanDetailAuthItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this one, including null, throws instead of binding the wrong
        // layout.
        if (!"layout/new_loan_detail_auth_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()) ;
        }
            return new NewLoanDetailAuthItemBinding(bindingComponent, view);
    }
}
