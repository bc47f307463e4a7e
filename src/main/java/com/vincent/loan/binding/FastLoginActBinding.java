/*
 * Binds the fast-login screen to a RegisterPresenter. The presenter supplies a ProtocolViewModel
 * whose phone value, enabled flag and protocol text fill the phone edit, the get-code button and
 * the protocol label, and the presenter's click handlers are wrapped in two reusable listener
 * classes. setViewCtrl and model change notifications each OR in a dirty bit and request a rebind.
 * executeBindings snapshots the mask, re-registers the model observer, reads only the getters
 * whose bits are set and writes only the affected views. Text typed into the phone field flows
 * back through an inverse listener to the model's setPhone, which makes the phone binding two-way.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.user.login.RegisterPresenter;
import com.vincent.loan.ui.user.viewmodel.ProtocolViewModel;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;
import com.vincent.loan.widget.edittext.ClearEditText;

public class FastLoginActBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions are mapped to slots 5 to 9 here so
        // mapBindings can fill them. Slots 0 to 4 are the bound views, which mapBindings finds by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_img, 5);
        sViewsWithIds.put(R.id.login_hint_tv, 6);
        sViewsWithIds.put(R.id.phone_rl, 7);
        sViewsWithIds.put(R.id.phone_img, 8);
        sViewsWithIds.put(R.id.login_register_hint_tv, 9);
    }
    @NonNull
    public final NoDoubleClickTextView accountLoginTv;
    @NonNull
    public final TextView loginHintTv;
    @NonNull
    public final TextView loginRegisterHintTv;
    @NonNull
    public final ImageView logoImg;
    @NonNull
    private final ToolBar toolbar;
    @NonNull
    public final RelativeLayout phoneRl;
    @NonNull
    public final TextView protocolTv;

    /**
     * These listener instances are created once and then re-pointed at the current presenter on
     * each rebind that touches the click handlers.
     */
    private AccountLoginClickListener accountLoginListener;
    private GetCodeClickListener getCodeListener;
    private RegisterPresenter viewCtrl;
    /**
     * Dirty bits: 0x1 whole model, 0x2 presenter, 0x4 phone, 0x8 enabled flag, 0x10 protocol text,
     * 0x20 full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ClearEditText phoneEdit;
    @NonNull
    private final NoDoubleClickButton getCodeBtn;
    @NonNull
    public final ImageView phoneImg;


    public FastLoginActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field slot, which executeBindings fills with the
        // view model through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.accountLoginTv = (NoDoubleClickTextView) bindings[3];
        this.accountLoginTv.setTag(null);
        this.loginHintTv = (TextView) bindings[6];
        this.loginRegisterHintTv = (TextView) bindings[9];
        this.logoImg = (ImageView) bindings[5];
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        this.phoneEdit = (ClearEditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.getCodeBtn = (NoDoubleClickButton) bindings[2];
        this.getCodeBtn.setTag(null);
        this.phoneImg = (ImageView) bindings[8];
        this.phoneRl = (RelativeLayout) bindings[7];
        this.protocolTv = (TextView) bindings[4];
        this.protocolTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask used by executeBindings (0x3f, 0x2b, 0x27, 0x33, 0x22),
            // so a full invalidation refreshes every view. It is also the only bit that attaches
            // the phone text watcher and the movement-method binding.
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
        // Only variable id 157 is accepted and routed to setViewCtrl; any other id returns false.
        if (157 == variableId) {
            setViewCtrl((RegisterPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable RegisterPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // A new presenter can bring a different model, so 0x2 is part of every mask: the
            // model, all three values and both click listeners are fetched again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public RegisterPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in executeBindings. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFastLoginVM((ProtocolViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFastLoginVM(ProtocolViewModel FastLoginVM, int fieldId) {
        // Field id 0 marks a change to the whole object. Its bit 0x1 is in masks 0x2b, 0x27 and
        // 0x33, so the enabled flag, phone and protocol text are all refreshed, but the click
        // listeners are not, because 0x22 lacks 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // phone
        else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // enabled state of the get-code button
        else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // protocol text
        else if (fieldId == 104) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false, so no rebind happens.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fastLoginVMgetEnable = false;
        java.lang.String fastLoginVMgetPhone = null;
        com.vincent.loan.ui.user.login.RegisterPresenter viewCtrl = this.viewCtrl;
        com.vincent.loan.ui.user.viewmodel.ProtocolViewModel fastLoginVM = null;
        Spannable fastLoginVMgetProtocol = null;
        android.view.View.OnClickListener viewCtrlAccountLoginClick = null;
        android.view.View.OnClickListener viewCtrlGetCodeClick = null;

        // 0x3f covers every bit, so every pass fetches the model from the presenter again. A null
        // presenter gives a null model, and every value then keeps its default.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewCtrl != null) {
                    fastLoginVM = viewCtrl.getRegisterModel();
                }
                // Swaps the observer onto the current model, or removes it when the model is null,
                // so that notifications from a replaced model stop marking this binding dirty.
                updateRegistration(0, fastLoginVM);


            // Each getter is read only when one of its own bits is set. For example, a phone-only
            // change sets 0x4, which passes only 0x27, so only getPhone is read and only phoneEdit
            // is written.
            if ((dirtyFlags & 0x2bL) != 0 && fastLoginVM != null) {
                fastLoginVMgetEnable = fastLoginVM.isEnabled();
            }
            if ((dirtyFlags & 0x27L) != 0 && fastLoginVM != null) {
                fastLoginVMgetPhone = fastLoginVM.getPhone();
            }
            if ((dirtyFlags & 0x33L) != 0 && fastLoginVM != null) {
                fastLoginVMgetProtocol = fastLoginVM.getProtocol();
            }
            // Null-presenter case: these stay null because the block is skipped, and both views
            // then receive a null click listener.
            if ((dirtyFlags & 0x22L) != 0 && viewCtrl != null) {
                if(accountLoginListener == null) accountLoginListener = new AccountLoginClickListener();
                    viewCtrlAccountLoginClick = accountLoginListener.setViewCtrl(viewCtrl);
                if(getCodeListener == null) getCodeListener = new GetCodeClickListener();
                    viewCtrlGetCodeClick = getCodeListener.setViewCtrl(viewCtrl);
            }
        }
        // Click listeners are reassigned only when the presenter changes or on a full
        // invalidation.
        if((dirtyFlags & 0x22L) != 0) {

            this.accountLoginTv.setOnClickListener(viewCtrlAccountLoginClick);
            this.getCodeBtn.setOnClickListener(viewCtrlGetCodeClick);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdit, fastLoginVMgetPhone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // In the first pass this runs after the phone text has already been set above, so the
            // initial text does not go through the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEdittextAttrChanged);
            BindingAdapters.bindMovementMethod(this.protocolTv, true);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            this.getCodeBtn.setEnabled(fastLoginVMgetEnable);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The protocol label receives a Spannable and is refreshed only on the bits in 0x33.
            TextViewBindingAdapter.setText(this.protocolTv, fastLoginVMgetProtocol);
        }
    }

    @NonNull
    public static FastLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FastLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FastLoginActBinding)DataBindingUtil.inflate(inflater, R.layout.fast_login_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FastLoginActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FastLoginActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fast_login_act, null, false), bindingComponent);
    }
    @NonNull
    public static FastLoginActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FastLoginActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/fast_login_act_0". Any other view, including
        // one with no tag, throws a RuntimeException.
        if (!"layout/fast_login_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FastLoginActBinding(bindingComponent, view);
    }



    /**
     * Reads the current text of the phone field and passes it to setPhone on the model returned by
     * the presenter's getRegisterModel. If either the presenter or the model is null, the update
     * is skipped.
     */
    private InverseBindingListener phoneEdittextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed phone number back into the view model
            java.lang.String phoneEditandroidTextGetInput1 = TextViewBindingAdapter.getTextString(FastLoginActBinding.this.phoneEdit);
            boolean viewCtrlNull1 = false;
            com.vincent.loan.ui.user.login.RegisterPresenter viewCtrl1 = FastLoginActBinding.this.viewCtrl;
            viewCtrlNull1 = (viewCtrl1) != (null);
            com.vincent.loan.ui.user.viewmodel.ProtocolViewModel fastLoginVM1 = null;
            boolean registerModelNull1 = false;

            if (viewCtrlNull1) {

                fastLoginVM1 = viewCtrl1.getRegisterModel();
                registerModelNull1 = (fastLoginVM1) != (null);


                if (registerModelNull1) {
                    fastLoginVM1.setPhone(phoneEditandroidTextGetInput1);
                }
            }
        }
    };
    /**
     * setViewCtrl returns null for a null presenter, so the button is given no listener. Otherwise
     * onClick forwards the clicked view to the presenter's onSendCodeClick.
     */
    public static class GetCodeClickListener implements android.view.View.OnClickListener{
        private RegisterPresenter value;
        public GetCodeClickListener setViewCtrl(RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendCodeClick(arg0); 
        }
    }
    /**
     * Works the same way as GetCodeClickListener, but forwards clicks to onAccountLoginClick.
     */
    public static class AccountLoginClickListener implements android.view.View.OnClickListener{
        private RegisterPresenter value;
        public AccountLoginClickListener setViewCtrl(RegisterPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAccountLoginClick(arg0); 
        }
    }
}
