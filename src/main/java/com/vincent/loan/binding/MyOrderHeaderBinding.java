/*
 * Binds the order-list header layout to an OrderListPresenter. The container's visibility follows
 * the presenter's view model isDataEmpty() result, and loan-now button clicks go to the
 * presenter's openHome. Setting the presenter, or a change notice from its view model, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock and recomputes only the views whose mask matches. The view model is registered
 * again as observed local field 0 on every pass, so replacing the presenter also switches which
 * view model is watched.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.OrderListViewModel;
import com.vincent.loan.ui.mine.presenter.OrderListPresenter;
import com.vincent.loan.widget.NoDoubleClickTextView;

public class MyOrderHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final NoDoubleClickTextView loanNowButton;
    @Nullable
    private OrderListPresenter viewCtrl;
    private LoanNowClickListener loanNowClickListener;
    /**
     * Pending-change bits: 0x1 and 0x4 come from view-model field changes, 0x2 from setViewCtrl
     * and 0x8 from invalidateAll. The all-ones start value is replaced by 0x8 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Click listener that forwards to the presenter it was last given. executeBindings keeps one
     * instance and swaps its target instead of allocating a new listener on each rebind.
     */
    public static class LoanNowClickListener implements View.OnClickListener {
        private OrderListPresenter value;

        public LoanNowClickListener setViewCtrl(OrderListPresenter value) {
            this.value = value;
            // Returning null for a null presenter means the button gets a null listener, not a
            // listener with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openHome(arg0);
        }
    }

    public MyOrderHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 1 is the count of observed local fields; only the view model, at local
        // field id 0, is watched.
        super(bindingComponent, root, 1);
        // Collects the layout's two bound views by binding index: the root container at 0 and the
        // button at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container =  (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.loanNowButton =  (NoDoubleClickTextView) bindings[1];
        this.loanNowButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both views even before any
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 falls inside both the 0xf and 0xa masks, so the
            // next pass recomputes the visibility and the click listener.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId , @Nullable Object variable) {
        boolean variableSet = true;
        if (157 == variableId) {
            setViewCtrl((OrderListPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable OrderListPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies this binding's property listeners under id 157, then schedules executeBindings.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public OrderListPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in executeBindings; a true result
                // asks the base class for a rebind.
                return onChangeViewCtrlVm((OrderListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewCtrlVm(OrderListViewModel ViewCtrlVm, int fieldId) {
        // Field ids 0 and 28 set bits 0x1 and 0x4, which lie inside 0xf but outside 0xa. A
        // view-model change therefore refreshes the container visibility but leaves the click
        // listener alone; for example, 0x4 & 0xa is 0. Any other field id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            OrderListPresenter viewCtrl = this.viewCtrl;
            boolean viewCtrlDataEmpty = false;
            View.OnClickListener loanNowButtonAndroidViewViewOnClickListener = null;
            OrderListViewModel viewCtrlVm = null;

            if (((dirtyFlags & 0xf) != 0)) {

                    // The listener is rebuilt only when the presenter changed (0x2) or everything
                    // was invalidated (0x8). With a null presenter the local stays null, and the
                    // button's listener is cleared below.
                    if (((dirtyFlags & 0xa) != 0) && viewCtrl != null) {
                            // the click listener is created once and reused
                            LoanNowClickListener listener;
                            if (this.loanNowClickListener == null) {
                                listener = new LoanNowClickListener();
                                this.loanNowClickListener = listener;
                            } else {
                                listener = this.loanNowClickListener;
                            }
                            loanNowButtonAndroidViewViewOnClickListener = listener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        viewCtrlVm = viewCtrl.getVm();
                    }

                    // This runs on every pass that has any dirty bit. Passing a null view model
                    // drops the previous registration.
                    updateRegistration(0, viewCtrlVm);

                    if (viewCtrlVm != null) {
                        // With no presenter or no view model this stays false, and that false is
                        // the value passed to the container's visibility adapter.
                        viewCtrlDataEmpty = viewCtrlVm.isDataEmpty();
                    }
            }
        if ((dirtyFlags & 0xf) != 0) {

                BindingAdapters.bindVisibility(this.container, viewCtrlDataEmpty);
        }
        if ((dirtyFlags & 0xa) != 0) {

            this.loanNowButton.setOnClickListener(loanNowButtonAndroidViewViewOnClickListener);
        }
    }
     /**
      * Inflates my_order_header with the default binding component; the view is attached to root
      * only when attachToRoot is true.
      */
     @NonNull
    public static MyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyOrderHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.my_order_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind, which checks the root's layout tag.
     */
    @NonNull
    public static MyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_order_header, null, false), bindingComponent);
    }
    @NonNull
    public static MyOrderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null, throws
        // instead of binding the views of another layout.
        if (!"layout/my_order_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag()) ;
        }
        return new MyOrderHeaderBinding(bindingComponent, view);
    }
}
