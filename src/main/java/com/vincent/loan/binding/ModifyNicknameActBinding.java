/*
 * Connects the modify-nickname layout to a NicknamePresenter and the NicknameViewModel it returns,
 * in both directions. Text typed into the nickname field goes through nicknameCallback into
 * setNickname. Model property changes set bits in dirtyFlags, and executeBindings reads and clears
 * them to refresh the field text, the save button's enabled state and its click listener. The
 * model is re-fetched from the presenter on each pass and observed through slot 0, so a presenter
 * must be set and a rebind run before data appears.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.NicknameViewModel;
import com.vincent.loan.ui.mine.presenter.NicknamePresenter;

public class ModifyNicknameActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every view in this layout is found by tag, none by id.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final com.vincent.loan.widget.appbar.ToolBar toolBar;
    @NonNull
    private final com.vincent.loan.widget.edittext.ClearEditText nicknameEdit;
    @NonNull
    private final com.vincent.loan.widget.NoDoubleClickButton saveButton;
    // variables
    @Nullable
    private NicknamePresenter viewCtrl;
    /**
     * Created on first need in executeBindings and reused afterwards, with only its presenter
     * replaced.
     */
    private ModifyNicknameSaveClickListener saveClickListener;
    private android.databinding.InverseBindingListener nicknameCallback;
    /**
     * Bits: 0x1 model replaced or all its properties changed, 0x2 presenter set, 0x4 nickname, 0x8
     * enabled, 0x10 full invalidation. The constructor's invalidateAll replaces the starting
     * all-ones value with 0x10.
     */
    private long dirtyFlags = -1L;
    public ModifyNicknameActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.nicknameCallback = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the field text to the model only when both presenter and model are
                // non-null; otherwise the text is dropped.
                String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit);
                // localize variables for thread safety
                NicknamePresenter viewCtrl = ModifyNicknameActBinding.this.viewCtrl;
                // viewCtrl != null
                boolean viewCtrlJavaLangObjectNull = false;
                // viewCtrlVm != null
                boolean viewCtrlVmJavaLangObjectNull = false;
                // viewCtrlVm
                NicknameViewModel viewCtrlVm = null;
                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrlVm = viewCtrl.getModel();

                    viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
                    if (viewCtrlVmJavaLangObjectNull) {
                        viewCtrlVm.setNickname(callbackArg_0);
                    }
                }
            }
        };
        // Builds a 3-slot array holding the toolbar, the nickname field and the save button, all
        // found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.toolBar = (com.vincent.loan.widget.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.nicknameEdit = (com.vincent.loan.widget.edittext.ClearEditText) bindings[1];
        this.nicknameEdit.setTag(null);
        this.saveButton = (com.vincent.loan.widget.NoDoubleClickButton) bindings[2];
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so this alone refreshes all views and
            // attaches the watcher.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 157 is accepted; any other id returns false.
        if (157 == variableId) {
            setViewCtrl((NicknamePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable NicknamePresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized(this) {
            // Bit 0x2 is in every mask, so the next pass re-reads everything and re-points the
            // click listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public NicknamePresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewCtrlVmChanged((NicknameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlVmChanged(NicknameViewModel viewCtrlVm, int fieldId) {
        // Turns the model's changed property id into a dirty bit and returns true to request a
        // rebind; an unknown id returns false. For example, 89 sets 0x4, which matches the 0x17
        // mask but not 0x1b or 0x12, so only the nickname text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during this pass sets
            // new bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        // viewCtrl
        NicknamePresenter viewCtrl = this.viewCtrl;
        // viewCtrl != null
        boolean viewCtrlJavaLangObjectNull = false;
        // viewCtrlVm != null
        boolean viewCtrlVmJavaLangObjectNull = false;
        // viewCtrlVm.getNickname()
        java.lang.String viewCtrlVmNickname = null;
        // viewCtrlVm
        NicknameViewModel viewCtrlVm = null;
        // viewCtrlVm.isEnabled()
        boolean viewCtrlVmIsEnabled = false;
        android.view.View.OnClickListener viewCtrlSubmitNicknameAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVm = viewCtrl.getModel();
                viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
            }
            // Registers the freshly fetched model, or null, in slot 0 so that it is the one
            // observed.
            updateRegistration(0, viewCtrlVm);

            // Each mask is the property's own bit plus 0x1, 0x2 and 0x10. Without a model, enabled
            // stays false and the nickname stays null.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.enabled
                        viewCtrlVmIsEnabled = viewCtrlVm.isEnabled();
                    }
            }
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewCtrlVmJavaLangObjectNull) {
                        // read viewCtrl.vm.nickname
                        viewCtrlVmNickname = viewCtrlVm.getNickname();
                    }
            }
            if ((dirtyFlags & 0x12L) != 0) {

                    if (viewCtrlJavaLangObjectNull) {


                        // With no presenter the local stays null, so the button's listener is
                        // cleared below.
                        viewCtrlSubmitNicknameAndroidViewViewOnClickListener = (((saveClickListener == null) ? (saveClickListener = new ModifyNicknameSaveClickListener()) : saveClickListener).setViewCtrl(viewCtrl));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, viewCtrlVmNickname);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Runs only on full invalidation: it attaches the inverse watcher and applies
                // filter type 7 through BindingAdapters, with no filter listener.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, nicknameCallback);BindingAdapters.bindFilterType(this.nicknameEdit, 7, (com.vincent.loan.util.TypefaceUtil.InputFilterListener) null);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // With no presenter or model, the save button is disabled.
            this.saveButton.setEnabled(viewCtrlVmIsEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.saveButton.setOnClickListener(viewCtrlSubmitNicknameAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ModifyNicknameSaveClickListener  implements android.view.View.OnClickListener{
        private NicknamePresenter viewCtrl;

        public ModifyNicknameSaveClickListener setViewCtrl(NicknamePresenter viewCtrl) {

            this.viewCtrl = viewCtrl;
            // Returning null for a null presenter lets executeBindings clear the listener through
            // this same call.
            return (viewCtrl == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Passes the clicked view to submitNickname.
            this.viewCtrl.submitNickname(arg0);
        }
    }
    @NonNull
    public static ModifyNicknameActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyNicknameActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ModifyNicknameActBinding)android.databinding.DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.modify_nickname_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ModifyNicknameActBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyNicknameActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is detached, and then binds it.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.modify_nickname_act, null, false), bindingComponent);
    }
    @NonNull
    public static ModifyNicknameActBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModifyNicknameActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout's root tag.
        if (!"layout/modify_nickname_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ModifyNicknameActBinding(bindingComponent, view);
    }
}
