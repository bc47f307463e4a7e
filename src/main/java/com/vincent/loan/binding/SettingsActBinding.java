/*
 * Binds the settings screen: it holds the toolbar, three row widgets and an exit button from the
 * settings_act layout. It wires their clicks to a SettingsPresenter and shows the presenter's app
 * version on the about-us row. Callers create it with inflate or bind, then hand in the presenter
 * with setViewCtrl or setVariable. Each change sets a bit in dirtyFlags under the object lock and
 * asks the base class for a rebind; executeBindings later takes and clears those bits and updates
 * only the views they cover. The presenter's view model is observed, so its property changes come
 * back through onFieldChange into the same bits.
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

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.AppVersion;
import com.vincent.loan.ui.mine.presenter.SettingsPresenter;
import com.vincent.loan.widget.LeftRightLayout;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.appbar.ToolBar;

public class SettingsActBinding extends ViewDataBinding {
    
    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views,
     * so every bound view comes from the tag lookup in mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    
    // views
    @NonNull
    private final com.vincent.loan.widget.appbar.ToolBar toolBar;
    
    @NonNull
    private final com.vincent.loan.widget.NoDoubleClickButton exitButton;
    
    @NonNull
    public final LeftRightLayout aboutUs;
    
    @NonNull
    private final LeftRightLayout modifyLoginPwd;
    
    @NonNull
    private final LeftRightLayout messagePush;
    
    /**
     * These listener holders are created on the first bind and reused on later binds; only their
     * presenter reference is replaced.
     */
    private AboutUsClickListener aboutUsListener;
    
    private ModifyLoginPwdClickListener modifyLoginPwdListener;
    
    private MessagePushClickListener messagePushListener;
    
    private ExitClickListener exitListener;
    

    @Nullable
    private SettingsPresenter viewCtrl;

    
    /**
     * Pending-work bits: 0x1 means the whole view model changed, 0x2 the presenter was replaced,
     * 0x4 versionCode changed and 0x8 a full refresh. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public SettingsActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observed slot, local field 0, which holds the
        // view model.
        super(bindingComponent, root, 1);
        // Collects the five tagged views of the layout into an array indexed by binding tag; the
        // casts below depend on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent , root, 5,
            sIncludes, sViewsWithIds);
        this.aboutUs = (LeftRightLayout) bindings[1];
        this.aboutUs.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.modifyLoginPwd = (LeftRightLayout) bindings[2];
        this.modifyLoginPwd.setTag(null);
        this.messagePush = (LeftRightLayout) bindings[3];
        this.messagePush.setTag(null);
        this.exitButton = (NoDoubleClickButton) bindings[4];
        this.exitButton.setTag(null);
        // Lets the binding be found from its root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flags are assigned rather than OR-ed because a full refresh covers every
                // other bit. 0x8 alone passes every mask in executeBindings: 0x8 & 0xf and 0x8 &
                // 0xa are both nonzero.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewCtrl id is known to this layout; for any other id the method returns false
        // and changes nothing, so callers can tell the layout does not declare that variable.
        boolean variableSet = true;
        // 157 is the id of the viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCtrl(@Nullable SettingsPresenter viewCtrl) {
        // The field is written outside the lock and only the flag update is synchronized. Bit 0x2
        // makes the next pass rebuild every listener and reread the view model.
        this.viewCtrl = viewCtrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that id 157 changed, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public SettingsPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the presenter's view model, is the only registered observable; any other slot id
        // is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsVM((AppVersion) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsVM(AppVersion SettingsVM, int fieldId) {
        // 0 means any property of the view model changed
        if (fieldId == 0) {
            // A whole-object change marks bit 0x1, which reaches the version text through the 0xf
            // mask.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // versionCode property
        if (fieldId == 156) {
            // Only versionCode has its own bit; any other specific property id returns false and
            // leaves the views alone.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the pending bits and clears them in one locked step. A change that arrives
            // while the views are being updated therefore sets fresh bits and schedules another
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewCtrlMessagePushClickAndroidViewViewOnClickListener = null;;
        com.vincent.loan.ui.mine.model.AppVersion viewCtrlSettingsVM = null;;
        android.view.View.OnClickListener viewCtrlModifyLoginPwdClickAndroidViewViewOnClickListener = null;;
        android.view.View.OnClickListener viewCtrlExitClickAndroidViewViewOnClickListener = null;;
        com.vincent.loan.ui.mine.presenter.SettingsPresenter viewCtrl = this.viewCtrl;
        android.view.View.OnClickListener viewCtrlAboutsUsClickAndroidViewViewOnClickListener = null;;
        java.lang.String viewCtrlSettingsVMVersionCode = null;;

        // 0xf covers every bit, so this block runs on any change, and the view model and its
        // version are reread each time.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xa means the presenter was replaced or a full refresh was requested, and only
                // then are the click listeners rebuilt. With a null presenter the four listener
                // locals stay null, and the views below have their listeners removed.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (viewCtrl != null) {
                            // read viewCtrl::messagePushClick
                            viewCtrlMessagePushClickAndroidViewViewOnClickListener = (((messagePushListener == null) ? (messagePushListener = new MessagePushClickListener()) : messagePushListener).setViewCtrl(viewCtrl));
                        }
                        if (viewCtrl != null) {
                            // read viewCtrl::exitClick
                            viewCtrlExitClickAndroidViewViewOnClickListener = (((exitListener == null) ? (exitListener = new ExitClickListener()) : exitListener).setViewCtrl(viewCtrl));
                        }
                        if (viewCtrl != null) {
                            // read viewCtrl::modifyLoginPwdClick
                            viewCtrlModifyLoginPwdClickAndroidViewViewOnClickListener = (((modifyLoginPwdListener == null) ? (modifyLoginPwdListener = new ModifyLoginPwdClickListener()) : modifyLoginPwdListener).setViewCtrl(viewCtrl));
                        }
                        if (viewCtrl != null) {
                            // read viewCtrl::aboutsUsClick
                            viewCtrlAboutsUsClickAndroidViewViewOnClickListener = (((aboutUsListener == null) ? (aboutUsListener = new AboutUsClickListener()) : aboutUsListener).setViewCtrl(viewCtrl));
                        }


                }
                    if (viewCtrl != null) {
                        // read viewCtrl.viewModel
                        viewCtrlSettingsVM = viewCtrl.getViewModel();
                    }

                // Observes the current view model in slot 0, replacing whatever object was
                // observed there before, so later changes on it reach onChangeSettingsVM.
                updateRegistration(0, viewCtrlSettingsVM);


                if ((dirtyFlags & 0xfL) != 0) {

                        // The version string stays null when there is no presenter or view model.
                        if (viewCtrlSettingsVM != null) {
                            // read viewCtrl.viewModel.versionCode
                            viewCtrlSettingsVMVersionCode = viewCtrlSettingsVM.getVersionCode();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Listeners are pushed to the views only when a 0xa bit is set, so a view model update
            // alone never touches them.
            this.aboutUs.setOnClickListener(viewCtrlAboutsUsClickAndroidViewViewOnClickListener);
            this.modifyLoginPwd.setOnClickListener(viewCtrlModifyLoginPwdClickAndroidViewViewOnClickListener);
            this.messagePush.setOnClickListener(viewCtrlMessagePushClickAndroidViewViewOnClickListener);
            this.exitButton.setOnClickListener(viewCtrlExitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every pass. For example, after a versionCode change the flags are 0x4, 0x4 &
            // 0xf = 0x4, and the about-us row gets the freshly read string.
            com.vincent.loan.common.binding.BindingAdapters.bindRightText(this.aboutUs, viewCtrlSettingsVMVersionCode);
        }
    }


    
    // Listener Stub Implementations
    public static class MessagePushClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; executeBindings sets it before the listener is
         * attached.
         */
        private SettingsPresenter viewCtrl;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.openMessagePush(arg0);
        }
    
        public MessagePushClickListener setViewCtrl(SettingsPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            // A null presenter makes this return null, so the caller attaches no listener;
            // otherwise it returns this same instance for use as the click listener.
            return viewCtrl == null ? null : this;
        }
    }
    /**
     * Same pattern as MessagePushClickListener, but it forwards to openAboutUs; the two classes
     * below forward to openModifyPassword and logout.
     */
    public static class AboutUsClickListener implements android.view.View.OnClickListener{
        private SettingsPresenter viewCtrl;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.openAboutUs(arg0);
        }
    
        public AboutUsClickListener setViewCtrl(SettingsPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }
    }
    public static class ModifyLoginPwdClickListener implements android.view.View.OnClickListener{
        private SettingsPresenter viewCtrl;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.openModifyPassword(arg0);
        }
    
        public ModifyLoginPwdClickListener setViewCtrl(SettingsPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }
    }
    public static class ExitClickListener implements android.view.View.OnClickListener{
        private SettingsPresenter viewCtrl;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.logout(arg0);
        }
    
        public ExitClickListener setViewCtrl(SettingsPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }
    }
    @NonNull
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which is why the result is
        // cast to this type.
        return (SettingsActBinding) DataBindingUtil.inflate(inflater, R.layout.settings_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the new root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.settings_act, null, false), bindingComponent);
    }
    @NonNull
    public static SettingsActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of settings_act carries the tag layout/settings_act_0. Any other view, such as
        // one from a different layout or one with a null tag, ends in a RuntimeException before
        // any view is cast.
        if (!"layout/settings_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsActBinding(bindingComponent, view);
    }
}
