/*
 * Binds the common_recycler_view layout to a ListViewModel by putting the adapter held in its
 * adapter field into the XRecyclerView through BindingAdapters.bindRecyclerAdapter. setViewCtrl
 * stores the model, sets flag 0x2 and requests a rebind. executeBindings then reads the adapter
 * field, registers a listener on it in slot 0 and passes the field's current value on. A later set
 * on that field reaches onFieldChange, which sets flag 0x1 and triggers the same pass.
 * invalidateAll uses flag 0x4, and executeBindings reacts to any of the three bits.
 */
package com.vincent.loan.binding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.common.ui.ListViewModel;

public class CommonRecyclerViewBinding extends android.databinding.ViewDataBinding {


  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id table: the root and the recycler view are found through their binding tags and
   * land in slots 0 and 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final XRecyclerView recyclerView;
  // variables
  @Nullable
  private ListViewModel viewCtrl;

  // runtime
  private long mDirtyFlags = -1;

  public CommonRecyclerViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observer slot, used for the adapter field.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (XRecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. It lies inside the 0x7 mask that executeBindings tests, so
        // the adapter is read again.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 157 is the id that setViewCtrl also notifies. Any other id returns false, so a caller can
      // tell the variable was not taken.
      if (157 == variableId) {
        setViewCtrl((ListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewCtrl(@Nullable ListViewModel viewCtrl) {
    // The model itself is not observed; only its adapter field gets a listener, which
    // executeBindings adds.
    this.viewCtrl = viewCtrl;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }
  @Nullable
  public ListViewModel getViewCtrl() {
    return viewCtrl;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is only ever registered with the adapter field, which is what makes this cast
            // hold.
            return onViewCtrlAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
    }
    return false;
  }
  private boolean onViewCtrlAdapterChanged(ObservableField<BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
    // ObservableField.set reports field id 0, so setting a new adapter marks the binding dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The model is read once into a local so the whole pass works on a single model.
    ListViewModel viewCtrl = this.viewCtrl;
    // field declarations
    BaseQuickAdapter viewCtrlAdapterGet = null;
    ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;

    // Any pending bit passes this check; for example, a new adapter alone gives 0x1 & 0x7 = 1.
    if ((dirtyFlags & 0x7L) != 0) {



              if (viewCtrl != null) {
                  // read viewCtrl.adapter
                  viewCtrlAdapter = viewCtrl.adapter;
              }
        // Moves the slot 0 listener onto the current field, or removes it when there is no field,
        // so an old model's field no longer triggers rebinds.
        updateRegistration(0, viewCtrlAdapter);


              // When the model or the field is absent, the value stays null and is still passed to
              // bindRecyclerAdapter below.
              if (viewCtrlAdapter != null) {
                  // read viewCtrl.adapter.get()
                  viewCtrlAdapterGet = viewCtrlAdapter.get();
              }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        // api target 1

        BindingAdapters.bindRecyclerAdapter(recyclerView, viewCtrlAdapterGet);
    }
  }
  @NonNull
  public static CommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CommonRecyclerViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.common_recycler_view, null, false), bindingComponent);
  }
  @NonNull
  public static CommonRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonRecyclerViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Same tag check as the other bindings: a view inflated from another layout throws here.
    if (!"layout/common_recycler_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommonRecyclerViewBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): ViewCtrl.adapter
    flag mapping end*/
}
