/*
 * Binds one loan product row to a LoanProductInfo item: name, picture, slogan, amount, rate, term,
 * status hint, up to three tags, a progress bar and an apply button. setItem stores the item, sets
 * dirty bit 1 and requests a rebind; invalidateAll sets bit 2. When either bit is set,
 * executeBindings reads every needed value from the item in one block. It then derives colours,
 * backgrounds and visibilities from the item's flags and writes all views together. Nothing is
 * observed, so changes inside the same item reach the views only through another setItem or
 * invalidateAll.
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
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.loan.adapter2.LoanProductInfo;

public class LoanItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView applyNowTv;
    @NonNull
    public final TextView sloganTv;
    @NonNull
    public final RelativeLayout itemRootRl;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView highestMoneyTv;
    @NonNull
    public final LinearLayout loanHighestAmountLl;
    @NonNull
    public final ImageView pictureIv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView rateTv;
    @NonNull
    public final LinearLayout rateLl;
    @NonNull
    public final TextView loanTimeTv;
    @NonNull
    public final TextView tag1Tv;
    @NonNull
    public final TextView tag2Tv;
    @NonNull
    public final TextView tag3Tv;
    @NonNull
    private final TextView hintTv;
    @Nullable
    private LoanProductInfo item;
    /**
     * Bit 1 means the item was set, bit 2 a full refresh; executeBindings acts on either through
     * mask 3. Starts with all bits set until the constructor's invalidateAll writes 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.loan_highest_amount_ll, 13);
        sViewsWithIds.put(R.id.rate_ll, 14);
        sViewsWithIds.put(R.id.line, 15);
    }

    public LoanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots: the item is read as plain values.
        super(bindingComponent, root, 0);
        // Sixteen slots, indexed by the layout tags and by sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        applyNowTv = (TextView) bindings[8];
        applyNowTv.setTag(null);
        sloganTv = (TextView) bindings[12];
        sloganTv.setTag(null);
        itemRootRl = (RelativeLayout) bindings[0];
        itemRootRl.setTag(null);
        // Views found by id have no binding tag, so only the tagged views get setTag(null).
        lineView = (View) bindings[15];
        highestMoneyTv = (TextView) bindings[6];
        highestMoneyTv.setTag(null);
        loanHighestAmountLl = (LinearLayout) bindings[13];
        pictureIv = (ImageView) bindings[1];
        pictureIv.setTag(null);
        nameTv = (TextView) bindings[2];
        nameTv.setTag(null);
        progressBar = (ProgressBar) bindings[10];
        progressBar.setTag(null);
        hintTv = (TextView) bindings[11];
        hintTv.setTag(null);
        rateTv = (TextView) bindings[9];
        rateTv.setTag(null);
        rateLl = (LinearLayout) bindings[14];
        loanTimeTv = (TextView) bindings[7];
        loanTimeTv.setTag(null);
        tag1Tv = (TextView) bindings[3];
        tag1Tv.setTag(null);
        tag2Tv = (TextView) bindings[4];
        tag2Tv.setTag(null);
        tag3Tv = (TextView) bindings[5];
        tag3Tv.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the row gets its defaults even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, then again only after setItem or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 67 is the id of the item variable
        if (67 == variableId) {
            setItem((LoanProductInfo) variable);
        } else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable LoanProductInfo item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 falls within mask 3, so the next pass rewrites every view from the new item.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public LoanProductInfo getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults are what the views receive when no item is set: null texts, false flags,
        // progress 0.
        String itemRate = null;
        boolean itemIsFull = false;
        int itemIsFullAndroidColorText_color_999RColorLoginBtn_enable = 0;
        String itemFirstTag = null;
        String itemLoanTime = null;
        boolean itemHasFirstTag = false;
        boolean itemCanApply = false;
        String itemButtonText = null;
        String itemSecondTag = null;
        int visibleGone1 = 0;
        boolean itemHasThirdTag = false;
        int visibleGone2 = 0;
        Spannable itemBuildStatusText = null;
        Drawable itemIsFullAndroidDrawableBgLoanApplyEnableViewBgLoanApplyDisableView = null;
        int visibleGone = 0;
        String itemPicture = null;
        String itemSlogan = null;
        String itemThirdTag = null;
        int visibleGone3 = 0;
        int itemLoanMoneyRate = 0;
        String itemHighestMoney = null;
        String itemName = null;
        boolean itemHasSecondTag = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same item even if setItem runs
        // meanwhile.
        LoanProductInfo itemLoanProductInfo = item;
        // With a null item all locals keep their defaults. isFull is then false, so the enabled
        // background and colour are chosen, and every tag and the progress bar are hidden.
        if ((3 & dirtyFlags) != 0) {
            if (itemLoanProductInfo != null) {
                itemRate = itemLoanProductInfo.getRate();
                itemIsFull = itemLoanProductInfo.isFull();
                itemFirstTag = itemLoanProductInfo.getFirstTag();
                itemLoanTime = itemLoanProductInfo.getLoanTime();
                itemHasFirstTag = itemLoanProductInfo.hasFirstTag();
                itemCanApply = itemLoanProductInfo.canApply();
                itemButtonText = itemLoanProductInfo.getButtonText();
                itemSecondTag = itemLoanProductInfo.getSecondTag();
                itemHasThirdTag = itemLoanProductInfo.hasThirdTag();
                itemBuildStatusText = itemLoanProductInfo.buildStatusText();
                itemPicture = itemLoanProductInfo.getPicture();
                itemSlogan = itemLoanProductInfo.getSlogan();
                itemThirdTag = itemLoanProductInfo.getThirdTag();
                itemLoanMoneyRate = itemLoanProductInfo.getLoanMoneyRateValue();
                itemHighestMoney = itemLoanProductInfo.getHighestMoney();
                itemName = itemLoanProductInfo.getName();
                itemHasSecondTag = itemLoanProductInfo.hasSecondTag();
            }
            if ((3 & dirtyFlags) != 0) {
                if (itemIsFull) {
                    dirtyFlags = dirtyFlags | 8 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 256;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (itemHasFirstTag) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (itemCanApply) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (itemHasThirdTag) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (itemHasSecondTag) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // A full product gets the disabled background and the text_color_999 colour; otherwise
            // it gets the enabled background and the login_btn_enable colour. Both are resolved
            // through applyNowTv's resources.
            if (itemIsFull) {
                itemIsFullAndroidDrawableBgLoanApplyEnableViewBgLoanApplyDisableView = getDrawableFromResource(applyNowTv, R.drawable.bg_loan_apply_disable);
            } else {
                itemIsFullAndroidDrawableBgLoanApplyEnableViewBgLoanApplyDisableView = getDrawableFromResource(applyNowTv, R.drawable.bg_loan_apply_enable);
            }
            if (itemIsFull) {
                itemIsFullAndroidColorText_color_999RColorLoginBtn_enable = getColorFromResource(applyNowTv, R.color.text_color_999);
            } else {
                itemIsFullAndroidColorText_color_999RColorLoginBtn_enable = getColorFromResource(applyNowTv, R.color.login_btn_enable);
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a missing tag collapses its view and
            // leaves no space for it.
            if (itemHasFirstTag) {
                visibleGone1 = 0;
            } else {
                visibleGone1 = 8;
            }
            // The progress bar is shown only for products that can be applied for, though its
            // progress is still set below in either case.
            if (itemCanApply) {
                visibleGone = 0;
            } else {
                visibleGone = 8;
            }
            if (itemHasThirdTag) {
                visibleGone3 = 0;
            } else {
                visibleGone3 = 8;
            }
            if (itemHasSecondTag) {
                visibleGone2 = 0;
            } else {
                visibleGone2 = 8;
            }
        }
        // All views share this one mask, so any pending bit rewrites the whole row.
        if ((3 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(applyNowTv, itemIsFullAndroidDrawableBgLoanApplyEnableViewBgLoanApplyDisableView);
            TextViewBindingAdapter.setText(applyNowTv, itemButtonText);
            // The colour was resolved to an int above, so it is set on the view directly.
            this.applyNowTv.setTextColor(itemIsFullAndroidColorText_color_999RColorLoginBtn_enable);
            TextViewBindingAdapter.setText(sloganTv, itemSlogan);
            TextViewBindingAdapter.setText(highestMoneyTv, itemHighestMoney);
            // Loads the picture path through the app's binding adapter with no placeholder and no
            // error drawable.
            BindingAdapters.bindImagePath(pictureIv, itemPicture, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(nameTv, itemName);
            progressBar.setProgress(itemLoanMoneyRate);
            progressBar.setVisibility(visibleGone);
            // The status hint is a Spannable from buildStatusText, passed as is so its spans reach
            // the view.
            TextViewBindingAdapter.setText(hintTv, itemBuildStatusText);
            TextViewBindingAdapter.setText(rateTv, itemRate);
            TextViewBindingAdapter.setText(loanTimeTv, itemLoanTime);
            TextViewBindingAdapter.setText(tag1Tv, itemFirstTag);
            tag1Tv.setVisibility(visibleGone1);
            TextViewBindingAdapter.setText(tag2Tv, itemSecondTag);
            tag2Tv.setVisibility(visibleGone2);
            TextViewBindingAdapter.setText(tag3Tv, itemThirdTag);
            tag3Tv.setVisibility(visibleGone3);
        }
    }

    @NonNull
    public static LoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoanItemBinding) DataBindingUtil.inflate(inflater, R.layout.loan_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.loan_item, null, false), bindingComponent);
    }

    @NonNull
    public static LoanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoanItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag records which layout it came from; any other view throws rather than
        // being cast wrongly.
        if ("layout/loan_item_0".equals(view.getTag())) {
            return new LoanItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
