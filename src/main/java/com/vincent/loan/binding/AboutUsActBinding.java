/*
 * Data binding class for the about_us_act layout; it declares no variables, so it only looks up
 * views. The constructor lets mapBindings walk the inflated tree into a 4-slot array, with the
 * root in slot 0 and the back icon, app icon and version text in slots 1 to 3 as the id table
 * sets. It then marks itself dirty and requests a rebind. executeBindings only clears the flags,
 * since there is nothing to apply. Every static inflate and bind method ends in the constructor,
 * and bind first checks the layout tag.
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

public class AboutUsActBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to the array slot mapBindings puts that view in; the root, in slot 0, has no
    // entry here.
    sViewsWithIds.put(R.id.back_img, 1);
    sViewsWithIds.put(R.id.icon_img, 2);
    sViewsWithIds.put(R.id.version_number_tv, 3);
  }
  // views
  @NonNull
  public final ImageView backImg;
  @NonNull
  public final ImageView iconImg;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  public final TextView versionNumberTv;

  // runtime
  private long mDirtyFlags = -1;

  public AboutUsActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.backImg = (ImageView) bindings[1];
    this.iconImg = (ImageView) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.versionNumberTv = (TextView) bindings[3];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings return true until executeBindings clears it.
        mDirtyFlags = 0x1L;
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
    // Reports every variable id as set, although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    // batch finished
  }
  @NonNull
  public static AboutUsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AboutUsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (AboutUsActBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.about_us_act, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AboutUsActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AboutUsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent, then sent through bind so that the tag check still applies.
    return bind(inflater.inflate(R.layout.about_us_act, null, false), bindingComponent);
  }
  @NonNull
  public static AboutUsActBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AboutUsActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag data binding writes for this layout; otherwise the exception
    // message shows the tag that was found.
    if (!"layout/about_us_act_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AboutUsActBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
