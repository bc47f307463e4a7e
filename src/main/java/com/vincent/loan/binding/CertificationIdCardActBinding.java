/*
 * Connects an identity certification form layout to an AuthInfoPresenter and the
 * IdentityFormViewModel it exposes, keeping seven views in step with that model. Setting the
 * presenter or a change to a model property sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits and refreshes only the views whose masks
 * they match. Text typed into the detail address field flows back into the model through an
 * inverse listener, and clicks reach the presenter through five small listener classes that are
 * reused across rebinds.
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

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.IdentityFormViewModel;
import com.vincent.loan.ui.mine.presenter.AuthInfoPresenter;
import com.vincent.loan.util.TypefaceUtil;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

public class CertificationIdCardActBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Presenter supplied through setViewCtrl. Null is allowed: the next pass then reads no model and
   * clears every click listener.
   */
  @Nullable
  private AuthInfoPresenter mViewCtrl;
  @NonNull
  private final NoDoubleClickTextView uploadIdCardView;
  @NonNull
  private final NoDoubleClickTextView workTypeView;
  @NonNull
  private final NoDoubleClickTextView educationalView;
  @NonNull
  private final NoDoubleClickTextView addressView;
  @NonNull
  private final EditText detailAddrEdit;
  @NonNull
  public final NoDoubleClickTextView saveButton;
  @NonNull
  public final ToolBar toolBar;
  /**
   * Each listener is created lazily the first time executeBindings needs it and then reused; only
   * the presenter it points at changes.
   */
  private UploadIdCardClickListener uploadIdCardListener;
  private WorkTypeClickListener workTypeListener;
  private AddressClickListener addressListener;
  private SaveClickListener saveListener;
  private EducationalClickListener educationalListener;
  /**
   * Pushes edits from the address field back to the model. When the presenter or its view model is
   * null, the typed value is dropped and the model is left unchanged.
   */
  private InverseBindingListener detailAddrAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewCtrl.authVm.detailAddr
      //         is viewCtrl.authVm.setDetailAddr(((java.lang.String) callbackArg_0))
      String callbackArg_0 = TextViewBindingAdapter.getTextString(detailAddrEdit);
      // localize variables for thread safety
      // viewCtrl
      AuthInfoPresenter viewCtrl = mViewCtrl;
      // viewCtrl != null
      boolean viewCtrlJavaLangObjectNull = false;
      // viewCtrl.authVm
      IdentityFormViewModel viewCtrlVm = null;
      // viewCtrl.authVm != null
      boolean viewCtrlVmJavaLangObjectNull = false;



      viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
      if (viewCtrlJavaLangObjectNull) {


        // The model is fetched fresh on every change, so edits go to whatever view model the
        // presenter holds at that moment.
        viewCtrlVm = viewCtrl.getAuthVm();

        viewCtrlVmJavaLangObjectNull = (viewCtrlVm) != (null);
        if (viewCtrlVmJavaLangObjectNull) {




          viewCtrlVm.setDetailAddr(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Each bit marks one input. 0x1 is the model object as a whole, 0x2 is the presenter, 0x4 to
   * 0x200 are single model properties, and 0x400 is a full refresh. Every view update tests a mask
   * of the bits it depends on. Starting at -1 sets all bits before the constructor resets the
   * value.
   */
  private long mDirtyFlags = -1L;

  public CertificationIdCardActBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root
  ) {
    // The last argument reserves one observed field slot. executeBindings fills it with
    // updateRegistration(0, ...), and changes to it come back through onFieldChange as case 0.
    super(bindingComponent, root, 1);
    // Collects the layout's seven views into an array indexed 0 to 6, which the lines below cast
    // to their expected widget types.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.uploadIdCardView = (NoDoubleClickTextView) bindings[1];
    this.uploadIdCardView.setTag(null);
    this.workTypeView = (NoDoubleClickTextView) bindings[2];
    this.workTypeView.setTag(null);
    this.educationalView = (NoDoubleClickTextView) bindings[3];
    this.educationalView.setTag(null);
    this.addressView = (NoDoubleClickTextView) bindings[4];
    this.addressView.setTag(null);
    this.detailAddrEdit = (EditText) bindings[5];
    this.detailAddrEdit.setTag(null);
    this.saveButton = (NoDoubleClickTextView) bindings[6];
    this.saveButton.setTag(null);
    this.toolBar = (ToolBar) bindings[0];
    this.toolBar.setTag(null);
    setRootTag(root);
    // Marks a full refresh, so the first executeBindings pass fills every view and also installs
    // the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR is enough, because 0x400 appears in every mask used by
      // executeBindings and so covers any partial bits that were pending.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including a single property bit, means the views are behind the model.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 157 is accepted, matching the id notified in setViewCtrl. Any other id
    // returns false and the value is ignored.
    if (157 == variableId) {
      setViewCtrl((AuthInfoPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewCtrl(@Nullable AuthInfoPresenter ViewCtrl) {
    this.mViewCtrl = ViewCtrl;
    synchronized(this) {
      // Bit 0x2 is part of every mask except the watcher-only one, so a new presenter refreshes
      // all texts, enabled states and click listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Nullable
  public AuthInfoPresenter getViewCtrl() {
    return mViewCtrl;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the view model registered in executeBindings. No other slot exists, so any
        // other id reports no change.
        return onChangeViewCtrlVm((IdentityFormViewModel) object, fieldId);
    }
    return false;
  }
  // Maps a changed view model property id to its dirty flag
  private boolean onChangeViewCtrlVm(IdentityFormViewModel ViewCtrlVm, int fieldId) {
    // Field id 0 means the whole object changed, so it sets 0x1, which every model-reading mask
    // includes. For example, a change with field id 34 sets only 0x40. Among the model masks in
    // executeBindings only 0x443 matches it, so just the education text is read again and set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 52) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 159) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 36) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    // Unlisted field ids return false, so the framework schedules no rebind for them.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so bits set by changes arriving during this pass
    // are kept for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewCtrlVmEducation = null;
    java.lang.String viewCtrlVmIdCardText = null;
    // viewCtrl
    AuthInfoPresenter viewCtrl = mViewCtrl;
    // viewCtrl.authVm
    IdentityFormViewModel viewCtrlVm = null;
    boolean viewCtrlVmIdCardEnable = false;
    int viewCtrlVmEditEnableViewVISIBLEViewGONE = 0;
    boolean viewCtrlVmEnable = false;
    java.lang.String viewCtrlVmWorkType = null;
    java.lang.String viewCtrlVmDetailAddr = null;
    // viewCtrl.onUploadIdCardClick(android.view.View)
    android.view.View.OnClickListener viewCtrlUploadIDCardClickAndroidViewViewOnClickListener = null;
    // viewCtrl.onWorkTypeClick(android.view.View)
    android.view.View.OnClickListener viewCtrlWorkTypeClickAndroidViewViewOnClickListener = null;
    // viewCtrl.onMapClick(android.view.View)
    android.view.View.OnClickListener viewCtrlMapClickAndroidViewViewOnClickListener = null;
    // !viewCtrl.authVm.idCardEnabled
    boolean viewCtrlVmIdCardDisabled = false;
    android.view.View.OnClickListener viewCtrlSaveClickAndroidViewViewOnClickListener = null;
    boolean viewCtrlVmEditEnable = false;
    java.lang.String viewCtrlVmLiveAddr = null;
    android.view.View.OnClickListener viewCtrlEducationalClickAndroidViewViewOnClickListener = null;

    // 0x7ff covers every bit from 0x1 to 0x400, so the model is fetched whenever any flag is set.
    if ((dirtyFlags & 0x7ffL) != 0) {
      if (viewCtrl != null) {
        viewCtrlVm = viewCtrl.getAuthVm();
      }
      // Registering slot 0 again on each pass moves observation to the current model, or stops it
      // when the model is null.
      updateRegistration(0, viewCtrlVm);

      // Each read is guarded by the bits its value depends on: 0x1, 0x2 and 0x400, plus its own
      // property bit. Here that bit is 0x40, set for field id 34.
      if ((dirtyFlags & 0x443L) != 0 && viewCtrlVm != null) {
        viewCtrlVmEducation = viewCtrlVm.getEducation();
      }
      if ((dirtyFlags & 0x40bL) != 0 && viewCtrlVm != null) {
        viewCtrlVmIdCardText = viewCtrlVm.getIdCardHint();
      }
      // Bit 0x4 comes from field id 52. A null model leaves the value read here at its default of
      // false.
      if ((dirtyFlags & 0x407L) != 0) {
        if (viewCtrlVm != null) {
          viewCtrlVmIdCardEnable = viewCtrlVm.isIdCardEnabled();
        }
        if (!viewCtrlVmIdCardEnable) {
          viewCtrlVmIdCardDisabled = true;
        } else {
          viewCtrlVmIdCardDisabled = false;
        }
      }
      // Bit 0x200 comes from field id 36.
      if ((dirtyFlags & 0x603L) != 0 && viewCtrlVm != null) {
        viewCtrlVmEnable = viewCtrlVm.isSubmitEnabled();
      }
      // Bit 0x20 comes from field id 159. Bit 0x100 below comes from field id 30, and bit 0x8
      // above comes from field id 53.
      if ((dirtyFlags & 0x423L) != 0 && viewCtrlVm != null) {
        viewCtrlVmWorkType = viewCtrlVm.getWorkType();
      }
      if ((dirtyFlags & 0x503L) != 0 && viewCtrlVm != null) {
        viewCtrlVmDetailAddr = viewCtrlVm.getDetailAddr();
      }
      // Bit 0x10 comes from field id 32. This one value drives four enabled states and the save
      // button's visibility.
      if ((dirtyFlags & 0x413L) != 0) {
        if (viewCtrlVm != null) {
          viewCtrlVmEditEnable = viewCtrlVm.isEditEnabled();
        }
        if ((dirtyFlags & 0x413L) != 0) {
          if (viewCtrlVmEditEnable) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }
        // View.VISIBLE when editable, otherwise View.GONE
        if (viewCtrlVmEditEnable) {
          viewCtrlVmEditEnableViewVISIBLEViewGONE = 0;
        } else {
          viewCtrlVmEditEnableViewVISIBLEViewGONE = 8;
        }
      }
      // Bit 0x80 comes from field id 69.
      if ((dirtyFlags & 0x483L) != 0 && viewCtrlVm != null) {
        viewCtrlVmLiveAddr = viewCtrlVm.getLiveAddr();
      }
      // Listeners depend only on the presenter, so they are rebuilt only for bit 0x2 or a full
      // refresh. With a null presenter the locals stay null.
      if ((dirtyFlags & 0x402L) != 0 && viewCtrl != null) {
        // Reuses the cached listener and points it at the current presenter. setViewCtrl returns
        // the listener itself here because the presenter is known to be non-null.
        viewCtrlUploadIDCardClickAndroidViewViewOnClickListener = (((uploadIdCardListener == null) ? (uploadIdCardListener = new UploadIdCardClickListener()) : uploadIdCardListener).setViewCtrl(viewCtrl));
        viewCtrlWorkTypeClickAndroidViewViewOnClickListener = (((workTypeListener == null) ? (workTypeListener = new WorkTypeClickListener()) : workTypeListener).setViewCtrl(viewCtrl));
        viewCtrlMapClickAndroidViewViewOnClickListener = (((addressListener == null) ? (addressListener = new AddressClickListener()) : addressListener).setViewCtrl(viewCtrl));
        viewCtrlSaveClickAndroidViewViewOnClickListener = (((saveListener == null) ? (saveListener = new SaveClickListener()) : saveListener).setViewCtrl(viewCtrl));
        viewCtrlEducationalClickAndroidViewViewOnClickListener = (((educationalListener == null) ? (educationalListener = new EducationalClickListener()) : educationalListener).setViewCtrl(viewCtrl));
      }
    }
    if ((dirtyFlags & 0x407L) != 0) {
        this.uploadIdCardView.setEnabled(viewCtrlVmIdCardDisabled);
    }
    // When the presenter is null, this step passes null and so removes all five click handlers.
    if ((dirtyFlags & 0x402L) != 0) {
        this.uploadIdCardView.setOnClickListener(viewCtrlUploadIDCardClickAndroidViewViewOnClickListener);
        this.workTypeView.setOnClickListener(viewCtrlWorkTypeClickAndroidViewViewOnClickListener);
        this.educationalView.setOnClickListener(viewCtrlEducationalClickAndroidViewViewOnClickListener);
        this.addressView.setOnClickListener(viewCtrlMapClickAndroidViewViewOnClickListener);
        this.saveButton.setOnClickListener(viewCtrlSaveClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x40bL) != 0) {
        TextViewBindingAdapter.setText(this.uploadIdCardView, viewCtrlVmIdCardText);
    }
    // With editing off, the four input views are disabled and the save button is hidden. The save
    // button's enabled state is set separately from bit 0x200.
    if ((dirtyFlags & 0x413L) != 0) {
        this.workTypeView.setEnabled(viewCtrlVmEditEnable);
        this.educationalView.setEnabled(viewCtrlVmEditEnable);
        this.addressView.setEnabled(viewCtrlVmEditEnable);
        this.detailAddrEdit.setEnabled(viewCtrlVmEditEnable);
        this.saveButton.setVisibility(viewCtrlVmEditEnableViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x423L) != 0) {
        TextViewBindingAdapter.setText(this.workTypeView, viewCtrlVmWorkType);
    }
    if ((dirtyFlags & 0x443L) != 0) {
        TextViewBindingAdapter.setText(this.educationalView, viewCtrlVmEducation);
    }
    if ((dirtyFlags & 0x483L) != 0) {
        TextViewBindingAdapter.setText(this.addressView, viewCtrlVmLiveAddr);
    }
    if ((dirtyFlags & 0x503L) != 0) {
        TextViewBindingAdapter.setText(this.detailAddrEdit, viewCtrlVmDetailAddr);
    }
    // Runs only on a full refresh, so the watcher that feeds detailAddrAttrChanged is attached
    // once rather than on every text update.
    if ((dirtyFlags & 0x400L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.detailAddrEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailAddrAttrChanged);
        BindingAdapters.bindFilterType(this.detailAddrEdit, 7, (TypefaceUtil.InputFilterListener) null);
    }
    // Enabling is independent of the visibility set above: a visible button can still be disabled
    // when the model reports that submitting is not allowed.
    if ((dirtyFlags & 0x603L) != 0) {
        this.saveButton.setEnabled(viewCtrlVmEnable);
    }
  }
  // Listener Stub Implementations
  public static class EducationalClickListener implements android.view.View.OnClickListener{
    /**
     * The held presenter is replaced on each rebind. onClick calls it without a null check, which
     * holds because executeBindings attaches the listener only after setViewCtrl receives a
     * non-null presenter.
     */
    private AuthInfoPresenter viewCtrl;
    public EducationalClickListener setViewCtrl(AuthInfoPresenter viewCtrl) {
      this.viewCtrl = viewCtrl;
      // Returning null for a null presenter lets the caller pass the result straight to
      // setOnClickListener, which removes the handler.
      return viewCtrl == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewCtrl.onEducationClick(arg0);
    }
  }
  /**
   * Follows the same pattern as EducationalClickListener, forwarding clicks to onSubmitClick.
   */
  public static class SaveClickListener implements android.view.View.OnClickListener{
    private AuthInfoPresenter viewCtrl;
    public SaveClickListener setViewCtrl(AuthInfoPresenter viewCtrl) {
      this.viewCtrl = viewCtrl;
      return viewCtrl == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewCtrl.onSubmitClick(arg0);
    }
  }
  /**
   * Follows the same pattern, forwarding clicks to onMapClick.
   */
  public static class AddressClickListener implements android.view.View.OnClickListener{
    private AuthInfoPresenter viewCtrl;
    public AddressClickListener setViewCtrl(AuthInfoPresenter viewCtrl) {
      this.viewCtrl = viewCtrl;
      return viewCtrl == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewCtrl.onMapClick(arg0);
    }
  }
  /**
   * Follows the same pattern, forwarding clicks to onWorkTypeClick.
   */
  public static class WorkTypeClickListener implements android.view.View.OnClickListener{
    private AuthInfoPresenter viewCtrl;
    public WorkTypeClickListener setViewCtrl(AuthInfoPresenter viewCtrl) {
      this.viewCtrl = viewCtrl;
      return viewCtrl == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewCtrl.onWorkTypeClick(arg0);
    }
  }
  /**
   * Follows the same pattern, forwarding clicks to onUploadIdCardClick.
   */
  public static class UploadIdCardClickListener implements android.view.View.OnClickListener{
    private AuthInfoPresenter viewCtrl;
    public UploadIdCardClickListener setViewCtrl(AuthInfoPresenter viewCtrl) {
      this.viewCtrl = viewCtrl;
      return viewCtrl == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewCtrl.onUploadIdCardClick(arg0);
    }
  }
  @NonNull
  public static CertificationIdCardActBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CertificationIdCardActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the root receives no layout parameters
    // from a container.
    return bind(inflater.inflate(R.layout.certification_id_card_act, null, false), bindingComponent);
  }
  @NonNull
  public static CertificationIdCardActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CertificationIdCardActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil, which inflates into the given parent and returns the matching
    // binding.
    return (CertificationIdCardActBinding)DataBindingUtil.<CertificationIdCardActBinding>inflate(
            inflater, com.rd.zhangdb.R.layout.certification_id_card_act, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CertificationIdCardActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CertificationIdCardActBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag doesn't match this layout, because the constructor casts the
    // mapped views by fixed index.
    if (!"layout/certification_id_card_act_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CertificationIdCardActBinding(bindingComponent, view);
  }
}
