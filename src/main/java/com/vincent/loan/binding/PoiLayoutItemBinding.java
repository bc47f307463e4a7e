/*
 * Shows the title and snippet of one place item in a list row. The constructor places the inflated
 * views into fixed slots and then calls invalidateAll, so the first rebind fills both text views.
 * setItem stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings takes a
 * snapshot of the flags and clears them under the object lock, then reads title and snippet and
 * writes them. bind rejects any root whose tag does not match this layout.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;

public class PoiLayoutItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    @NonNull
    public final ImageView poiIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView snippetView;

    @NonNull
    public final TextView titleView;


    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh. The constructor replaces the initial
     * all-ones value with 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public PoiLayoutItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the tagged root, title and snippet take 0, 1 and 2, and the two id-mapped
        // views take 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.poiIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tagged views have their tag reset to null once mapped. The container and icon, found by
        // id, keep their tags.
        this.rootLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[3];
        this.snippetView = (TextView) bindings[2];
        this.snippetView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit instead of ORing it. The 0x3 mask in executeBindings
            // covers this bit, so both text views are rewritten.
            dirtyFlags = 2L;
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
        boolean variableSet = true;
        // item variable
        if (67 == variableId) {
            setItem((com.vincent.loan.ui.mine.model.PoiItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setItem(@Nullable com.vincent.loan.ui.mine.model.PoiItem2 Item) {
        this.item = Item;
        synchronized (this) {
            // OR keeps a full refresh (0x2) that is already queued. Assigning would drop it.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }


    public com.vincent.loan.ui.mine.model.PoiItem2 getItem() {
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
            // Copying and clearing under the lock means a setItem that runs during this pass sets
            // its bit for the next pass, so that change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.vincent.loan.ui.mine.model.PoiItem2 item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemSnippet = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves title and snippet null, so both views are given null text
                // rather than being skipped.
                if (item != null) {

                    itemTitle = item.getTitle();
                    itemSnippet = item.getSnippet();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.snippetView, itemSnippet);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @NonNull
    public static PoiLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout's tag. The cast holds when that tag
        // maps to this class.
        return (PoiLayoutItemBinding) DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.poi_layout_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PoiLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.poi_layout_item, null, false), bindingComponent);
    }

    @NonNull
    public static PoiLayoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PoiLayoutItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string. A different tag or no tag
        // throws.
        if (!"layout/poi_layout_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PoiLayoutItemBinding(bindingComponent, view);
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_layout, 3);
        viewIds.put(R.id.iv_poi_item, 4);
    }

    /**
     * The last item passed to setItem. It is read once at the start of each executeBindings pass.
     */
    @Nullable
    private com.vincent.loan.ui.mine.model.PoiItem2 item;
}
