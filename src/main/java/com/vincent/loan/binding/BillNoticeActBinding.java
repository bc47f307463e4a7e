/*
 * Binds the bill notice screen to a RepaymentReminderPresenter, whose onMessagePushClick handler
 * is attached to the action text view. The static inflate and bind factories build the binding
 * after checking the root view's layout tag, and the constructor collects the toolbar, action text
 * and switch button from the view tree. setViewCtrl stores the presenter, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears those
 * bits under the object's lock. When either bit is set, it attaches or clears the click listener
 * through one cached NoticeClickListener.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.presenter.RepaymentReminderPresenter;
import com.vincent.loan.widget.SwitchButton;
import com.vincent.loan.widget.appbar.ToolBar;

public class BillNoticeActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The switch button is found by id rather than by binding tag, and lands at slot 2 of the
        // bindings array.
        viewsWithIds.put(R.id.switch_button, 2);
    }

    /**
     * Bit 1 means the presenter changed and bit 2 means a full refresh; it starts at -1 until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long dirtyBits = -1L;
    @NonNull
    private final ToolBar toolbar;
    @NonNull
    private final TextView actionText;
    @Nullable
    private RepaymentReminderPresenter viewCtrl;
    @NonNull
    public final SwitchButton switchButton;

    public BillNoticeActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the views indexed by slot, as the casts below assume: 0 is the toolbar, 1 the
        // action text and 2 the switch button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.toolbar = (ToolBar) bindings[0];
        // Clearing the tags used for lookup frees them for other uses; the switch button was found
        // by id, so its tag is not touched.
        this.toolbar.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.switchButton = (SwitchButton) bindings[2];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs even before a presenter is set
        // and leaves the action text with no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because bit 2 alone already matches the only mask that
            // executeBindings checks.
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
        // Only id 157 is handled, the same id that setViewCtrl reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (157 == variableId) {
            setViewCtrl((RepaymentReminderPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and the next bind then removes the action text's click listener.
     */
    public void setViewCtrl(@Nullable RepaymentReminderPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            dirtyBits |= 1;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public RepaymentReminderPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyBits;
            // Snapshot and clear under the lock, so changes that arrive during binding set fresh
            // bits for another pass instead of being lost.
            dirtyBits = 0;
        }
        RepaymentReminderPresenter viewCtrl = this.viewCtrl;

        NoticeClickListener viewCtrlOnMessagePushClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers both the presenter bit and the refresh bit. For example, after
        // setViewCtrl(p) the flags are 1, and 1 & 3 is nonzero, so the listener is rebuilt for p.
        if ((dirtyFlags & 3) != 0) {
            if (viewCtrl != null) {
                // read viewCtrl::onMessagePushClick

                if (clickListener == null) {
                    // One listener instance is reused for the life of the binding; only its
                    // presenter reference is swapped.
                    clickListener = new NoticeClickListener();
                }
                // For a non-null presenter, setViewCtrl returns the listener itself, so the value
                // here is non-null.
                viewCtrlOnMessagePushClickAndroidViewViewOnClickListener = clickListener.setViewCtrl(viewCtrl);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Passing null when there is no presenter removes any earlier listener.
            this.actionText.setOnClickListener(viewCtrlOnMessagePushClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static BillNoticeActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillNoticeActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BillNoticeActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_notice_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillNoticeActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillNoticeActBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.bill_notice_act, null, false), bindingComponent);
    }

    @NonNull
    public static BillNoticeActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillNoticeActBinding bind(@NonNull View view,
                                            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's binding tag, so only views inflated
        // from bill_notice_act are wrapped.
        if (!"layout/bill_notice_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillNoticeActBinding(bindingComponent, view);
    }

    public static class NoticeClickListener implements View.OnClickListener {
        private RepaymentReminderPresenter viewCtrl;

        public NoticeClickListener setViewCtrl(RepaymentReminderPresenter value) {
            this.viewCtrl = value;
            // Returning null for a null presenter lets executeBindings hand the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // viewCtrl is non-null here, because the listener is attached only after a non-null
            // presenter was stored in it.
            viewCtrl.onMessagePushClick(arg0);
        }
    }

    /**
     * Created lazily on the first bind that has a presenter.
     */
    private NoticeClickListener clickListener;

}
