/*
 * Binds one SignDayItem to a daily check-in cell: a day label whose text and background reflect
 * the day, its signed state and its lottery state, and an integral label whose text and color
 * reflect the signed state. The constructor maps the three views and calls invalidateAll, and
 * setItem ORs in a dirty bit; both then request a rebind. The base class later runs
 * executeBindings, which snapshots and clears mDirtyFlags under the lock and pushes the computed
 * values into the views. The static inflate and bind helpers build an instance from the
 * daily_sign_item layout, and bind rejects any view whose tag does not match that layout.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.SignDayItem;

public class DailySignItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private SignDayItem item;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView integralText;
    @NonNull
    public final TextView dayText;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidation; executeBindings checks
     * both through the mask 0x3. The initial -1 is replaced by 2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;


    public DailySignItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills a 3-slot array from the view tags: slot 0 is
        // the root layout, slot 1 the day text and slot 2 the integral text. Both lookup tables
        // are null, so there are no included layouts and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.integralText = (TextView) bindings[2];
        this.integralText.setTag(null);
        this.dayText = (TextView) bindings[1];
        this.dayText.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes to the views even if setItem
        // is never called; in that case the texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the mask instead of ORing drops any pending 0x1 bit, but 0x2 alone already
            // passes every 0x3 check.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 67 is accepted. Any other id returns false so the caller knows nothing
        // was applied, and a value that is not a SignDayItem fails the cast with a
        // ClassCastException.
        if (67 == variableId) {
            setItem((com.vincent.loan.ui.mine.model.SignDayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SignDayItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the item changed.
        // requestRebind only schedules executeBindings; it does not run it here.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public SignDayItem getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observable local fields, so changes inside a SignDayItem
        // are not tracked. To refresh the cell, call setItem again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing the mask in one locked step means that a setItem arriving
            // while this method runs sets a fresh bit and triggers another pass, so the change is
            // not lost.
            mDirtyFlags = 0;
        }
        String itemIntegral = null;
        String itemDayText = null;
        android.graphics.drawable.Drawable dayTextBackground = null;
        boolean itemSigned = false;
        android.graphics.drawable.Drawable lotteryBackground = null;
        boolean itemLottery = false;
        com.vincent.loan.ui.mine.model.SignDayItem item = this.item;
        int integralTextColor = 0;

        // Entered after setItem (0x1) or invalidateAll (0x2). With a null item the texts stay null
        // and itemSigned stays false, so the cell is drawn as unsigned.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    itemDayText = item.getDayText();
                    itemSigned = item.isSigned();
                    itemIntegral = item.getIntegral();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Of the branch bits, only 0x10 (unsigned) is read later, where it gates the
                // lottery lookup. For example, a signed item sets 0x8 and 0x20, leaves 0x10 clear,
                // and the lottery block is skipped.
                if (itemSigned) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // signed days show the integral in red
            integralTextColor = itemSigned
                ? getColorFromResource(integralText, R.color.invite_red)
                : getColorFromResource(integralText, R.color.text_color_565656);
        }
        // Reached only for unsigned or null items, so isLottery is queried only when the lottery
        // background could actually be shown.
        if ((dirtyFlags & 0x10L) != 0) {



                if (item != null) {
                    itemLottery = item.isLottery();
                }
            if ((dirtyFlags & 0x10L) != 0) {
                if (itemLottery) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // unsigned days show either the lottery or the plain circle background
                lotteryBackground = itemLottery
                ? getDrawableFromResource(dayText, R.drawable.ic_sign_lottery)
                : getDrawableFromResource(dayText, R.drawable.ic_sign_circle);
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // A signed day always shows ic_sign_done whatever its lottery flag is. An unsigned
                // day uses the background chosen above, either lottery or circle.
                dayTextBackground = (itemSigned) ? (getDrawableFromResource(dayText, R.drawable.ic_sign_done)) : (lotteryBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.integralText, itemIntegral);
            this.integralText.setTextColor(integralTextColor);
            ViewBindingAdapter.setBackground(this.dayText, dayTextBackground);
            TextViewBindingAdapter.setText(this.dayText, itemDayText);
        }
    }
    @NonNull
    public static DailySignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload and the other no-component overloads fill in
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailySignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for the layout itself
        // instead of going through bind.
        return (DailySignItemBinding)DataBindingUtil.inflate(inflater, R.layout.daily_sign_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DailySignItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailySignItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag before the binding is
        // constructed.
        return bind(inflater.inflate(R.layout.daily_sign_item, null, false), bindingComponent);
    }
    @NonNull
    public static DailySignItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailySignItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/daily_sign_item_0". Any other view, including
        // one with no tag, throws a RuntimeException.
        if (!"layout/daily_sign_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DailySignItemBinding(bindingComponent, view);
    }
}
