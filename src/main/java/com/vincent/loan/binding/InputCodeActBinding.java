/*
 * Drives the verification-code input screen from a FastLoginPresenter and the CodeViewModel
 * returned by its getFastLoginModel. setViewCtrl stores the presenter and marks bit 0x2. The model
 * is watched through observable slot 0, and onFieldChange turns its property notifications into
 * dirty bits. executeBindings then reads the phone hint, the countdown text, the resend state and
 * the click handler, each only when its own bits are set, and shows either the countdown text or
 * the get-code button. Clicks on the button go through one reusable GetCodeClickListener that
 * forwards to the presenter's onSendCodeClick.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.user.login.FastLoginPresenter;
import com.vincent.loan.ui.user.viewmodel.CodeViewModel;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.VerificationCodeView;
import com.vincent.loan.widget.appbar.ToolBar;

public class InputCodeActBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The code entry view has no bound value, so it is reached by id at slot 4.
        sViewsWithIds.put(R.id.verification_code_view, 4);
    }

    @NonNull
    private final TextView phoneHintView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final NoDoubleClickButton getCodeButton;
    @NonNull
    public final ToolBar toolbar;
    @NonNull
    public final VerificationCodeView verificationCodeView;
    private FastLoginPresenter viewCtrl;
    /**
     * Created on first need in executeBindings and then reused; each rebind re-points it at the
     * current presenter.
     */
    private GetCodeClickListener getCodeListener;
    /**
     * Bits: 0x1 model replaced, 0x2 presenter changed, 0x4 phone hint, 0x8 countdown hint, 0x10
     * resend state, 0x20 refresh all. Starting at -1 marks everything until the constructor's
     * invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1;

    public InputCodeActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which is used as slot 0 for the
        // CodeViewModel.
        super(bindingComponent, root, 1);
        // Five slots: 0 toolbar, 1 phone hint, 2 countdown text, 3 get-code button, 4 code entry
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.phoneHintView = (TextView) bindings[1];
        this.phoneHintView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.getCodeButton = (NoDoubleClickButton) bindings[3];
        this.getCodeButton.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        this.verificationCodeView = (VerificationCodeView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 157 is the only variable id accepted; a value for it that is not a FastLoginPresenter
        // fails the cast, and any other id returns false.
        if (157 == variableId) {
            setViewCtrl((FastLoginPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable FastLoginPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public FastLoginPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the model, so only its notifications are handled; notifications for
                // any other slot return false.
                return onChangeViewModel((CodeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CodeViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, which is in all three model masks, so every model-driven view is
        // refreshed. The ids 100, 144 and 20 each set one bit that refreshes only the phone hint,
        // the countdown text or the resend state. Any other field id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets a notification that arrives mid-pass set
            // bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        CodeViewModel viewModelFastloginmodel = null;
        boolean viewModelResendEnabled = false;
        FastLoginPresenter viewCtrl = this.viewCtrl;
        Spannable viewModelPhoneHint = null;
        String viewModelCountdownHint = null;
        int timeViewVisibility = 0;
        int getCodeButtonVisibility = 0;
        View.OnClickListener viewCtrlOnSendCodeClickAndroidViewView = null;

        // 0x3f covers all six input bits, so any pending change re-reads the presenter's model.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (viewCtrl != null) {
                // read viewCtrl.fastLoginModel
                viewModelFastloginmodel = viewCtrl.getFastLoginModel();
            }
            // Registers the current model in slot 0 so that its later property changes reach
            // onFieldChange; when there is no presenter, null is passed.
            updateRegistration(0, viewModelFastloginmodel);

            // Example: a notification for fieldId 100 leaves the flags at 0x4. 0x4 & 0x27 is
            // non-zero, but 0x4 masked by 0x2b, 0x33 or 0x22 is zero, so only the phone hint is
            // re-read and written.
            if ((dirtyFlags & 0x27L) != 0) {

                if (viewModelFastloginmodel != null) {
                    // read viewCtrl.fastLoginModel.phoneHint
                    viewModelPhoneHint = viewModelFastloginmodel.getPhoneHint();
                }
            }
            if ((dirtyFlags & 0x2bL) != 0) {

                if (viewModelFastloginmodel != null) {
                    // read viewCtrl.fastLoginModel.countdownHint
                    viewModelCountdownHint = viewModelFastloginmodel.getCountdownHint();
                }
            }
            // Mask 0x33 joins the resend bit 0x10 with model, presenter and full-refresh bits, so
            // both visibilities follow the resend state.
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModelFastloginmodel != null) {
                    // read viewCtrl.fastLoginModel.resendEnabled
                    viewModelResendEnabled = viewModelFastloginmodel.isResendEnabled();
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModelResendEnabled) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewCtrl.fastLoginModel.resendEnabled ? View.GONE : View.VISIBLE
                timeViewVisibility = ((viewModelResendEnabled) ? (View.GONE) : (View.VISIBLE));
                // read viewCtrl.fastLoginModel.resendEnabled ? View.VISIBLE : View.GONE
                getCodeButtonVisibility = ((viewModelResendEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // The listener depends only on the presenter, so its mask 0x22 leaves out every model
            // bit.
            if ((dirtyFlags & 0x22L) != 0) {


                // read (viewCtrl) != null ? viewCtrl::onSendCodeClick : null
                viewCtrlOnSendCodeClickAndroidViewView = (viewCtrl) == null ? null : ((getCodeListener == null) ? (getCodeListener = new GetCodeClickListener()) : getCodeListener).setCtrl(viewCtrl);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x27L) != 0) {

            // A null model leaves the hint null, and that null is written to the view.
            TextViewBindingAdapter.setText(this.phoneHintView, viewModelPhoneHint);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.timeView, viewModelCountdownHint);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.timeView.setVisibility(timeViewVisibility);
            this.getCodeButton.setVisibility(getCodeButtonVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Runs only when the presenter changed or on a full refresh, so model updates never
            // replace the button's listener.
            this.getCodeButton.setOnClickListener(viewCtrlOnSendCodeClickAndroidViewView);
        }
    }

    @NonNull
    public static InputCodeActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputCodeActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (InputCodeActBinding) DataBindingUtil.inflate(inflater, R.layout.input_code_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InputCodeActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputCodeActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.input_code_act, null, false), bindingComponent);
    }

    @NonNull
    public static InputCodeActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputCodeActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of input_code_act carries this tag; any other view throws with the tag it
        // found.
        if (!"layout/input_code_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputCodeActBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to whichever presenter setCtrl last received, so executeBindings can keep
     * one listener instance across rebinds.
     */
    public static class GetCodeClickListener implements View.OnClickListener {
        private FastLoginPresenter ctrl;

        public GetCodeClickListener setCtrl(FastLoginPresenter value) {
            this.ctrl = value;
            // Returning null for a null presenter lets the caller clear the button's listener in
            // the same expression.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view0) {
            // Calls the stored presenter; executeBindings attaches this listener only after
            // setCtrl has been given a non-null presenter.
            this.ctrl.onSendCodeClick(view0);
        }
    }
}
