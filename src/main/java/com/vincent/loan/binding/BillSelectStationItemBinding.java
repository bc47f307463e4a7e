/*
 * Binds one row of the station list to a BankItem, showing the item's picture path in the image
 * view and its name in the text view. All three views are found by binding tag, so no id map is
 * needed. setItem sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the
 * bits under the lock and, on either one, reads the item and pushes both values to the views. The
 * item itself is not observed, so changes inside a BankItem appear only after setItem or
 * invalidateAll.
 */
package com.vincent.loan.binding;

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
import com.vincent.loan.ui.mine.model.BankItem;

public class BillSelectStationItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final ImageView picture;
    @Nullable
    private BankItem item;
    @NonNull
    private final TextView nameText;
    /**
     * Bit 1 means an item was set and bit 2 a full refresh; it starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    private long dirtyBits = -1L;

    public BillSelectStationItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the picture and 2 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the lookup tags frees each view's tag for other uses.
        this.rootLayout.setTag(null);
        this.picture = (ImageView) bindings[1];
        this.picture.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 alone satisfies the 0x3 mask, so the first bind writes the views even when no item
            // has been set.
            dirtyBits = 2;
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
        boolean variableSet = true;
        // Only id 67 is handled, the id that setItem reports; any other id returns false.
        if (67 == variableId) {
            setItem((BankItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed, and the next bind then passes a null picture and a null name to the views.
     */
    public void setItem(@Nullable BankItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public BankItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setItem and invalidateAll ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyBits;
            // Snapshot and clear under the lock, so a setItem during binding triggers another
            // pass.
            dirtyBits = 0;
        }
        BankItem item = this.item;
        String itemPicture = null;
        String itemName = null;
        // 0x3 covers both bits. For example, after setItem the flags are 1, and 1 & 3 = 1, so both
        // getters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.picture
                    itemPicture = item.getPicture();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always written together. The two drawable arguments are null, and
            // with no item itemPicture is null too.
            BindingAdapters.bindImagePath(this.picture, itemPicture, (Drawable) null, (Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }

    @NonNull
    public static BillSelectStationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillSelectStationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BillSelectStationItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_select_station_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillSelectStationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillSelectStationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.bill_select_station_item, null, false), bindingComponent);
    }

    @NonNull
    public static BillSelectStationItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillSelectStationItemBinding bind(@NonNull View view,
                                                    @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's binding tag, so only rows inflated
        // from bill_select_station_item are wrapped.
        if (!"layout/bill_select_station_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillSelectStationItemBinding(bindingComponent, view);
    }
}
