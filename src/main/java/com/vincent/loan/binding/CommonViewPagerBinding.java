/*
 * Binds the common_view_pager layout to a TabPagerViewModel. The tips row shows while the model's
 * showLoading field is true and the tab strip shows while its showTabs field is true; otherwise
 * each is set to GONE. Three observer slots feed one dirty-flag word: slot 0 watches showLoading
 * (0x1), slot 1 the model (0x2) and slot 2 showTabs (0x4), and invalidateAll sets 0x8.
 * executeBindings takes and clears the flags, then uses mask 0xb to redo the tips part and 0xe to
 * redo the tabs part, so a change to one field leaves the other view alone. The toolbar, tip texts
 * and pager are only exposed as fields.
 */
package com.vincent.loan.binding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.ui.TabPagerViewModel;
import com.vincent.loan.widget.appbar.ToolBar;

public class CommonViewPagerBinding extends android.databinding.ViewDataBinding {


  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the unbound views need ids. The toolbar, tab layout and tips layout fill slots 0 to 2
    // through their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.tips1, 3);
    sViewsWithIds.put(R.id.tips2, 4);
    sViewsWithIds.put(R.id.pager, 5);
  }
  // views
  @NonNull
  public final ToolBar toolbar;
  @NonNull
  private final LinearLayout tipsLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView tips1Text;
  @NonNull
  public final TextView tips2Text;
  @NonNull
  public final ViewPager viewPager;
  // variables
  @Nullable
  private TabPagerViewModel viewCtrl;

  // runtime
  private long mDirtyFlags = -1;

  public CommonViewPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observer slots, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.toolbar = (ToolBar) bindings[0];
    this.toolbar.setTag(null);
    this.tipsLayout = (LinearLayout) bindings[2];
    this.tipsLayout.setTag(null);
    this.tabLayout = (TabLayout) bindings[1];
    this.tabLayout.setTag(null);
    this.tips1Text = (TextView) bindings[3];
    this.tips2Text = (TextView) bindings[4];
    this.viewPager = (ViewPager) bindings[5];
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both 0xb and 0xe, so a full rebind recomputes both visibilities.
        mDirtyFlags = 0x8L;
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
      if (157 == variableId) {
        setViewCtrl((TabPagerViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewCtrl(@Nullable TabPagerViewModel viewCtrl) {
    // The new model is registered before it is stored. A notification from it with field id 0 then
    // sets 0x2 and redoes both visibilities, and the old model stops triggering rebinds.
    updateRegistration(1, viewCtrl);
    this.viewCtrl = viewCtrl;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }
  @Nullable
  public TabPagerViewModel getViewCtrl() {
    return viewCtrl;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers must match the slots passed to updateRegistration in setViewCtrl and
    // executeBindings.
    switch (localFieldId) {
        case 0 :
            return onTipsVisibilityChanged((ObservableField<Boolean>) object, fieldId);
        case 1 :
            return onViewCtrlChanged((TabPagerViewModel) object, fieldId);
        case 2 :
            return onTabVisibilityChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onTipsVisibilityChanged(ObservableField<Boolean> TipsVisibility, int fieldId) {
    // A set on showLoading arrives with field id 0 and marks 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewCtrlChanged(TabPagerViewModel ViewCtrl, int fieldId) {
    // Only field id 0 counts; a model notification for a single property id returns false and
    // causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTabVisibilityChanged(ObservableField<Boolean> TabVisibility, int fieldId) {
    // Likewise, a set on showTabs marks 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    // field declarations
    int tipsVisibilityViewVISIBLEViewGONE = 0;
    int tabVisibilityViewVISIBLEViewGONE = 0;
    boolean tabVisibilityGet = false;
    boolean tipsVisibilityGet = false;
    ObservableField<Boolean> tipsVisibility = null;
    // The model is read once into a local so both parts of the pass use the same model.
    TabPagerViewModel viewCtrl = this.viewCtrl;
    Boolean tipsVisibilityGet_1 = null;
    Boolean tabVisibilityGet_1 = null;
    ObservableField<Boolean> tabVisibility = null;

    // 0xf covers all four bits, so any pending change enters this block.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xb is 0x1 | 0x2 | 0x8. A showTabs change alone sets 0x4, and 0x4 & 0xb = 0, so this
        // part is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewCtrl != null) {
                    // read viewCtrl.showLoading
                    tipsVisibility = viewCtrl.showLoading;
                }
            // Registering on each pass keeps slot 0 on the current model's field, or clears the
            // slot when the model is null.
            updateRegistration(0, tipsVisibility);


                // A missing field or a null value leaves the Boolean null, which safeUnbox turns
                // into false, so the tips are hidden.
                if (tipsVisibility != null) {
                    // read viewCtrl.showLoading.get()
                    tipsVisibilityGet_1 = tipsVisibility.get();
                }
            // read ViewCtrl.showLoading.get()
            tipsVisibilityGet = android.databinding.DynamicUtil.safeUnbox(tipsVisibilityGet_1);
        if((dirtyFlags & 0xbL) != 0) {
            if(tipsVisibilityGet) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // read ViewCtrl.showLoading.get() ? View.VISIBLE : View.GONE
            tipsVisibilityViewVISIBLEViewGONE = ((tipsVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe is 0x2 | 0x4 | 0x8. A new model or a full rebind redoes both parts, but a
        // showLoading change alone does not.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewCtrl != null) {
                    // read viewCtrl.showTabs
                    tabVisibility = viewCtrl.showTabs;
                }
            updateRegistration(2, tabVisibility);


                // As with the tips, null falls to false and the tab strip becomes GONE.
                if (tabVisibility != null) {
                    // read viewCtrl.showTabs.get()
                    tabVisibilityGet_1 = tabVisibility.get();
                }
            // read ViewCtrl.showTabs.get()
            tabVisibilityGet = android.databinding.DynamicUtil.safeUnbox(tabVisibilityGet_1);
        if((dirtyFlags & 0xeL) != 0) {
            if(tabVisibilityGet) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // read ViewCtrl.showTabs.get() ? View.VISIBLE : View.GONE
            tabVisibilityViewVISIBLEViewGONE = ((tabVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
        // api target 1

        this.tipsLayout.setVisibility(tipsVisibilityViewVISIBLEViewGONE);
    }
    // Each view is written only when its own mask matched, so otherwise it keeps its earlier
    // visibility; for example, flag 0x1 alone writes only the tips layout.
    if ((dirtyFlags & 0xeL) != 0) {
        // api target 1

        this.tabLayout.setVisibility(tabVisibilityViewVISIBLEViewGONE);
    }
  }
  @NonNull
  public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (CommonViewPagerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.common_view_pager, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and passes through bind for the tag check.
    return bind(inflater.inflate(R.layout.common_view_pager, null, false), bindingComponent);
  }
  @NonNull
  public static CommonViewPagerBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CommonViewPagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A view inflated from any other layout fails here, with its actual tag in the message.
    if (!"layout/common_view_pager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CommonViewPagerBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): ViewCtrl.showLoading
      flag 1 (0x2L): ViewCtrl
      flag 2 (0x4L): ViewCtrl.showTabs
      flag 3 (0x8L): null
    flag mapping end*/
}
