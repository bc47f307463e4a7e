/*
 * Connects the modify-login-password layout to a ResetPasswordPresenter and the
 * ChangePasswordViewModel it returns, in both directions. Text typed into the three password
 * fields flows back through inverse listeners into the model's setters. Model property changes set
 * bits in dirtyFlags, and executeBindings reads and clears those bits to push account text, field
 * text, the save button's enabled state and its click listener to the views. The model is
 * re-fetched from the presenter on each pass and observed through slot 0, so its changes reach
 * onFieldChange. A presenter must be set and a rebind run before the views show model data.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.ChangePasswordViewModel;
import com.vincent.loan.ui.mine.presenter.ResetPasswordPresenter;

public class ModifyLoginPwdActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the three label ids to slots 6–8 of the bindings array, so mapBindings finds these
        // views by id while slots 0–5 hold the views it finds by tag.
        viewsWithIds.put(R.id.text_old_pwd_tv, 6);
        viewsWithIds.put(R.id.text_new_pwd_tv, 7);
        viewsWithIds.put(R.id.text_confirm_pwd_tv, 8);
    }
    // views
    @NonNull
    private final com.vincent.loan.widget.appbar.ToolBar toolBar;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final com.vincent.loan.widget.edittext.PasswordEditText passwordEdit;
    @NonNull
    private final com.vincent.loan.widget.edittext.PasswordEditText newPasswordEdit;
    @NonNull
    private final com.vincent.loan.widget.edittext.PasswordEditText confirmPasswordEdit;
    @NonNull
    private final com.vincent.loan.widget.NoDoubleClickButton saveButton;
    @NonNull
    public final android.widget.TextView confirmPwdLabel;
    @NonNull
    public final android.widget.TextView newPwdLabel;
    @NonNull
    public final android.widget.TextView oldPwdLabel;
    // variables
    @Nullable
    private ResetPasswordPresenter viewCtrl;
    /**
     * Created on first need in executeBindings and then reused; only the presenter it points at
     * changes between rebinds.
     */
    private ModifyLoginPwdSaveClickListener saveClickListener;
    /**
     * One inverse listener per password field, attached only when the full-invalidation bit 0x80
     * is set.
     */
    private android.databinding.InverseBindingListener passwordCallback;
    private android.databinding.InverseBindingListener newPasswordCallback;
    private android.databinding.InverseBindingListener confirmPasswordCallback;
    /**
     * Pending work as bits: 0x1 model replaced or all its properties changed, 0x2 presenter set,
     * 0x4 accountText, 0x8 password, 0x10 newPassword, 0x20 confirmPassword, 0x40 enabled, 0x80
     * full invalidation. It starts as all ones, but the constructor's invalidateAll replaces that
     * with 0x80.
     */
    private long dirtyFlags = -1L;
    public ModifyLoginPwdActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
        // view model.
        super(bindingComponent, root, 1);
        this.passwordCallback = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the field's current text to the model only when both presenter and model
                // are non-null; otherwise the typed text is dropped. The presenter is copied to a
                // local so the null check and the call use the same object.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
                // localize variables for thread safety
                ResetPasswordPresenter viewCtrl = ModifyLoginPwdActBinding.this.viewCtrl;
                // viewCtrl != null
                boolean viewCtrlJavaLangObjectNull = false;
                // viewCtrlVm != null
                boolean viewCtrlVmJavaLangObjectNull = false;
                // viewCtrlVm
                ChangePasswordViewModel viewCtrlVm = null;
                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrlVm = viewCtrl.getModel();

                    viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
                    if (viewCtrlVmJavaLangObjectNull) {
                        viewCtrlVm.setPassword(callbackArg_0);
                    }
                }
            }
        };
        // Same path as passwordCallback, but it reads newPasswordEdit and feeds setNewPassword.
        this.newPasswordCallback = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
                // localize variables for thread safety
                ResetPasswordPresenter viewCtrl = ModifyLoginPwdActBinding.this.viewCtrl;
                // viewCtrl != null
                boolean viewCtrlJavaLangObjectNull = false;
                // viewCtrlVm != null
                boolean viewCtrlVmJavaLangObjectNull = false;
                // viewCtrlVm
                ChangePasswordViewModel viewCtrlVm = null;
                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrlVm = viewCtrl.getModel();

                    viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
                    if (viewCtrlVmJavaLangObjectNull) {
                        viewCtrlVm.setNewPassword(callbackArg_0);
                    }
                }
            }
        };
        // Same path as passwordCallback, but it reads confirmPasswordEdit and feeds
        // setConfirmPassword.
        this.confirmPasswordCallback = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit);
                // localize variables for thread safety
                ResetPasswordPresenter viewCtrl = ModifyLoginPwdActBinding.this.viewCtrl;
                // viewCtrl != null
                boolean viewCtrlJavaLangObjectNull = false;
                // viewCtrlVm != null
                boolean viewCtrlVmJavaLangObjectNull = false;
                // viewCtrlVm
                ChangePasswordViewModel viewCtrlVm = null;
                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrlVm = viewCtrl.getModel();

                    viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
                    if (viewCtrlVmJavaLangObjectNull) {
                        viewCtrlVm.setConfirmPassword(callbackArg_0);
                    }
                }
            }
        };
        // Builds a 9-slot array from the root: views found by tag fill slots 0–5, and the labels
        // found by id fill slots 6–8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.toolBar = (com.vincent.loan.widget.appbar.ToolBar) bindings[0];
        // The lookup tag is cleared on each view found by tag; the labels were found by id, so
        // they are left alone.
        this.toolBar.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[1];
        this.phoneText.setTag(null);
        this.passwordEdit = (com.vincent.loan.widget.edittext.PasswordEditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.newPasswordEdit = (com.vincent.loan.widget.edittext.PasswordEditText) bindings[3];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (com.vincent.loan.widget.edittext.PasswordEditText) bindings[4];
        this.confirmPasswordEdit.setTag(null);
        this.saveButton = (com.vincent.loan.widget.NoDoubleClickButton) bindings[5];
        this.saveButton.setTag(null);
        this.confirmPwdLabel = (android.widget.TextView) bindings[8];
        this.newPwdLabel = (android.widget.TextView) bindings[7];
        this.oldPwdLabel = (android.widget.TextView) bindings[6];
        // Marks the root with this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x80 alone is enough because every mask in executeBindings
            // includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 157 is accepted. Any other id returns false, and the cast throws if the
        // object is not a ResetPasswordPresenter.
        if (157 == variableId) {
            setViewCtrl((ResetPasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable ResetPasswordPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized(this) {
            // Bit 0x2 is in every mask, so the next pass re-fetches the model, re-reads all values
            // and refreshes the click listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public ResetPasswordPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the model registered in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewCtrlVmChanged((ChangePasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlVmChanged(ChangePasswordViewModel viewCtrlVm, int fieldId) {
        // Turns the model's changed property id into a dirty bit and returns true to request a
        // rebind; an unknown id returns false. fieldId 0 means all properties changed, so it sets
        // 0x1, which every mask covers. For example, 86 sets 0x10, which matches only the 0x93
        // mask, so only newPasswordEdit's text is read and rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        // viewCtrl
        ResetPasswordPresenter viewCtrl = this.viewCtrl;
        // viewCtrl != null
        boolean viewCtrlJavaLangObjectNull = false;
        // viewCtrlVm != null
        boolean viewCtrlVmJavaLangObjectNull = false;
        // viewCtrlVm.getAccountText()
        java.lang.String viewCtrlVmAccountText = null;
        // viewCtrlVm.getNewPassword()
        java.lang.String viewCtrlVmNewPassword = null;
        // viewCtrlVm
        ChangePasswordViewModel viewCtrlVm = null;
        // viewCtrlVm.getPassword()
        java.lang.String viewCtrlVmPassword = null;
        // viewCtrlVm.getConfirmPassword()
        java.lang.String viewCtrlVmConfirmPassword = null;
        // viewCtrlVm.isEnabled()
        boolean viewCtrlVmIsEnabled = false;
        android.view.View.OnClickListener viewCtrlSubmitResetPasswordAndroidViewViewOnClickListener = null;

        // 0xff covers every bit, so any pending work re-fetches the model from the presenter.
        if ((dirtyFlags & 0xffL) != 0) {


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVm = viewCtrl.getModel();
                viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
            }
            // Registers the current model, or null, in slot 0 so that a model newly returned by
            // getModel is the one observed.
            updateRegistration(0, viewCtrlVm);

            // Each mask is the property's own bit plus 0x1, 0x2 and 0x80. A value is therefore
            // re-read when it changed, when the model or presenter changed, or on full
            // invalidation; without a model it keeps its null or false default.
            if ((dirtyFlags & 0x93L) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.newPassword
                        viewCtrlVmNewPassword = viewCtrlVm.getNewPassword();
                    }
            }
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.enabled
                        viewCtrlVmIsEnabled = viewCtrlVm.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x87L) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.accountText
                        viewCtrlVmAccountText = viewCtrlVm.getAccountText();
                    }
            }
            if ((dirtyFlags & 0x8bL) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.password
                        viewCtrlVmPassword = viewCtrlVm.getPassword();
                    }
            }
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.confirmPassword
                        viewCtrlVmConfirmPassword = viewCtrlVm.getConfirmPassword();
                    }
            }
            if ((dirtyFlags & 0x82L) != 0) {

                    if (viewCtrlJavaLangObjectNull) {


                        // Re-points the cached listener at the current presenter. With no
                        // presenter, the local stays null and the button's listener is cleared
                        // below.
                        viewCtrlSubmitResetPasswordAndroidViewViewOnClickListener = (((saveClickListener == null) ? (saveClickListener = new ModifyLoginPwdSaveClickListener()) : saveClickListener).setViewCtrl(viewCtrl));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8bL) != 0) {

            // Views are updated only where the same masks matched, so each uses a value computed
            // above in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewCtrlVmPassword);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.saveButton.setOnClickListener(viewCtrlSubmitResetPasswordAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Watchers are attached only on full invalidation, not on every property change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, newPasswordCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordCallback);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewCtrlVmAccountText);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // With no presenter or no model, enabled stays false and the save button is disabled.
            this.saveButton.setEnabled(viewCtrlVmIsEnabled);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewCtrlVmConfirmPassword);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewCtrlVmNewPassword);
        }
    }
    // Listener Stub Implementations
    public static class ModifyLoginPwdSaveClickListener  implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to, replaced on each listener refresh.
         */
        private ResetPasswordPresenter viewCtrl;

        public ModifyLoginPwdSaveClickListener setViewCtrl(ResetPasswordPresenter viewCtrl) {

            this.viewCtrl = viewCtrl;
            // Returning null for a null presenter lets executeBindings clear the button's listener
            // through this same call.
            return (viewCtrl == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Passes the clicked view to submitResetPassword.
            this.viewCtrl.submitResetPassword(arg0);
        }
    }
    @NonNull
    public static ModifyLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout to this binding class.
        return (ModifyLoginPwdActBinding)android.databinding.DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.modify_login_pwd_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModifyLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached, and then binds it.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.modify_login_pwd_act, null, false), bindingComponent);
    }
    @NonNull
    public static ModifyLoginPwdActBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyLoginPwdActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout's root tag; the exception message
        // includes the tag it found.
        if (!"layout/modify_login_pwd_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyLoginPwdActBinding(bindingComponent, view);
    }
}
