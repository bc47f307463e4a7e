/*
 * Binds one order row layout to an OrderItem. Thirteen views are located, and eleven of them are
 * filled from the item's getters each time the item is set or everything is invalidated. The
 * overdue flag picks the red or the login-button colour for the state and repayment-day texts, and
 * it also picks which string the overdue label shows. An empty repay time or consumer hotline
 * hides the matching views with GONE. No observable fields are watched, so changes inside an
 * existing OrderItem appear only after another setItem or invalidateAll.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.OrderItem;
import com.vincent.loan.widget.NoDoubleClickTextView;

public class MyOrderItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the id of loan_money_hint_tv to binding index 12, so that view lands in bindings[12] by
     * its id; no other view is listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loan_money_hint_tv, 12);
    }
    /**
     * The public views can be reached by callers directly; the private ones are only set in the
     * constructor and written in executeBindings.
     */
    public final NoDoubleClickTextView consumerHotline;
    public final LinearLayout itemLayout;
    public final TextView loanMoneyHint;
    public final NoDoubleClickTextView btnText;
    private final TextView createTimeText;
    private final TextView overdueText;
    private final TextView repaymentDayText;
    public final ImageView picture;
    public final TextView proNameText;
    private final TextView repayTimeLabel;
    public final TextView repayTimeText;
    private final TextView stateText;
    private final TextView amountText;
    private OrderItem item;
    /**
     * All bits are set at construction, then replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public MyOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.consumerHotline = (NoDoubleClickTextView) bindings[11];
        this.consumerHotline.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        // Unlike the other twelve views, this one's tag is left as is; it is reached through
        // sViewsWithIds and is never written by executeBindings.
        this.loanMoneyHint = (TextView) bindings[12];
        this.createTimeText = (TextView) bindings[1];
        this.createTimeText.setTag(null);
        this.overdueText = (TextView) bindings[2];
        this.overdueText.setTag(null);
        this.repaymentDayText = (TextView) bindings[3];
        this.repaymentDayText.setTag(null);
        this.stateText = (TextView) bindings[6];
        this.stateText.setTag(null);
        this.amountText = (TextView) bindings[7];
        this.amountText.setTag(null);
        this.repayTimeLabel = (TextView) bindings[9];
        this.repayTimeLabel.setTag(null);
        this.proNameText = (TextView) bindings[5];
        this.proNameText.setTag(null);
        this.picture = (ImageView) bindings[4];
        this.picture.setTag(null);
        this.repayTimeText = (TextView) bindings[8];
        this.repayTimeText.setTag(null);
        this.btnText = (NoDoubleClickTextView) bindings[10];
        this.btnText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask that gates executeBindings, so the next pass rewrites
                // all eleven bound views even if no item was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 67 is accepted; any other id returns false and stores nothing.
            if (67 == variableId) {
                setItem((OrderItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null item is allowed. The next pass then writes null texts, the not-overdue colours and
     * label, and GONE for the repay-time and hotline views.
     */
    public void setItem(@Nullable OrderItem item) {
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners under id 67, then schedules executeBindings,
        // which picks up bit 0x1.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Nullable
    public OrderItem getItem() {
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
            // The flags are copied and cleared under the lock, so a setItem that runs during
            // binding leaves bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderItem item = this.item;
        int stateTextColor = 0;
        String itemProName = null;
        boolean itemShowRepaymentDays = false;
        String overdueTextString = null;
        String itemCreateTime = null;
        int repaymentDayTextColor = 0;
        String itemBtnText = null;
        int consumerHotlineVisibility = 0;
        String itemRepayTime = null;
        String itemPicture = null;
        String itemStateText = null;
        String itemProductConsumerHotline = null;
        int repayTimeVisibility = 0;
        String itemRepaymentDayText = null;
        String itemAmount = null;
        boolean itemOverdue = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every local keeps its default: null strings, false for
                // showRepaymentDays and overdue.
                if (item != null) {
                    // read item.proName
                    itemProName = item.getProName();
                    // read item.showRepaymentDays
                    itemShowRepaymentDays = item.isShowRepaymentDays();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.btnText
                    itemBtnText = item.getBtnText();
                    // read item.repayTime
                    itemRepayTime = item.getRepayTime();
                    // read item.picture
                    itemPicture = item.getPicture();
                    // read item.stateText
                    itemStateText = item.getStateText();
                    // read item.productConsumerHotline
                    itemProductConsumerHotline = item.getProductConsumerHotline();
                    // read item.repaymentDayText
                    itemRepaymentDayText = item.getRepaymentDayText();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.overdue
                    itemOverdue = item.isOverdue();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(itemOverdue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(item.repayTime)
                boolean repayTimeEmpty = TextUtils.isEmpty(itemRepayTime);
                // read TextUtils.isEmpty(item.productConsumerHotline)
                boolean consumerHotlineEmpty = TextUtils.isEmpty(itemProductConsumerHotline);

            // Overdue items use mine_message_red and all others use login_btn_enable, including a
            // null item. The colour is resolved through the stateText view's context.
            if(itemOverdue) {
                    stateTextColor = getColorFromResource(stateText, R.color.mine_message_red);
            }
            else {
                    stateTextColor = getColorFromResource(stateText, R.color.login_btn_enable);
            }

                // The same overdue flag chooses the label string: my_order_overdue when overdue,
                // otherwise my_order_repayment_days.
                if (itemOverdue) {
                    overdueTextString = overdueText.getResources().getString(R.string.my_order_overdue);
                }
                else {
                    overdueTextString = overdueText.getResources().getString(R.string.my_order_repayment_days);
                }

            // Same colour rule as the state text, resolved through repaymentDayText.
            if(itemOverdue) {
                    repaymentDayTextColor = getColorFromResource(repaymentDayText, R.color.mine_message_red);
            }
            else {
                    repaymentDayTextColor = getColorFromResource(repaymentDayText, R.color.login_btn_enable);
            }

                if((dirtyFlags & 0x3L) != 0) {
                    if(repayTimeEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(consumerHotlineEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // repayTimeEmpty came from TextUtils.isEmpty, which is true for both null and "".
                // For example, a null item or a repay time of "" gives GONE, and a repay time of
                // "2" gives VISIBLE.
                if (repayTimeEmpty) {
                    repayTimeVisibility = View.GONE;
                }
                else {
                    repayTimeVisibility = View.VISIBLE;
                }
                // An empty or null hotline hides only the consumerHotline button.
                if (consumerHotlineEmpty) {
                    consumerHotlineVisibility = View.GONE;
                }
                else {
                    consumerHotlineVisibility = View.VISIBLE;
                }
        }
        // Every view is written in this single block; a pass with no bit in 0x3 leaves all views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                this.consumerHotline.setVisibility(consumerHotlineVisibility);
                TextViewBindingAdapter.setText(this.createTimeText, itemCreateTime);
                TextViewBindingAdapter.setText(this.overdueText, overdueTextString);
                // overdueText and repaymentDayText both get the item's showRepaymentDays flag, so
                // they always share one visibility rule.
                BindingAdapters.bindVisibility((View)this.overdueText, itemShowRepaymentDays);
                TextViewBindingAdapter.setText(this.repaymentDayText, itemRepaymentDayText);
                this.repaymentDayText.setTextColor(repaymentDayTextColor);
                BindingAdapters.bindVisibility((View)this.repaymentDayText, itemShowRepaymentDays);
                TextViewBindingAdapter.setText(this.stateText, itemStateText);
                this.stateText.setTextColor(stateTextColor);
                TextViewBindingAdapter.setText(this.amountText, itemAmount);
                // The label and repayTimeText below receive the same visibility value, so they
                // show or hide together.
                this.repayTimeLabel.setVisibility(repayTimeVisibility);
                TextViewBindingAdapter.setText(this.proNameText, itemProName);
                BindingAdapters.bindImagePath(this.picture, itemPicture, (Drawable) null, (Drawable) null);
                TextViewBindingAdapter.setText(this.repayTimeText, itemRepayTime);
                this.repayTimeText.setVisibility(repayTimeVisibility);
                TextViewBindingAdapter.setText(this.btnText, itemBtnText);
        }
    }
    /**
     * Inflates my_order_item with the default binding component; the view is attached to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyOrderItemBinding)DataBindingUtil.inflate(inflater, R.layout.my_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind, which checks the root's layout tag.
     */
    @NonNull
    public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_order_item, null, false), bindingComponent);
    }
    @NonNull
    public static MyOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this one, including null, throws instead of binding the wrong
        // layout.
        if (!"layout/my_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderItemBinding(bindingComponent, view);
    }
}
