/*
 * Binds the push settings screen's switch to a PushSwitchPresenter. When a presenter is set, the
 * switch gets a click listener that calls onPushSwitchClick; with no presenter the listener is
 * removed. Dirty bit 0x1 marks a new presenter and 0x2 a full invalidate, and executeBindings acts
 * when either is set. Nothing is observed, so the view changes only through setViewCtrl or
 * invalidateAll.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;

public class MessagePushActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are mapped by id; both slots are found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;

    @NonNull
    private final com.vincent.loan.widget.appbar.ToolBar toolBar;

    @NonNull
    public final com.vincent.loan.widget.SwitchButton messagePushSwitch;
    private MessagePushClickListener messagePushClickListener;
    /**
     * Read by executeBindings to build the switch listener; null removes the listener.
     */
    @Nullable
    private com.vincent.loan.ui.mine.presenter.PushSwitchPresenter viewCtrl;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public MessagePushActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root toolbar and 1 is the switch; each has its tag cleared once it
        // is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.toolBar = (com.vincent.loan.widget.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.messagePushSwitch = (com.vincent.loan.widget.SwitchButton) bindings[1];
        this.messagePushSwitch.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 157 is accepted, and its value is cast to PushSwitchPresenter; any
        // other id returns false.
        if (157 == variableId) {
            setViewCtrl((com.vincent.loan.ui.mine.presenter.PushSwitchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable com.vincent.loan.ui.mine.presenter.PushSwitchPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass rebinds the switch listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public com.vincent.loan.ui.mine.presenter.PushSwitchPresenter getViewCtrl() {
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
            // Reads and clears the flags under the lock before any view is touched.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewCtrlOnMessagePushSwitchClickAndroidViewViewOnClickListener = null;
        com.vincent.loan.ui.mine.presenter.PushSwitchPresenter viewCtrl = this.viewCtrl;

        if ((dirtyFlags & 0x3L) != 0) {
            // Creates the listener once and reuses it. With a null presenter the value stays null,
            // which removes the switch's click listener below.
            viewCtrlOnMessagePushSwitchClickAndroidViewViewOnClickListener = (((null) != (viewCtrl)) ? (((messagePushClickListener == null) ? (messagePushClickListener = new MessagePushClickListener()) : messagePushClickListener).setViewCtrl(viewCtrl)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.messagePushSwitch.setOnClickListener(viewCtrlOnMessagePushSwitchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class MessagePushClickListener implements android.view.View.OnClickListener {
        private com.vincent.loan.ui.mine.presenter.PushSwitchPresenter viewCtrl;

        /**
         * Returns null for a null presenter so the caller can pass the result straight to
         * setOnClickListener.
         */
        public MessagePushClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.PushSwitchPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter from the most recent setViewCtrl call.
            viewCtrl.onPushSwitchClick(arg0);
        }
    }


    @NonNull
    public static MessagePushActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessagePushActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.message_push_act, null, false), bindingComponent);
    }

    @NonNull
    public static MessagePushActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessagePushActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((MessagePushActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_push_act, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static MessagePushActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessagePushActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different or missing tag is rejected before either slot is cast.
        if (!"layout/message_push_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessagePushActBinding(bindingComponent, view);
    }
}
