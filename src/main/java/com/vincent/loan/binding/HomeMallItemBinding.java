/*
 * Fills a mall product row from a HomeItem. The recommended reason, product name and formatted
 * highest amount go into text views, and the picture path goes to an image view through
 * BindingAdapters.bindImagePath. setItem stores the item, marks it dirty and schedules a rebind.
 * executeBindings then reads the flags under the lock, pulls the four values from the item and
 * writes them in one batch. The divider is located by id and receives no data, and the static
 * inflate and bind methods create the binding from the home_mall_item layout after checking the
 * root view's tag.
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

public class HomeMallItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no bound value, so it is located by its id and placed at slot 5 of the
        // mapped array.
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView recommendedReasonView;
    @NonNull
    public final TextView highestMoneyView;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final TextView productNameView;
    private HomeItem item;

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh; the initial -1 keeps hasPendingBindings
     * true until the first pass, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public HomeMallItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 container, 1 picture, 2 highest money, 3 product name, 4 recommended
        // reason, 5 divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[5];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recommendedReasonView = (TextView) bindings[4];
        this.recommendedReasonView.setTag(null);
        this.highestMoneyView = (TextView) bindings[2];
        this.highestMoneyView.setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.pictureView.setTag(null);
        this.productNameView = (TextView) bindings[3];
        this.productNameView.setTag(null);
        setRootTag(root);
        // Guarantees the first executeBindings fills all four views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 67 is accepted; a value that is not a HomeItem fails the cast, and any
        // other id returns false.
        if (67 == variableId) {
            setItem((HomeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomeItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners of variable 67 are told first, then a rebind is scheduled; the views change
        // only when executeBindings runs.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public HomeItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the flags in one locked step lets a setItem during this pass set
            // new bits for a later pass.
            this.dirtyFlags = 0;
        }
        String itemRecommendedReason = null;
        String itemProductName = null;
        String itemPicture = null;
        HomeItem item = this.item;
        Spannable itemHighestMoney = null;

        // Either bit triggers all four reads. onFieldChange returns false and nothing is
        // registered for observation, so the views change only through setItem or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all four values stay null, and the views are written with those
            // nulls.
            if (item != null) {
                // read item.recommendedReason
                itemRecommendedReason = item.getRecommendedReason();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.picture
                itemPicture = item.getPicture();
                // read item.highestMoney
                itemHighestMoney = item.getFormattedMoney();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.recommendedReasonView, itemRecommendedReason);
            TextViewBindingAdapter.setText(this.highestMoneyView, itemHighestMoney);
            // The two drawable arguments are passed as null; loading the path is left entirely to
            // BindingAdapters.bindImagePath.
            BindingAdapters.bindImagePath(this.pictureView, itemPicture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.productNameView, itemProductName);
        }
    }

    @NonNull
    public static HomeMallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeMallItemBinding) DataBindingUtil.inflate(inflater, R.layout.home_mall_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeMallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_mall_item, null, false), bindingComponent);
    }

    @NonNull
    public static HomeMallItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeMallItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is only present on the root of home_mall_item, so binding any other view throws
        // with the tag it found.
        if (!"layout/home_mall_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMallItemBinding(bindingComponent, view);
    }
}
