/*
 * Binds the real-name form to a RealNamePresenter and its IdentityViewModel in both directions.
 * Model values flow out through executeBindings, which copies the editable, enabled, prompt, name
 * and id-card values into two EditTexts, a prompt TextView and View, and the commit button. User
 * typing flows back through the two InverseBindingListeners into the model's setters. Pending work
 * is tracked as bits in mDirtyFlags: setViewCtrl, invalidateAll and onFieldChange set bits, and
 * executeBindings takes and clears them, refreshing only the views whose mask shares a bit.
 * Instances come from the static inflate or bind methods, which all reach the constructor after
 * the root tag check.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.IdentityViewModel;
import com.vincent.loan.ui.mine.presenter.RealNamePresenter;
import com.vincent.loan.util.TypefaceUtil;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

public class RealNameActBinding extends ViewDataBinding {

    /**
     * No included layouts and no views looked up by id, so mapBindings finds every view here
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final TextView promptTv;
    @NonNull
    private final View promptView;
    @NonNull
    private final EditText nameEt;
    /**
     * Write-back for the name field: when nameEt's text changes, it reads the current text and
     * passes it to setName on the presenter's model. It does nothing if the presenter or the model
     * is null at that moment, and it is attached to nameEt only on a full-refresh pass (bit 0x80).
     */
    private InverseBindingListener nameetAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewCtrl.realNameModel.name
            //         is viewCtrl.getRealNameModel().setName(java.lang.String)
            String nametextString = TextViewBindingAdapter.getTextString(nameEt);
            RealNamePresenter viewCtrl = mViewCtrl;
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl.realNameModel
            IdentityViewModel viewCtrlRealNameModel = null;
            // viewCtrl.realNameModel != null
            boolean viewCtrlRealNameModelJavaLangObjectNull = false;

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlRealNameModel = viewCtrl.getRealNameModel();

                viewCtrlRealNameModelJavaLangObjectNull = (viewCtrlRealNameModel) != (null);
                if (viewCtrlRealNameModelJavaLangObjectNull) {

                    viewCtrlRealNameModel.setName(((java.lang.String) (nametextString)));
                }
            }
        }
    };
    @NonNull
    private final EditText idCardEt;
    /**
     * Same write-back as the name listener, but for idCardEt into setIdCard, with the same null
     * guards and the same one-time attachment under bit 0x80.
     */
    private InverseBindingListener idCardetAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewCtrl.realNameModel.idCard
            //         is viewCtrl.getRealNameModel().setIdCard(java.lang.String)
            String idCardetAndroidTextString = TextViewBindingAdapter.getTextString(idCardEt);
            RealNamePresenter viewCtrl = mViewCtrl;
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl.realNameModel
            IdentityViewModel viewCtrlRealNameModel = null;
            // viewCtrl.realNameModel != null
            boolean viewCtrlRealNameModelJavaLangObjectNull = false;

            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {

                viewCtrlRealNameModel = viewCtrl.getRealNameModel();

                viewCtrlRealNameModelJavaLangObjectNull = (viewCtrlRealNameModel) != (null);
                if (viewCtrlRealNameModelJavaLangObjectNull) {

                    viewCtrlRealNameModel.setIdCard(((java.lang.String) (idCardetAndroidTextString)));
                }
            }
        }
    };
    @NonNull
    public final NoDoubleClickTextView commitBtn;
    /**
     * Current presenter, read by executeBindings and by both write-back listeners, so replacing it
     * through setViewCtrl redirects both directions at once.
     */
    @Nullable
    private RealNamePresenter mViewCtrl;
    /**
     * Cached click forwarder reused across passes; it is created on the first pass that has a
     * non-null presenter.
     */
    private CommitClickListener mAndroidViewViewOnClickListener;
    /**
     * Pending-refresh bits: 0x1 model object changed, 0x2 presenter set, 0x4/0x8/0x10/0x20/0x40
     * one per recognised model field id, 0x80 full refresh. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public RealNameActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot; slot 0 holds the model through
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings returns the six tagged views by binding index, and each view's tag is
        // cleared once it has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.promptTv = (TextView) bindings[1];
        this.promptTv.setTag(null);
        this.promptView = (View) bindings[2];
        this.promptView.setTag(null);
        this.nameEt = (EditText) bindings[3];
        this.nameEt.setTag(null);
        this.idCardEt = (EditText) bindings[4];
        this.idCardEt.setTag(null);
        this.commitBtn = (NoDoubleClickTextView) bindings[5];
        this.commitBtn.setTag(null);
        setRootTag(root);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x80 is in every mask in executeBindings, so this single
            // bit refreshes every view and also reinstalls the text watchers and the input filter.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted, and it is the same id that setViewCtrl announces through
        // notifyPropertyChanged; any other id leaves the binding unchanged and returns false.
        if (157 == variableId) {
            setViewCtrl((RealNamePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable RealNamePresenter viewCtrl) {
        this.mViewCtrl = viewCtrl;
        synchronized (this) {
            // Bit 0x2 is in every mask except the watcher-install one, so a new presenter
            // refreshes all model-driven views and the click listener but does not reattach the
            // text watchers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public RealNamePresenter getViewCtrl() {
        return mViewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot and holds the IdentityViewModel registered in
        // executeBindings; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewCtrlVmChanged((IdentityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewCtrlVmChanged(IdentityViewModel ViewCtrlVm, int fieldId) {
        // Each recognised field id maps to its own bit, and each bit reaches exactly one group of
        // views: 0x4 the prompt pair, 0x8 the editable group, 0x10 the name text, 0x20 the id-card
        // text and 0x40 the button's enabled state. Field id 0 sets 0x1, which lies in all five of
        // those masks. Unknown ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewCtrl.realNameModel.editable
        boolean viewCtrlVmEditable = false;
        RealNamePresenter viewCtrl = mViewCtrl;
        // viewCtrl.realNameModel
        IdentityViewModel viewCtrlVm = null;
        // viewCtrl.realNameModel.name
        java.lang.String viewCtrlVmName = null;
        // viewCtrl.realNameModel.idCard
        java.lang.String viewCtrlVmIdCard = null;
        // viewCtrl.realNameModel.enabled
        boolean viewCtrlVmEnabled = false;
        // viewCtrl.realNameModel.showPrompt
        boolean viewCtrlVmShowPrompt = false;
        // !viewCtrl.realNameModel.showPrompt
        boolean viewCtrlVmShowPromptNot = false;
        android.view.View.OnClickListener viewCtrlCommitClick = null;

        // 0xff is the union of all bits, so the model is fetched and re-registered whenever
        // anything is pending.
        if ((dirtyFlags & 0xffL) != 0) {
            if (viewCtrl != null) {
                viewCtrlVm = viewCtrl.getRealNameModel();
            }
            // Points observer slot 0 at the current model so that its later property changes
            // arrive in onFieldChange; when the presenter or its model is null, null is passed
            // here.
            updateRegistration(0, viewCtrlVm);

            if ((dirtyFlags & 0x8bL) != 0 && viewCtrlVm != null) {
                viewCtrlVmEditable = viewCtrlVm.isEditable();
            }
            // Worked example: if only field id 85 changed, dirtyFlags is 0x10, and 0x10 & 0x93 is
            // nonzero, so the name is read and written; every other mask ANDs to zero, and those
            // views keep their values.
            if ((dirtyFlags & 0x93L) != 0 && viewCtrlVm != null) {
                viewCtrlVmName = viewCtrlVm.getName();
            }
            if ((dirtyFlags & 0xa3L) != 0 && viewCtrlVm != null) {
                viewCtrlVmIdCard = viewCtrlVm.getIdCard();
            }
            if ((dirtyFlags & 0xc3L) != 0 && viewCtrlVm != null) {
                viewCtrlVmEnabled = viewCtrlVm.isEnabled();
            }
            // This value is computed even when the model is null: showPrompt stays false, so its
            // negation, true, is still pushed to promptView.
            if ((dirtyFlags & 0x87L) != 0) {
                if (viewCtrlVm != null) {
                    viewCtrlVmShowPrompt = viewCtrlVm.isShowPrompt();
                }
                viewCtrlVmShowPromptNot = !viewCtrlVmShowPrompt;
            }
            // This needs the presenter itself rather than the model, so it reacts only to 0x2 and
            // 0x80. With a null presenter the listener stays null, and the button's click handler
            // is cleared below.
            if ((dirtyFlags & 0x82L) != 0 && viewCtrl != null) {
                // reuse a single click listener instance
                CommitClickListener commitClickListener;
                if (mAndroidViewViewOnClickListener == null) {
                    commitClickListener = new CommitClickListener();
                    mAndroidViewViewOnClickListener = commitClickListener;
                } else {
                    commitClickListener = mAndroidViewViewOnClickListener;
                }
                viewCtrlCommitClick = commitClickListener.setValue(viewCtrl);
            }
        }
        if ((dirtyFlags & 0x87L) != 0) {
            // promptTv receives showPrompt and promptView its negation, so bindVisibility always
            // gets opposite values for the two.
            BindingAdapters.bindVisibility((View) this.promptTv, viewCtrlVmShowPrompt);
            BindingAdapters.bindVisibility(this.promptView, viewCtrlVmShowPromptNot);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            // The editable flag drives three things together: the enabled state of both inputs and
            // the value handed to bindVisibility for the commit button.
            this.nameEt.setEnabled(viewCtrlVmEditable);
            this.idCardEt.setEnabled(viewCtrlVmEditable);
            BindingAdapters.bindVisibility((View) this.commitBtn, viewCtrlVmEditable);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            TextViewBindingAdapter.setText(this.nameEt, viewCtrlVmName);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Watchers and the name filter are installed only on a full refresh, which the
            // constructor triggers, so they are attached once per binding rather than on every
            // model change; each watcher forwards only to its inverse listener above.
            TextViewBindingAdapter.setTextWatcher(this.nameEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameetAndroidTextAttrChanged);
            BindingAdapters.bindFilterType(this.nameEt, 7, (TypefaceUtil.InputFilterListener) null);
            TextViewBindingAdapter.setTextWatcher(this.idCardEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, idCardetAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            TextViewBindingAdapter.setText(this.idCardEt, viewCtrlVmIdCard);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // The enabled state comes from isEnabled, separate from the editable flag that feeds
            // the button's visibility, so the button can be shown yet disabled.
            this.commitBtn.setEnabled(viewCtrlVmEnabled);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.commitBtn.setOnClickListener(viewCtrlCommitClick);
        }
    }

    /**
     * Bridges View.OnClickListener to the presenter's submitRealName; setValue returns null for a
     * null presenter, so no listener is installed in that case.
     */
    public static class CommitClickListener implements android.view.View.OnClickListener{
        private RealNamePresenter value;
        public CommitClickListener setValue(RealNamePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this instance is only handed to the button when
            // setValue received a non-null presenter.
            this.value.submitRealName(arg0);
        }
    }

    @NonNull
    public static RealNameActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component overloads delegate to their explicit-component versions; with a
        // parent, inflation goes through DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNameActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RealNameActBinding) DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.real_name_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RealNameActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNameActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and passed to bind, so it still goes
        // through the root tag check.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.real_name_act, null, false), bindingComponent);
    }
    @NonNull
    public static RealNameActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RealNameActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag at all,
        // throws.
        if (!"layout/real_name_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RealNameActBinding(bindingComponent, view);
    }
}
