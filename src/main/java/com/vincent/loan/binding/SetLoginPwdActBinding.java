/*
 * Connects the set-login-password screen to a PwdLoginPresenter. The presenter's SetPwdViewModel
 * supplies the phone text, the password text and the submit button's enabled state, and edits in
 * the password field are written back into that view model. Setting the presenter marks the
 * binding dirty; executeBindings then re-reads the view model, registers it for change
 * notifications in observer slot 0, and refreshes only the views whose dirty bits are set. View
 * model property changes arrive through onFieldChange, which maps each field id to its own dirty
 * bit, and submit clicks reach the presenter's onLoginClick through a reused SubmitClickListener.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.zhangdb.R;

/**
 * description: 设置登录密码
 */
public class SetLoginPwdActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.TextView hintPasswordWord;
    @NonNull
    public final android.widget.RelativeLayout passwordRl;
    @NonNull
    public final android.widget.LinearLayout phoneNumLl;
    @NonNull
    public final android.widget.TextView phoneText;
    /**
     * Two-way bound: its text comes from the view model's pwd, and edits flow back through
     * mPwdAttrChanged.
     */
    @NonNull
    public final com.vincent.loan.widget.edittext.PasswordEditText passwordEdit;
    @NonNull
    public final android.widget.ImageView pwdImage;
    @NonNull
    public final com.vincent.loan.widget.NoDoubleClickButton submitButton;
    @NonNull
    public final com.vincent.loan.widget.appbar.ToolBar toolBar;
    private com.vincent.loan.ui.user.login.PwdLoginPresenter mViewCtrl;
    /**
     * Created lazily on the first pass that has a presenter, then reused; only its presenter
     * reference changes.
     */
    private SubmitClickListener mSubmitListener;
    /**
     * Runs on each password edit. It reads the field's current text and hands it to setPwd on the
     * presenter's view model, and does nothing when either the presenter or its view model is
     * null.
     */
    private android.databinding.InverseBindingListener mPwdAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewCtrl.viewModel.pwd: pushes the edited text back into the view model
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewCtrl
            com.vincent.loan.ui.user.login.PwdLoginPresenter viewCtrl = mViewCtrl;
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl.viewModel
            com.vincent.loan.ui.user.viewmodel.SetPwdViewModel viewCtrlSetLoginPwdVM = null;
            // viewCtrl.viewModel != null
            boolean viewCtrlSetLoginPwdVMJavaLangObjectNull = false;


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlSetLoginPwdVM = viewCtrl.getViewModel();

                viewCtrlSetLoginPwdVMJavaLangObjectNull = (viewCtrlSetLoginPwdVM) != (null);
                if (viewCtrlSetLoginPwdVMJavaLangObjectNull) {



                    // The view model is fetched from the presenter on each edit rather than
                    // cached, so edits go to whichever view model the presenter returns at that
                    // moment.
                    viewCtrlSetLoginPwdVM.setPwd(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 for view model field id 0, 0x2 for a replaced presenter, 0x4, 0x8 and 0x10 for
     * single view model fields, and 0x20 for full invalidation. Starting at -1 sets them all for
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps the ids of four views that have no binding expression to slots 4 to 7 of the
        // bindings array, so they can still be exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_num_ll, 4);
        sViewsWithIds.put(R.id.password_rl, 5);
        sViewsWithIds.put(R.id.pwd_img, 6);
        sViewsWithIds.put(R.id.hint_password_word, 7);
    }

    public SetLoginPwdActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which executeBindings fills with the view model.
        super(bindingComponent, root, 1);
        // Eight views in all. Slots 0 to 3 are found through binding tags and have those tags
        // cleared, while slots 4 to 7 come from sViewsWithIds and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.hintPasswordWord = (android.widget.TextView) bindings[7];
        this.passwordRl = (android.widget.RelativeLayout) bindings[5];
        this.phoneNumLl = (android.widget.LinearLayout) bindings[4];
        this.phoneText = (android.widget.TextView) bindings[1];
        this.phoneText.setTag(null);
        this.passwordEdit = (com.vincent.loan.widget.edittext.PasswordEditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.pwdImage = (android.widget.ImageView) bindings[6];
        this.submitButton = (com.vincent.loan.widget.NoDoubleClickButton) bindings[3];
        this.submitButton.setTag(null);
        this.toolBar = (com.vincent.loan.widget.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask below and is the only bit that attaches the password watcher,
            // so the watcher is set on the first pass and after each invalidation, not on ordinary
            // data changes.
            mDirtyFlags = 0x20L;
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
        // 157 is the only accepted variable id; any other id returns false.
        if (157 == variableId) {
            setViewCtrl((com.vincent.loan.ui.user.login.PwdLoginPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which every mask in executeBindings contains, so a new presenter rebuilds the
     * click listener and re-reads all view model values.
     */
    public void setViewCtrl(@Nullable com.vincent.loan.ui.user.login.PwdLoginPresenter ViewCtrl) {
        this.mViewCtrl = ViewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public com.vincent.loan.ui.user.login.PwdLoginPresenter getViewCtrl() {
        return mViewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model registered by updateRegistration in executeBindings and is
        // the only slot handled; changes from any other slot return false.
        switch (localFieldId) {
            case 0: {
                return onChangeSetLoginPwdVM((com.vincent.loan.ui.user.viewmodel.SetPwdViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each recognised field id sets its own bit and returns true, which requests a rebind; unknown
     * ids return false. Field 99 is only in the phone mask 0x27, 105 only in the password mask
     * 0x2b, and 36 only in the enabled mask 0x33, while field 0 sets 0x1, which all three share.
     */
    private boolean onChangeSetLoginPwdVM(com.vincent.loan.ui.user.viewmodel.SetPwdViewModel SetLoginPwdVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewCtrlSetLoginPwdVMPwd = null;
        java.lang.String viewCtrlSetLoginPwdVMPhone = null;
        com.vincent.loan.ui.user.login.PwdLoginPresenter viewCtrl = mViewCtrl;
        boolean viewCtrlSetLoginPwdVMEnable = false;
        android.view.View.OnClickListener viewCtrlSubmitClickAndroidViewViewOnClickListener = null;
        com.vincent.loan.ui.user.viewmodel.SetPwdViewModel viewCtrlSetLoginPwdVM = null;
        SubmitClickListener viewCtrlSubmitClickAndroidViewViewOnClickListenerValue = null;

        // 0x3f covers all six bits, so any dirty state enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listener is rebuilt only when the presenter changes or on invalidation; with a
            // null presenter it stays null, and the button's listener is cleared below.
            if ((dirtyFlags & 0x22L) != 0) {
                if (viewCtrl != null) {
                    // read viewCtrl::onLoginClick
                    if (mSubmitListener == null) {
                        mSubmitListener = new SubmitClickListener();
                    }
                    viewCtrlSubmitClickAndroidViewViewOnClickListenerValue = mSubmitListener.withViewCtrl(viewCtrl);
                    viewCtrlSubmitClickAndroidViewViewOnClickListener = viewCtrlSubmitClickAndroidViewViewOnClickListenerValue;
                }
            }


            // The view model is re-read on every pass and handed to updateRegistration, which
            // moves observation to a different view model if the presenter now returns one and
            // stops observing when it returns null.
            if (viewCtrl != null) {
                // read viewCtrl.viewModel
                viewCtrlSetLoginPwdVM = viewCtrl.getViewModel();
            }
            updateRegistration(0, viewCtrlSetLoginPwdVM);


            // Example: a change to field 105 leaves the flags at 0x8. 0x8 & 0x2b is nonzero while
            // 0x8 & 0x27 and 0x8 & 0x33 are zero, so only the password is read and written.
            if ((dirtyFlags & 0x2bL) != 0) {

                if (viewCtrlSetLoginPwdVM != null) {
                    // read viewCtrl.viewModel.pwd
                    viewCtrlSetLoginPwdVMPwd = viewCtrlSetLoginPwdVM.getPwd();
                }
            }
            if ((dirtyFlags & 0x27L) != 0) {

                if (viewCtrlSetLoginPwdVM != null) {
                    // read viewCtrl.viewModel.phone
                    viewCtrlSetLoginPwdVMPhone = viewCtrlSetLoginPwdVM.getPhone();
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewCtrlSetLoginPwdVM != null) {
                    // read viewCtrl.viewModel.enabled
                    viewCtrlSetLoginPwdVMEnable = viewCtrlSetLoginPwdVM.isEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewCtrlSetLoginPwdVMPhone);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals what it
        // already shows, so a value that mPwdAttrChanged has just written back is not set into the
        // field again.
        if ((dirtyFlags & 0x2bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewCtrlSetLoginPwdVMPwd);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Registers mPwdAttrChanged as the only text callback, with no before- or on-change
            // handlers; it is attached only when bit 0x20 is set.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mPwdAttrChanged);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.submitButton.setEnabled(viewCtrlSetLoginPwdVMEnable);
        }
        // Runs even when the presenter is null; the listener is then null, which removes any
        // previous click handler.
        if ((dirtyFlags & 0x22L) != 0) {

            this.submitButton.setOnClickListener(viewCtrlSubmitClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static SetLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SetLoginPwdActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.set_login_pwd_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SetLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetLoginPwdActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent view and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.set_login_pwd_act, null, false), bindingComponent);
    }

    @NonNull
    public static SetLoginPwdActBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetLoginPwdActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of set_login_pwd_act, as identified by its layout
        // tag.
        if (!"layout/set_login_pwd_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetLoginPwdActBinding(bindingComponent, view);
    }

    public static class SubmitClickListener implements android.view.View.OnClickListener {


        private com.vincent.loan.ui.user.login.PwdLoginPresenter mViewCtrl;

        /**
         * Replaces the held presenter and returns this listener, or null for a null presenter, so
         * the result can be passed straight to setOnClickListener.
         */
        public SubmitClickListener withViewCtrl(com.vincent.loan.ui.user.login.PwdLoginPresenter value) {
            this.mViewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onLoginClick on the presenter from the most recent
            // withViewCtrl call.
            this.mViewCtrl.onLoginClick(arg0);
        }
    }
}
