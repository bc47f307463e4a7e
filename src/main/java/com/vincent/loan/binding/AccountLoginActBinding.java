/*
 * Binds the account login layout to a LoginPresenter and its LoginFormModel. The constructor looks
 * up the views once. After that, setViewCtrl and model property changes set bits in dirtyFlags and
 * request a rebind, and executeBindings reads and clears those bits to copy phone, password and
 * enabled state into the views. Text edits flow back the other way: two inverse listeners write
 * them into the same model. Small reusable click holders forward taps to presenter methods, and
 * each access to dirtyFlags after construction is synchronized on the binding.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.user.login.LoginPresenter;
import com.vincent.loan.ui.user.viewmodel.LoginFormModel;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;
import com.vincent.loan.widget.edittext.ClearEditText;
import com.vincent.loan.widget.edittext.PasswordEditText;

public class AccountLoginActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to their slots in the bindings array built by the constructor. These
     * seven views fill slots 6 to 12, while slots 0 to 5 hold the toolbar, the two edit fields,
     * the login button and the two text links.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_img, 6);
        sViewsWithIds.put(R.id.login_hint_tv, 7);
        sViewsWithIds.put(R.id.phone_rl, 8);
        sViewsWithIds.put(R.id.phone_img, 9);
        sViewsWithIds.put(R.id.password_rl, 10);
        sViewsWithIds.put(R.id.pwd_img, 11);
        sViewsWithIds.put(R.id.line_view, 12);
    }

    @NonNull
    public final NoDoubleClickTextView fastLoginTv;
    @NonNull
    public final NoDoubleClickTextView forgotPwdTv;
    @NonNull
    public final View lineView;
    @NonNull
    public final NoDoubleClickButton loginBtn;
    @NonNull
    public final TextView loginHintTv;
    @NonNull
    public final ImageView logoImg;
    @NonNull
    public final RelativeLayout passwordRl;
    @NonNull
    public final ClearEditText phoneEt;
    @NonNull
    public final ImageView phoneImg;
    @NonNull
    public final RelativeLayout phoneRl;
    @NonNull
    public final PasswordEditText passwordEt;
    @NonNull
    public final ImageView pwdImg;
    /**
     * Created lazily in executeBindings and kept for the binding's lifetime; each pass only
     * re-points them at the current presenter.
     */
    private ForgotPwdClickListener forgotPwdListener;
    private LoginClickListener loginListener;
    private FastLoginClickListener fastLoginListener;
    @NonNull
    private final ToolBar toolBar;
    /**
     * Set through setViewCtrl or setVariable and may be null; then the next pass clears the click
     * listeners, and the inverse listeners drop any edits.
     */
    @Nullable
    private LoginPresenter viewCtrl;
    /**
     * Runs when phoneEt's text changes, through the watcher installed in executeBindings. If the
     * presenter or its model is null, the new text is dropped. If the model then reports field 99,
     * onChangeAccountLoginVM marks 0x4, and the next pass pushes the model's phone back into the
     * view.
     */
    private android.databinding.InverseBindingListener phoneInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited phone text back into the login model
            java.lang.String phoneTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEt);
            LoginPresenter viewCtrl = AccountLoginActBinding.this.viewCtrl;

            boolean viewCtrlJavaLangObjectNull = false;
            LoginFormModel viewCtrlLoginModel = null;
            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlLoginModel = viewCtrl.getLoginModel();

                boolean viewCtrlLoginModelJavaLangObjectNull = false;
                viewCtrlLoginModelJavaLangObjectNull = (viewCtrlLoginModel) != (null);
                if (viewCtrlLoginModelJavaLangObjectNull) {

                    viewCtrlLoginModel.setPhone(phoneTextString);
                }
            }
        }
    };
    /**
     * Works like phoneInverseListener but for passwordEt, storing the text with setPwd. The same
     * null checks apply, so nothing is stored before a presenter with a model is set.
     */
    private android.databinding.InverseBindingListener passwordInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited password text back into the login model
            java.lang.String passwordEtTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEt);
            LoginPresenter viewCtrl = AccountLoginActBinding.this.viewCtrl;

            boolean viewCtrlJavaLangObjectNull = false;
            LoginFormModel viewCtrlLoginModel = null;
            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlLoginModel = viewCtrl.getLoginModel();

                boolean viewCtrlLoginModelJavaLangObjectNull = false;
                viewCtrlLoginModelJavaLangObjectNull = (viewCtrlLoginModel) != (null);
                if (viewCtrlLoginModelJavaLangObjectNull) {

                    viewCtrlLoginModel.setPwd(passwordEtTextString);
                }
            }
        }
    };

    public AccountLoginActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot: slot 0, which updateRegistration and
        // onFieldChange use for the login model.
        super(bindingComponent, root, 1);
        // Collects the 13 views of the layout into an array indexed by slot. The casts below rely
        // on each slot holding the widget type named here, so a layout change that moves a view
        // makes them throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
        this.fastLoginTv = (NoDoubleClickTextView) bindings[4];
        // The six views at slots 0 to 5 have their tags cleared after lookup; the views at slots 6
        // to 12 are left as they are.
        this.fastLoginTv.setTag(null);
        this.forgotPwdTv = (NoDoubleClickTextView) bindings[5];
        this.forgotPwdTv.setTag(null);
        this.lineView = (View) bindings[12];
        this.loginBtn = (NoDoubleClickButton) bindings[3];
        this.loginBtn.setTag(null);
        this.loginHintTv = (TextView) bindings[7];
        this.logoImg = (ImageView) bindings[6];
        // Kept only privately; nothing in this class binds to the toolbar beyond clearing its tag.
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.passwordRl = (RelativeLayout) bindings[10];
        this.phoneEt = (ClearEditText) bindings[1];
        this.phoneEt.setTag(null);
        this.phoneImg = (ImageView) bindings[9];
        this.phoneRl = (RelativeLayout) bindings[8];
        this.passwordEt = (PasswordEditText) bindings[2];
        this.passwordEt.setTag(null);
        this.pwdImg = (ImageView) bindings[11];
        setRootTag(root);
        // Sets only bit 0x20. Every mask in executeBindings contains it, so the first pass
        // installs the text watchers and fills every view that a presenter can supply.
        invalidateAll();
    }

    @NonNull
    public static AccountLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns its binding,
        // cast to this type.
        return (AccountLoginActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.account_login_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AccountLoginActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind, so a layout without the
        // expected tag fails there.
        return bind(inflater.inflate(R.layout.account_login_act, null, false), bindingComponent);
    }

    @NonNull
    public static AccountLoginActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AccountLoginActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, including none, throws
        // before the constructor casts any views.
        if (!"layout/account_login_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountLoginActBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because 0x20 alone reaches every block.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; executeBindings resets the flags to 0 at its start.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 157 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (157 == variableId) {
            setViewCtrl((LoginPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable LoginPresenter viewCtrl) {
        // Sets bit 0x2, which is part of the listener, enabled, phone and password masks, so a new
        // presenter refreshes everything except the text watchers.
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of property 157 before asking for a rebind; the bindings are then
        // refreshed by executeBindings rather than inline here.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public LoginPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the model registered in executeBindings; other slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeAccountLoginVM((LoginFormModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountLoginVM(LoginFormModel AccountLoginVM, int fieldId) {
        // Each recognised field id sets one flag bit and returns true. fieldId 0 sets 0x1, which
        // the phone, password and enabled masks all include, so all three values are re-read.
        // Unknown ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 99) {
            // phone
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 105) {
            // pwd
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 36) {
            // enabled
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a change arriving during this
        // pass sets fresh bits for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewCtrlOnRegisterClickAndroidViewViewAndroidViewViewOnClickListener = null;
        com.vincent.loan.ui.user.login.LoginPresenter viewCtrl = this.viewCtrl;
        boolean accountLoginVMEnabled = false;
        java.lang.String accountLoginVMPhone = null;
        android.view.View.OnClickListener viewCtrlOnLoginClickAndroidViewViewAndroidViewViewOnClickListener = null;
        java.lang.String accountLoginVMPassword = null;
        com.vincent.loan.ui.user.viewmodel.LoginFormModel accountLoginVM = null;
        android.view.View.OnClickListener viewCtrlOnForgotPasswordClickAndroidViewViewAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits; with none set there is nothing to read, and every later block
        // is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {
            boolean viewCtrlJavaLangObjectNull = false;

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            // 0x22 means the presenter changed or a full refresh was requested. With a null
            // presenter the three listener variables stay null, so the click listeners are removed
            // below.
            if ((dirtyFlags & 0x22L) != 0 && viewCtrlJavaLangObjectNull) {
                // click listeners are created once and reused
                if (forgotPwdListener == null) {
                    forgotPwdListener = new ForgotPwdClickListener();
                }
                // This holder calls onRegisterClick and is set on forgotPwdTv in the 0x22 block
                // below.
                viewCtrlOnRegisterClickAndroidViewViewAndroidViewViewOnClickListener = forgotPwdListener.withViewCtrl(viewCtrl);
                if (loginListener == null) {
                    loginListener = new LoginClickListener();
                }
                viewCtrlOnLoginClickAndroidViewViewAndroidViewViewOnClickListener = loginListener.withViewCtrl(viewCtrl);
                if (fastLoginListener == null) {
                    fastLoginListener = new FastLoginClickListener();
                }
                // This holder calls onForgotPasswordClick and is set on fastLoginTv.
                viewCtrlOnForgotPasswordClickAndroidViewViewAndroidViewViewOnClickListener = fastLoginListener.withViewCtrl(viewCtrl);
            }
            if (viewCtrlJavaLangObjectNull) {
                // With a null presenter the model stays null, and the three values below keep
                // their defaults of false, null and null.
                accountLoginVM = viewCtrl.getLoginModel();
            }
            // Runs on every pass that gets here, so slot 0 follows whichever model the presenter
            // currently returns; that model's property changes arrive through onFieldChange.
            updateRegistration(0, accountLoginVM);

            // Example: a change to field 36 sets 0x10, and 0x10 & 0x33 is nonzero, so enabled is
            // re-read. Phone (0x27) and password (0x2b) are left alone, since neither mask
            // contains 0x10.
            if ((dirtyFlags & 0x33L) != 0 && accountLoginVM != null) {
                accountLoginVMEnabled = accountLoginVM.isEnabled();
            }
            if ((dirtyFlags & 0x27L) != 0 && accountLoginVM != null) {
                accountLoginVMPhone = accountLoginVM.getPhone();
            }
            if ((dirtyFlags & 0x2bL) != 0 && accountLoginVM != null) {
                accountLoginVMPassword = accountLoginVM.getPwd();
            }
        }

        // Passing null here clears a view's click listener, which happens whenever no presenter is
        // set.
        if ((dirtyFlags & 0x22L) != 0) {
            this.fastLoginTv.setOnClickListener(viewCtrlOnForgotPasswordClickAndroidViewViewAndroidViewViewOnClickListener);
            this.forgotPwdTv.setOnClickListener(viewCtrlOnRegisterClickAndroidViewViewAndroidViewViewOnClickListener);
            this.loginBtn.setOnClickListener(viewCtrlOnLoginClickAndroidViewViewAndroidViewViewOnClickListener);
        }
        // A null model gives false, so the login button stays disabled until a model reports it
        // enabled.
        if ((dirtyFlags & 0x33L) != 0) {
            this.loginBtn.setEnabled(accountLoginVMEnabled);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEt, accountLoginVMPhone);
        }
        // Only a full refresh (0x20) installs the text watchers, each wired to its edit text's
        // inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneInverseListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordInverseListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEt, accountLoginVMPassword);
        }
    }

    // 0x1: login model, 0x2: viewCtrl, 0x4: phone, 0x8: pwd, 0x10: enabled, 0x20: text watchers
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks to the presenter's onLoginClick. withViewCtrl returns null for a null
     * presenter, so the binding never attaches an instance whose presenter is null.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener {
        private LoginPresenter viewCtrl;

        public LoginClickListener withViewCtrl(LoginPresenter value) {
            this.viewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.onLoginClick(arg0);
        }
    }

    /**
     * Attached to fastLoginTv; forwards clicks to the presenter's onForgotPasswordClick, with the
     * same null handling in withViewCtrl.
     */
    public static class FastLoginClickListener implements android.view.View.OnClickListener {
        private LoginPresenter viewCtrl;

        public FastLoginClickListener withViewCtrl(LoginPresenter value) {
            this.viewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.onForgotPasswordClick(arg0);
        }
    }

    /**
     * Attached to forgotPwdTv; forwards clicks to the presenter's onRegisterClick.
     */
    public static class ForgotPwdClickListener implements android.view.View.OnClickListener {
        private LoginPresenter viewCtrl;

        public ForgotPwdClickListener withViewCtrl(LoginPresenter value) {
            this.viewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.onRegisterClick(arg0);
        }
    }
}
