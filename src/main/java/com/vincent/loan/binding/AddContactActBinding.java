/*
 * Connects the add-contact screen's views to a ContactInfoPresenter and to the ContactViewModel
 * that its getVm() returns, in both directions. A model property change or a presenter swap sets a
 * bit in dirtyFlags under a lock. executeBindings later takes and clears those bits, then reads
 * and writes only the model values and views whose masks overlap them. Edits in the four text
 * fields flow back into the model's setters through InverseBindingListener instances. Clicks reach
 * the presenter through the three cached listener classes, or for the two relation texts through
 * _internalCallbackOnClick with source id 1 or 2. Until a presenter with a model is set, text is
 * set to null, the inputs are disabled and the save button is GONE.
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
import com.vincent.loan.ui.mine.model.ContactViewModel;
import com.vincent.loan.ui.mine.presenter.ContactInfoPresenter;
import com.vincent.loan.util.TypefaceUtil.InputFilterListener;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

/**
 * Implements the click callback interface so that the two relation listeners built in the
 * constructor route back into _internalCallbackOnClick with their source ids.
 */
public class AddContactActBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables passed to mapBindings are null, so the views are collected only through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Only the save button, the second relation text and the toolbar are public; the other bound
     * views are used only by this binding's own code.
     */
    @NonNull
    public final NoDoubleClickTextView saveButton;
    @NonNull
    public final TextView secondRelationText;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final TextView firstContactButton;
    @NonNull
    private final TextView firstRelationText;
    @NonNull
    private final TextView secondContactButton;
    /**
     * Built once in the constructor with source id 2 and never replaced, so it is attached only on
     * a full invalidate (bit 0x400).
     */
    @Nullable
    private final View.OnClickListener secondRelationClickListener;
    @NonNull
    private final EditText firstNameEdit;
    /**
     * Created lazily in executeBindings and then reused each time the presenter changes, rather
     * than built again.
     */
    private SecondClickListener secondClickListener;
    /**
     * Two-way binding for the first name field: on each text change it copies the field's current
     * text into the model.
     */
    private InverseBindingListener firstNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        TextViewBindingAdapter.getTextString
            String firstNameEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstNameEdit);
            // localize variables for thread safety
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl
            ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
            // viewCtrl.getVm()
            ContactViewModel viewCtrlVmObject = null;
            // viewCtrl.getVm() != null
            boolean viewCtrlVmObjectJavaLangObjectNull = false;


            // The presenter is read once into a local, so the null check and the call see the same
            // object; an edit made with no presenter, or with a presenter that has no model, is
            // dropped.
            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVmObject = viewCtrl.getVm();

                viewCtrlVmObjectJavaLangObjectNull = (viewCtrlVmObject) != (null);
                if (viewCtrlVmObjectJavaLangObjectNull) {

                    viewCtrlVmObject.setFirstName(firstNameEditandroidTextAttrChanged);
                }
            }
        }
    };
    @NonNull
    private final EditText firstPhoneEdit;
    private FirstClickListener firstClickListener;
    /**
     * Same pattern as firstNameChanged, writing the first phone field through setFirstPhone.
     */
    private InverseBindingListener firstPhoneChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        TextViewBindingAdapter.getTextString
            String firstPhoneEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstPhoneEdit);
            // localize variables for thread safety
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl
            ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
            // viewCtrl.getVm()
            ContactViewModel viewCtrlVmObject = null;
            // viewCtrl.getVm() != null
            boolean viewCtrlVmObjectJavaLangObjectNull = false;


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVmObject = viewCtrl.getVm();

                viewCtrlVmObjectJavaLangObjectNull = (viewCtrlVmObject) != (null);
                if (viewCtrlVmObjectJavaLangObjectNull) {

                    viewCtrlVmObject.setFirstPhone(firstPhoneEditandroidTextAttrChanged);
                }
            }
        }
    };
    @NonNull
    private final EditText secondNameEdit;
    private SaveClickListener saveClickListener;
    /**
     * Same pattern as firstNameChanged, writing the second name field through setSecondName.
     */
    private InverseBindingListener secondNameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        TextViewBindingAdapter.getTextString
            String secondNameEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(secondNameEdit);
            // localize variables for thread safety
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl
            ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
            // viewCtrl.getVm()
            ContactViewModel viewCtrlVmObject = null;
            // viewCtrl.getVm() != null
            boolean viewCtrlVmObjectJavaLangObjectNull = false;


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVmObject = viewCtrl.getVm();

                viewCtrlVmObjectJavaLangObjectNull = (viewCtrlVmObject) != (null);
                if (viewCtrlVmObjectJavaLangObjectNull) {

                    viewCtrlVmObject.setSecondName(secondNameEditandroidTextAttrChanged);
                }
            }
        }
    };
    @NonNull
    private final EditText secondPhoneEdit;
    /**
     * Same pattern as firstNameChanged, writing the second phone field through setSecondPhone.
     */
    private InverseBindingListener secondPhoneChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //        TextViewBindingAdapter.getTextString
            String secondPhoneEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(secondPhoneEdit);
            // localize variables for thread safety
            // viewCtrl != null
            boolean viewCtrlJavaLangObjectNull = false;
            // viewCtrl
            ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
            // viewCtrl.getVm()
            ContactViewModel viewCtrlVmObject = null;
            // viewCtrl.getVm() != null
            boolean viewCtrlVmObjectJavaLangObjectNull = false;


            viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
            if (viewCtrlJavaLangObjectNull) {


                viewCtrlVmObject = viewCtrl.getVm();

                viewCtrlVmObjectJavaLangObjectNull = (viewCtrlVmObject) != (null);
                if (viewCtrlVmObjectJavaLangObjectNull) {

                    viewCtrlVmObject.setSecondPhone(secondPhoneEditandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Source id 1 counterpart of secondRelationClickListener, attached to firstRelationText.
     */
    @Nullable
    private final View.OnClickListener firstRelationClickListener;
    /**
     * Written by setViewCtrl outside the lock; executeBindings, the text watchers and the click
     * callback each read it into a local first.
     */
    @Nullable
    private ContactInfoPresenter viewCtrl;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x400 before
     * the first bind.
     */
    private long dirtyFlags = -1;

    /**
     * Expects the root of the add_contact_act layout; bind checks the root's tag before calling
     * this.
     */
    public AddContactActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, local field 0, which updateRegistration and onFieldChange
        // use for the view model.
        super(bindingComponent, root, 1);
        // Collects the ten tagged views into an array indexed by binding position, from the
        // toolbar at index 0 to the save button at index 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds);
        this.firstContactButton = (TextView) bindings[4];
        // The binding tag is no longer needed once the view is captured, so it is cleared; every
        // bound view below gets the same treatment.
        this.firstContactButton.setTag(null);
        this.firstRelationText = (TextView) bindings[1];
        this.firstRelationText.setTag(null);
        this.firstNameEdit = (EditText) bindings[2];
        this.firstNameEdit.setTag(null);
        this.firstPhoneEdit = (EditText) bindings[3];
        this.firstPhoneEdit.setTag(null);
        this.saveButton = (NoDoubleClickTextView) bindings[9];
        this.saveButton.setTag(null);
        this.secondContactButton = (TextView) bindings[8];
        this.secondContactButton.setTag(null);
        this.secondNameEdit = (EditText) bindings[6];
        this.secondNameEdit.setTag(null);
        this.secondPhoneEdit = (EditText) bindings[7];
        this.secondPhoneEdit.setTag(null);
        this.secondRelationText = (TextView) bindings[5];
        this.secondRelationText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.secondRelationClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 come back as sourceId in _internalCallbackOnClick, which turns them
        // into the first and second relation click.
        this.firstRelationClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so every view gets its watchers, listeners and initial state
        // even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x400 is part of every mask in executeBindings, so this
            // bit alone forces every read and every view write. That includes the watchers and
            // relation listeners, which are installed only under this bit.
            dirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 157 is the only variable id this binding accepts, and it routes to setViewCtrl; for any
        // other id it returns false so the caller knows the value was not applied.
        if (157 == variableId) {
            setViewCtrl((ContactInfoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 causes the next pass to read the model again, rewrite every model-driven view and
     * rebuild the three click listeners. The observer on the new model is registered during that
     * pass by updateRegistration, not here.
     */
    public void setViewCtrl(@Nullable ContactInfoPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the presenter variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public ContactInfoPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observed view model, is ever registered, so any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                // A true result tells the base class that the change affects this binding, so it
                // schedules a rebind.
                return onChangeViewCtrlVm((ContactViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewCtrlVm(ContactViewModel viewCtrlVm, int fieldId) {
        // Each recognised property id sets exactly one bit, and the flag mapping at the end of the
        // class names the property behind each bit. Id 0 stands for every property and sets 0x1,
        // which every model-reading mask includes, so it refreshes all model-driven views.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unknown property id returns false and leaves dirtyFlags untouched, so no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock in one step. A change that arrives while this
        // pass runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewCtrlVmSecondName = null;
        java.lang.String viewCtrlVmSecondRelation = null;
        boolean viewCtrlVmEditable = false;
        // viewCtrl
        ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
        // viewCtrl.getVm()
        ContactViewModel viewCtrlVm = null;
        int viewCtrlVmEditableViewVISIBLEViewGONE = 0;
        boolean viewCtrlVmEnable = false;
        java.lang.String viewCtrlVmFirstRelation = null;
        android.view.View.OnClickListener viewCtrlJavaLangObjectSecondClickListenerAndroidViewViewOnClickListenerNull = null;
        java.lang.String viewCtrlVmFirstName = null;
        java.lang.String viewCtrlVmFirstPhone = null;
        java.lang.String viewCtrlVmSecondPhone = null;
        android.view.View.OnClickListener viewCtrlJavaLangObjectFirstClickListenerAndroidViewViewOnClickListenerNull = null;
        android.view.View.OnClickListener viewCtrlJavaLangObjectSaveClickListenerAndroidViewViewOnClickListenerNull = null;

        // 0x7ff covers bits 0 through 10, every change source, so the model is fetched whenever
        // any bit is set.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if (viewCtrl != null) {
                // read viewCtrl.getVm()
                viewCtrlVm = viewCtrl.getVm();
            }
            // Moves the observation to the current model: a new model is watched, the old one is
            // dropped, and a null model leaves nothing observed.
            updateRegistration(0, viewCtrlVm);

            // Each mask is the property's own bit plus 0x1, 0x2 and 0x400. For example 0x483 =
            // 0x400 | 0x80 | 0x2 | 0x1, so the second name is read after a full invalidate, a
            // secondName change, a new presenter or a whole-model change, and skipped for a
            // firstPhone change (0x20).
            if ((dirtyFlags & 0x483L) != 0 && viewCtrlVm != null) {
                viewCtrlVmSecondName = viewCtrlVm.getSecondName();
            }
            if ((dirtyFlags & 0x443L) != 0 && viewCtrlVm != null) {
                viewCtrlVmSecondRelation = viewCtrlVm.getSecondRelation();
            }
            // editable drives the enabled state of every input and the visibility of the save
            // button, so it is read under 0x407, its own bit 0x4 plus the shared bits.
            if ((dirtyFlags & 0x407L) != 0) {
                if (viewCtrlVm != null) {
                    viewCtrlVmEditable = viewCtrlVm.isEditable();
                }
                if ((dirtyFlags & 0x407L) != 0) {
                    if (viewCtrlVmEditable) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // the save button is only shown while the contacts can be edited
                viewCtrlVmEditableViewVISIBLEViewGONE = viewCtrlVmEditable ? View.VISIBLE : View.GONE;
            }
            // enable has its own bit 0x200 and only sets whether the save button is enabled, while
            // editable decides whether the button is shown at all.
            if ((dirtyFlags & 0x603L) != 0 && viewCtrlVm != null) {
                viewCtrlVmEnable = viewCtrlVm.isEnabled();
            }
            if ((dirtyFlags & 0x40bL) != 0 && viewCtrlVm != null) {
                viewCtrlVmFirstRelation = viewCtrlVm.getFirstRelation();
            }
            if ((dirtyFlags & 0x413L) != 0 && viewCtrlVm != null) {
                viewCtrlVmFirstName = viewCtrlVm.getFirstName();
            }
            if ((dirtyFlags & 0x423L) != 0 && viewCtrlVm != null) {
                viewCtrlVmFirstPhone = viewCtrlVm.getFirstPhone();
            }
            if ((dirtyFlags & 0x503L) != 0 && viewCtrlVm != null) {
                viewCtrlVmSecondPhone = viewCtrlVm.getSecondPhone();
            }
        }
        // The click listeners depend only on the presenter, so they are rebuilt only for bit 0x2
        // or a full invalidate; a change in the model alone leaves them in place.
        if ((dirtyFlags & 0x402L) != 0) {
            // read (viewCtrl) != (null) ? viewCtrl.new SecondClickListener().setViewCtrl(viewCtrl) : null

            viewCtrlJavaLangObjectSecondClickListenerAndroidViewViewOnClickListenerNull = (viewCtrl) == (null) ? null : ((secondClickListener == null) ? (secondClickListener = new SecondClickListener()) : secondClickListener).setViewCtrl(viewCtrl);
            // read (viewCtrl) != (null) ? viewCtrl.new FirstClickListener().setViewCtrl(viewCtrl) : null

            viewCtrlJavaLangObjectFirstClickListenerAndroidViewViewOnClickListenerNull = (viewCtrl) == (null) ? null : ((firstClickListener == null) ? (firstClickListener = new FirstClickListener()) : firstClickListener).setViewCtrl(viewCtrl);
            // read (viewCtrl) != (null) ? viewCtrl.new SaveClickListener().setViewCtrl(viewCtrl) : null

            viewCtrlJavaLangObjectSaveClickListenerAndroidViewViewOnClickListenerNull = (viewCtrl) == (null) ? null : ((saveClickListener == null) ? (saveClickListener = new SaveClickListener()) : saveClickListener).setViewCtrl(viewCtrl);
        }
        // With no model, viewCtrlVmEditable keeps its default of false, so every input is disabled
        // and the save button is GONE.
        if ((dirtyFlags & 0x407L) != 0) {
            this.firstRelationText.setEnabled(viewCtrlVmEditable);
            this.firstNameEdit.setEnabled(viewCtrlVmEditable);
            this.firstPhoneEdit.setEnabled(viewCtrlVmEditable);
            this.firstContactButton.setEnabled(viewCtrlVmEditable);
            this.secondNameEdit.setEnabled(viewCtrlVmEditable);
            this.secondPhoneEdit.setEnabled(viewCtrlVmEditable);
            this.secondContactButton.setEnabled(viewCtrlVmEditable);
            this.saveButton.setVisibility(viewCtrlVmEditableViewVISIBLEViewGONE);
            this.secondRelationText.setEnabled(viewCtrlVmEditable);
        }
        // A null presenter gives null listeners here, which removes any click handler set earlier
        // on these three views.
        if ((dirtyFlags & 0x402L) != 0) {

            this.firstContactButton.setOnClickListener(viewCtrlJavaLangObjectFirstClickListenerAndroidViewViewOnClickListenerNull);
            this.secondContactButton.setOnClickListener(viewCtrlJavaLangObjectSecondClickListenerAndroidViewViewOnClickListenerNull);
            this.saveButton.setOnClickListener(viewCtrlJavaLangObjectSaveClickListenerAndroidViewViewOnClickListenerNull);
        }
        // Watchers, input filters and relation listeners depend on no model value, so they are
        // attached only on a full invalidate.
        if ((dirtyFlags & 0x400L) != 0) {

            this.firstRelationText.setOnClickListener(this.firstRelationClickListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameChanged);
            // Both name fields get filter type 7 with no filter listener; neither phone field gets
            // a filter.
            BindingAdapters.bindFilterType(this.firstNameEdit, 7, (InputFilterListener) null);
            TextViewBindingAdapter.setTextWatcher(this.firstPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstPhoneChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondNameChanged);
            BindingAdapters.bindFilterType(this.secondNameEdit, 7, (InputFilterListener) null);
            TextViewBindingAdapter.setTextWatcher(this.secondPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondPhoneChanged);
            this.secondRelationText.setOnClickListener(this.secondRelationClickListener);
        }
        // Each text write uses the same mask that guarded its read, so a view is written only when
        // its value was fetched in this pass.
        if ((dirtyFlags & 0x40bL) != 0) {
            TextViewBindingAdapter.setText(this.firstRelationText, viewCtrlVmFirstRelation);
        }
        if ((dirtyFlags & 0x413L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameEdit, viewCtrlVmFirstName);
        }
        if ((dirtyFlags & 0x423L) != 0) {
            TextViewBindingAdapter.setText(this.firstPhoneEdit, viewCtrlVmFirstPhone);
        }
        if ((dirtyFlags & 0x483L) != 0) {
            TextViewBindingAdapter.setText(this.secondNameEdit, viewCtrlVmSecondName);
        }
        if ((dirtyFlags & 0x503L) != 0) {
            TextViewBindingAdapter.setText(this.secondPhoneEdit, viewCtrlVmSecondPhone);
        }
        // For the changes this mask covers, a null model writes false here, leaving the save
        // button disabled as well as hidden.
        if ((dirtyFlags & 0x603L) != 0) {
            this.saveButton.setEnabled(viewCtrlVmEnable);
        }
        if ((dirtyFlags & 0x443L) != 0) {
            TextViewBindingAdapter.setText(this.secondRelationText, viewCtrlVmSecondRelation);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The ids match the ones given to the two relation listeners in the constructor; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewCtrl
                ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
                // viewCtrl != null
                boolean viewCtrlJavaLangObjectNull = false;



                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                // A relation click that arrives before a presenter is set is ignored.
                if (viewCtrlJavaLangObjectNull) {


                    // The second argument tells the presenter which relation was clicked: 1 comes
                    // from firstRelationText and 2 from secondRelationText.
                    viewCtrl.relationClick(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewCtrl
                ContactInfoPresenter viewCtrl = AddContactActBinding.this.viewCtrl;
                // viewCtrl != null
                boolean viewCtrlJavaLangObjectNull = false;



                viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
                if (viewCtrlJavaLangObjectNull) {


                    viewCtrl.relationClick(callbackArg_0, 2);
                }
                break;
            }
        }
    }
    /**
     * Uses the default component. The overloads differ only in whether a parent is given and which
     * component is used.
     */
    @NonNull
    public static AddContactActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddContactActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates add_contact_act, optionally attaches it to root, and returns
        // the binding for it, cast to this class.
        return (AddContactActBinding)DataBindingUtil.inflate(inflater, R.layout.add_contact_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddContactActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddContactActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting root, so any layout params from a
        // parent are not applied.
        return bind(inflater.inflate(R.layout.add_contact_act, null, false), bindingComponent);
    }
    @NonNull
    public static AddContactActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddContactActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly layout/add_contact_act_0; a view with no tag
        // fails as well, since equals returns false for null.
        if (!"layout/add_contact_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddContactActBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewCtrl.getVm()
        flag 1 (0x2L): viewCtrl
        flag 2 (0x4L): viewCtrl.getVm().editable
        flag 3 (0x8L): viewCtrl.getVm().firstRelation
        flag 4 (0x10L): viewCtrl.getVm().firstName
        flag 5 (0x20L): viewCtrl.getVm().firstPhone
        flag 6 (0x40L): viewCtrl.getVm().secondRelation
        flag 7 (0x80L): viewCtrl.getVm().secondName
        flag 8 (0x100L): viewCtrl.getVm().secondPhone
        flag 9 (0x200L): viewCtrl.getVm().enable
        flag 10 (0x400L): null
        flag 11 (0x800L): viewCtrl.getVm().editable ? View.VISIBLE : View.GONE (false)
        flag 12 (0x1000L): viewCtrl.getVm().editable ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that receives the click; it is replaced each time executeBindings runs for
         * a presenter change.
         */
        private ContactInfoPresenter value;
        /**
         * Returns null for a null presenter so that the caller attaches no listener; otherwise
         * returns this same instance, which is reused across presenter changes.
         */
        public FirstClickListener setViewCtrl(ContactInfoPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's firstClick; attached to
            // firstContactButton.
            this.value.firstClick(arg0);
        }
    }
    /**
     * Same shape as FirstClickListener but forwards to secondClick; attached to
     * secondContactButton.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private ContactInfoPresenter value;
        public SecondClickListener setViewCtrl(ContactInfoPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.secondClick(arg0);
        }
    }
    /**
     * Same shape as FirstClickListener but forwards to saveClick; attached to saveButton, which
     * executeBindings shows only while editable and enables only while enable is true.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private ContactInfoPresenter value;
        public SaveClickListener setViewCtrl(ContactInfoPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveClick(arg0);
        }
    }
}
