/*
 * Binds the password-reset screen to the presenter's reset view model in both directions.
 * executeBindings writes the phone, code, new-password and confirmation text into four input
 * fields, and the enable and codeEnable flags into the save and code buttons. Four
 * InverseBindingListeners copy each field's edits back through the matching setter. Dirty bits
 * record what changed: 0x2 for a new presenter, 0x1 for all model properties, 0x4 through 0x80 for
 * single properties and 0x100 for a full rebind. The model is observed as local field id 0, so its
 * notifications reach onVmChanged, which sets the bits that the next executeBindings pass
 * consumes.
 */
package com.vincent.loan.binding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.user.login.ForgetPasswordPresenter;
import com.vincent.loan.ui.user.viewmodel.FindPwdViewModel;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.TimeButton;
import com.vincent.loan.widget.appbar.ToolBar;
import com.vincent.loan.widget.edittext.ClearEditText;
import com.vincent.loan.widget.edittext.PasswordEditText;

public class FindBackLoginPwdActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings places every view by its binding tag alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final ClearEditText phoneInput;
    @NonNull
    private final ClearEditText codeInput;
    @NonNull
    private final PasswordEditText newPwdInput;
    @NonNull
    private final PasswordEditText confirmPwdInput;
    @NonNull
    private final NoDoubleClickButton saveButton;
    @NonNull
    public final TimeButton codeButton;
    // variables
    @Nullable
    private ForgetPasswordPresenter viewCtrl;
    /**
     * Created lazily in executeBindings and then reused; each pass only swaps the presenter it
     * forwards to.
     */
    private OnSaveClickListener saveListener;
    // others
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        // Copies phoneInput's text into the reset model on each change; the edit is dropped when
        // viewCtrl or getResetModel() is null.
        @Override
        public void onChange() {
            // Inverse of viewCtrl.resetModel.phone
            String phoneInput = TextViewBindingAdapter.getTextString(FindBackLoginPwdActBinding.this.phoneInput);
            // viewCtrl
            ForgetPasswordPresenter ctrl = viewCtrl;
            // viewCtrl != null
            boolean ctrlJavaLangObjectNull = (ctrl) != (null);
            if (ctrlJavaLangObjectNull) {
                // viewCtrl.resetModel
                FindPwdViewModel ctrlResetModel = ctrl.getResetModel();
                // viewCtrl.resetModel != null
                boolean ctrlResetModelJavaLangObjectNull = (ctrlResetModel) != (null);
                if (ctrlResetModelJavaLangObjectNull) {
                    // viewCtrl.resetModel.phone = phoneInput
                    ctrlResetModel.setPhone(phoneInput);
                }
            }
        }
    };
    private InverseBindingListener codeCallback = new InverseBindingListener() {
        // Same pattern as phoneCallback, applied to codeInput and setCode.
        @Override
        public void onChange() {
            // Inverse of viewCtrl.resetModel.code
            String codeInput = TextViewBindingAdapter.getTextString(FindBackLoginPwdActBinding.this.codeInput);
            // viewCtrl
            ForgetPasswordPresenter ctrl = viewCtrl;
            // viewCtrl != null
            boolean ctrlJavaLangObjectNull = (ctrl) != (null);
            if (ctrlJavaLangObjectNull) {
                // viewCtrl.resetModel
                FindPwdViewModel ctrlResetModel = ctrl.getResetModel();
                // viewCtrl.resetModel != null
                boolean ctrlResetModelJavaLangObjectNull = (ctrlResetModel) != (null);
                if (ctrlResetModelJavaLangObjectNull) {
                    // viewCtrl.resetModel.code = codeInput
                    ctrlResetModel.setCode(codeInput);
                }
            }
        }
    };
    private InverseBindingListener newPwdCallback = new InverseBindingListener() {
        // Same pattern, applied to newPwdInput and setNewPwd.
        @Override
        public void onChange() {
            // Inverse of viewCtrl.resetModel.newPwd
            String newPwdInput = TextViewBindingAdapter.getTextString(FindBackLoginPwdActBinding.this.newPwdInput);
            // viewCtrl
            ForgetPasswordPresenter ctrl = viewCtrl;
            // viewCtrl != null
            boolean ctrlJavaLangObjectNull = (ctrl) != (null);
            if (ctrlJavaLangObjectNull) {
                // viewCtrl.resetModel
                FindPwdViewModel ctrlResetModel = ctrl.getResetModel();
                // viewCtrl.resetModel != null
                boolean ctrlResetModelJavaLangObjectNull = (ctrlResetModel) != (null);
                if (ctrlResetModelJavaLangObjectNull) {
                    // viewCtrl.resetModel.newPwd = newPwdInput
                    ctrlResetModel.setNewPwd(newPwdInput);
                }
            }
        }
    };
    private InverseBindingListener confirmPwdCallback = new InverseBindingListener() {
        // Same pattern, applied to confirmPwdInput and setConfirmNewPwd.
        @Override
        public void onChange() {
            // Inverse of viewCtrl.resetModel.confirmNewPwd
            String confirmPwdInput = TextViewBindingAdapter.getTextString(FindBackLoginPwdActBinding.this.confirmPwdInput);
            // viewCtrl
            ForgetPasswordPresenter ctrl = viewCtrl;
            // viewCtrl != null
            boolean ctrlJavaLangObjectNull = (ctrl) != (null);
            if (ctrlJavaLangObjectNull) {
                // viewCtrl.resetModel
                FindPwdViewModel ctrlResetModel = ctrl.getResetModel();
                // viewCtrl.resetModel != null
                boolean ctrlResetModelJavaLangObjectNull = (ctrlResetModel) != (null);
                if (ctrlResetModelJavaLangObjectNull) {
                    // viewCtrl.resetModel.confirmNewPwd = confirmPwdInput
                    ctrlResetModel.setConfirmNewPwd(confirmPwdInput);
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x100.
     */
    private long dirtyFlags = -1L;

    public FindBackLoginPwdActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the reset model as local field id 0.
        super(bindingComponent, root, 1);
        // Returns 7 views by binding slot. The slot numbers do not follow the assignment order
        // below: codeButton sits in slot 3, between the code input and the new-password input.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.phoneInput = (ClearEditText) bindings[1];
        this.phoneInput.setTag(null);
        this.codeInput = (ClearEditText) bindings[2];
        this.codeInput.setTag(null);
        this.newPwdInput = (PasswordEditText) bindings[4];
        this.newPwdInput.setTag(null);
        this.confirmPwdInput = (PasswordEditText) bindings[5];
        this.confirmPwdInput.setTag(null);
        this.saveButton = (NoDoubleClickButton) bindings[6];
        this.saveButton.setTag(null);
        this.codeButton = (TimeButton) bindings[3];
        this.codeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask in executeBindings, so this single bit triggers a
            // complete pass, including the watcher setup.
            dirtyFlags = 0x100L;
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
        // 157 is the id setViewCtrl also announces; any other id returns false and changes
        // nothing.
        if (157 == variableId) {
            setViewCtrl((ForgetPasswordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable ForgetPasswordPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // 0x2 is part of every mask except the watcher branch, so swapping presenters re-reads
            // every model value and rebuilds the save listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onVmChanged((FindPwdViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits, following the labels on each branch. Id 0 sets
     * 0x1, which every model-driven mask includes, so a notification for all properties refreshes
     * every field and button. An unmatched id returns false.
     */
    private boolean onVmChanged(FindPwdViewModel vm, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // phone
        else if (fieldId == 99) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // code
        else if (fieldId == 18) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // codeEnable
        else if (fieldId == 19) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // newPwd
        else if (fieldId == 87) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // confirmNewPwd
        else if (fieldId == 21) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        // enable
        else if (fieldId == 36) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so notifications that arrive during the
        // pass mark the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vmCode = null;
        String vmConfirmNewPwd = null;
        // viewCtrl here is the field, because the local of the same name is declared on the next
        // line; both hold the same reference. A null presenter or model makes every read below
        // fall back to null or false.
        final FindPwdViewModel vm = ((dirtyFlags & 0x1ffL) != 0) ? ((viewCtrl != null) ? viewCtrl.getResetModel() : null): null;
        final ForgetPasswordPresenter viewCtrl = this.viewCtrl;
        boolean vmEnabled = false;
        java.lang.String vmPhone = null;
        boolean vmCodeEnabled = false;
        java.lang.String vmNewPwd = null;
        android.view.View.OnClickListener viewCtrlOnResetPasswordClickAndroidViewView = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // Points the slot 0 observation at the current model, so a replaced model no longer
            // triggers rebinds.
            updateRegistration(0, vm);
        }
        // Example: a codeEnable change sets 0x10. Among the masks below only 0x113 overlaps it, so
        // the code button's enabled state is the only view updated.
        if (((dirtyFlags & 0x183L) != 0)) {
            // read vm.enable
            vmEnabled = (vm != null) ? vm.isEnabled() : false;
        }
        if (((dirtyFlags & 0x113L) != 0)) {
            // read vm.codeEnable
            vmCodeEnabled = (vm != null) ? vm.isCodeEnabled() : false;
        }
        if (((dirtyFlags & 0x10bL) != 0)) {
            // read vm.code
            vmCode = (vm != null) ? vm.getCode() : null;
        }
        if (((dirtyFlags & 0x107L) != 0)) {
            // read vm.phone
            vmPhone = (vm != null) ? vm.getPhone() : null;
        }
        if (((dirtyFlags & 0x143L) != 0)) {
            // read vm.confirmNewPwd
            vmConfirmNewPwd = (vm != null) ? vm.getConfirmNewPwd() : null;
        }
        if (((dirtyFlags & 0x123L) != 0)) {
            // read vm.newPwd
            vmNewPwd = (vm != null) ? vm.getNewPwd() : null;
        }
        // withViewCtrl returns null for a null presenter, so the save button then loses its click
        // handler.
        if (((dirtyFlags & 0x102L) != 0)) {
            // read viewCtrl::onResetPasswordClick
            viewCtrlOnResetPasswordClickAndroidViewView = (((viewCtrl) != (null)) ? (saveListener == null ? (saveListener = new OnSaveClickListener()) : saveListener).withViewCtrl(viewCtrl) : (null));
        }

        if ((dirtyFlags & 0x107L) != 0) {
            // TextViewBindingAdapter.setText skips a field whose text is already equal, so a value
            // that an inverse callback just wrote does not reset the field.
            TextViewBindingAdapter.setText(this.phoneInput, vmPhone);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // All four watchers are attached only on a full pass; until that runs, edits in these
            // fields do not reach the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeCallback);
            TextViewBindingAdapter.setTextWatcher(this.newPwdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPwdCallback);
            TextViewBindingAdapter.setTextWatcher(this.confirmPwdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPwdCallback);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, vmCode);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            TextViewBindingAdapter.setText(this.newPwdInput, vmNewPwd);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPwdInput, vmConfirmNewPwd);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            // The save button follows the model's enable flag (bit 0x80); the code button below
            // follows the separate codeEnable flag (0x10).
            this.saveButton.setEnabled(vmEnabled);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.saveButton.setOnClickListener(viewCtrlOnResetPasswordClickAndroidViewView);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            this.codeButton.setEnabled(vmCodeEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnSaveClickListener implements android.view.View.OnClickListener{
        private ForgetPasswordPresenter value;
        /**
         * Returns itself only for a non-null presenter, so the result can be passed straight to
         * setOnClickListener.
         */
        public OnSaveClickListener withViewCtrl(ForgetPasswordPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter stored by the last withViewCtrl call.
            this.value.onResetPasswordClick(arg0);
        }
    }
    @NonNull
    public static FindBackLoginPwdActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindBackLoginPwdActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping find_back_login_pwd_act to this binding
        // class.
        return (FindBackLoginPwdActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.find_back_login_pwd_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FindBackLoginPwdActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindBackLoginPwdActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.find_back_login_pwd_act, null, false), bindingComponent);
    }

    @NonNull
    public static FindBackLoginPwdActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FindBackLoginPwdActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, raises a
        // RuntimeException that names the tag found.
        if (!"layout/find_back_login_pwd_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindBackLoginPwdActBinding(bindingComponent, view);
    }


}
