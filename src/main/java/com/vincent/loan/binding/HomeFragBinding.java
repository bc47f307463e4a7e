/*
 * Connects the home screen layout to a HomeFragment controller and its HomeViewModel, pushing
 * view-model values into visibility, image, toolbar-title and adapter bindings. Setting the
 * controller, or a change reported by either observed object, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * rewrites only the views whose masks overlap them. Local field slot 0 watches the controller's
 * adapter ObservableField and slot 1 watches the view model; each is re-registered on every pass
 * that reads it, so replacing either object moves the listener to the new one.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.home.homepage.HomeFragment;
import com.vincent.loan.ui.home.model.HomeItem;
import com.vincent.loan.ui.home.model.HomeViewModel;
import com.vincent.loan.widget.DragView;
import com.vincent.loan.widget.VerticalTextView;
import com.vincent.loan.widget.VpSwipeRefreshLayout;
import com.vincent.loan.widget.appbar.ToolBar;
import com.vincent.loan.widget.horizontalScroll.MyHorizontalScroll;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

public class HomeFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final MZBannerView cardBanner;
    @NonNull
    public final DragView dragView;
    @NonNull
    public final MyHorizontalScroll horizontalScroll;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    public final VerticalTextView verticalText;
    /**
     * The three click listener objects are created once, on the first pass that has a controller,
     * and then reused across rebinds, only their controller reference being swapped.
     */
    private SecondAd1ClickListener secondAd1Listener;
    private SecondAd2ClickListener secondAd2Listener;
    private FirstAdClickListener firstAdListener;
    /**
     * Pending-work bit set, read and written only inside synchronized(this); the constructor's
     * invalidateAll replaces this starting value before any bind runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View emptyView;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final View firstAdView;
    @NonNull
    private final ImageView firstAdImage;
    @NonNull
    private final View secondAdView;
    @NonNull
    private final LinearLayout secondAdLayout;
    @NonNull
    private final ImageView secondAd1Image;
    @NonNull
    private final ImageView secondAd2Image;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The only bindable variable. Every mask tested in executeBindings includes its bit 0x4, so
     * replacing it refreshes the listeners, the adapter and every view-model value.
     */
    @Nullable
    private HomeFragment viewCtrl;

    static {
        // Indices 13 to 15 sit above those of the bound views; those three fields keep their tags
        // in the constructor because nothing ever binds them.
        HomeFragBinding.sViewsWithIds.put(R.id.refresh, 13);
        HomeFragBinding.sViewsWithIds.put(R.id.card_banner, 14);
        HomeFragBinding.sViewsWithIds.put(R.id.vertical_tv, 15);
    }

    public HomeFragBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two local observable slots: slot 0 for the adapter field and slot 1 for the view model,
        // matching the updateRegistration calls and the switch in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree and places each of the 16 known views at its fixed index; the
        // casts below depend on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, HomeFragBinding.sIncludes, HomeFragBinding.sViewsWithIds);
        this.cardBanner = (MZBannerView) bindings[14];
        this.dragView = (DragView) bindings[12];
        // Bound views are tagged only so mapping can find them, so each tag is cleared once the
        // view is held in a field.
        this.dragView.setTag((Object) null);
        this.horizontalScroll = (MyHorizontalScroll) bindings[2];
        this.horizontalScroll.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.emptyView = (View) bindings[10];
        this.emptyView.setTag((Object) null);
        this.headerLayout = (LinearLayout) bindings[3];
        this.headerLayout.setTag((Object) null);
        this.firstAdView = (View) bindings[4];
        this.firstAdView.setTag((Object) null);
        this.firstAdImage = (ImageView) bindings[5];
        this.firstAdImage.setTag((Object) null);
        this.secondAdView = (View) bindings[6];
        this.secondAdView.setTag((Object) null);
        this.secondAdLayout = (LinearLayout) bindings[7];
        this.secondAdLayout.setTag((Object) null);
        this.secondAd1Image = (ImageView) bindings[8];
        this.secondAd1Image.setTag((Object) null);
        this.secondAd2Image = (ImageView) bindings[9];
        this.secondAd2Image.setTag((Object) null);
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[13];
        this.toolBar = (ToolBar) bindings[1];
        this.toolBar.setTag((Object) null);
        this.verticalText = (VerticalTextView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[11];
        this.recyclerView.setTag((Object) null);
        // The root tag must be set before the first bind, and invalidateAll then sets every dirty
        // bit so the first pass fills in all views.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static HomeFragBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and picks this binding class from it, so the cast
        // holds only for home_frag.
        return (HomeFragBinding) DataBindingUtil.inflate(inflater, R.layout.home_frag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root-tag
        // check still runs.
        return bind(inflater.inflate(R.layout.home_frag, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static HomeFragBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root view from any other layout fails this check and throws rather than being bound
        // with the wrong index mapping.
        if (!"layout/home_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4000 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any flag change until executeBindings takes and clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 157 is accepted; any other id returns false so the caller knows this
        // binding ignored it.
        if (157 == variableId) {
            this.setViewCtrl((HomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable final HomeFragment viewCtrl) {
        // The field is written before the lock, so the pass that clears 0x4 reads the new
        // controller.
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public HomeFragment getViewCtrl() {
        return this.viewCtrl;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning true tells the base class the change matters and a rebind is needed; a slot
        // other than 0 or 1 is ignored.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewCtrlAdapter((ObservableField<BaseQuickAdapter>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewCtrlHomeVM((HomeViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewCtrlAdapter(final ObservableField<BaseQuickAdapter> object, final int fieldId) {
        // Field id 0 means the observed object reported a change as a whole, here a new adapter
        // value, so only the adapter mask 0x4005 picks it up.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewCtrlHomeVM(final HomeViewModel object, final int fieldId) {
        // Each known field id sets one bit that only its own view's mask contains. Example: id 106
        // sets 0x10; 0x10 & 0x4016 is nonzero, so only the horizontalScroll visibility is rebound,
        // while 0x10 & 0x4005 is zero, so the adapter is left alone. Field id 0 sets 0x2, which
        // every view-model mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 106) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 120) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 119) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 29) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local starts as null or false, so when the controller or view model is null, each
        // view selected below is hidden, given a null image path, or given a null adapter.
        long dirtyFlags = 0L;
        BaseQuickAdapter adapterGet = null;
        String toolBarTitle = null;
        boolean dragViewVisible = false;
        boolean firstAdVisible = false;
        List<HomeItem> dataList = null;
        boolean secondAdVisible = false;
        boolean dataListEmptyVisible = false;
        boolean quickChannelVisible = false;
        boolean headerLineVisible = false;
        String floatUrl = null;
        String firstAdPic = null;
        String secondAdPic1 = null;
        boolean showMall = false;
        String secondAdPic2 = null;
        boolean dataListEmpty = false;
        View.OnClickListener secondAd1Click = null;
        View.OnClickListener secondAd2Click = null;
        View.OnClickListener firstAdClick = null;
        synchronized (this) {
            // Flags are copied and cleared together under the lock; a change that arrives during
            // this pass sets fresh bits and asks for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeFragment viewCtrl = this.viewCtrl;
        ObservableField<BaseQuickAdapter> adapter = null;
        HomeViewModel homeVM = null;
        // 0x7FFF covers every bit from 0x1 to 0x4000; if none is set, the read phase is skipped
        // and no write mask below can match either.
        if ((dirtyFlags & 0x7FFF) != 0x0L) {
            // Listeners are built only when a controller exists; with a null controller the three
            // click locals stay null and the write below clears the click listeners.
            if (((dirtyFlags & 0x4004) != 0x0L) && viewCtrl != null) {
                SecondAd1ClickListener secondAd1ClickListener;
                if (this.secondAd1Listener == null) {
                    secondAd1ClickListener = new SecondAd1ClickListener();
                    this.secondAd1Listener = secondAd1ClickListener;
                } else {
                    secondAd1ClickListener = this.secondAd1Listener;
                }
                // setViewCtrl returns the listener itself because viewCtrl is non-null here.
                secondAd1Click = secondAd1ClickListener.setViewCtrl(viewCtrl);
                SecondAd2ClickListener secondAd2ClickListener;
                if (this.secondAd2Listener == null) {
                    secondAd2ClickListener = new SecondAd2ClickListener();
                    this.secondAd2Listener = secondAd2ClickListener;
                } else {
                    secondAd2ClickListener = this.secondAd2Listener;
                }
                secondAd2Click = secondAd2ClickListener.setViewCtrl(viewCtrl);
                FirstAdClickListener firstAdClickListener;
                if (this.firstAdListener == null) {
                    firstAdClickListener = new FirstAdClickListener();
                    this.firstAdListener = firstAdClickListener;
                } else {
                    firstAdClickListener = this.firstAdListener;
                }
                firstAdClick = firstAdClickListener.setViewCtrl(viewCtrl);
            }
            if ((dirtyFlags & 0x4005) != 0x0L) {
                if (viewCtrl != null) {
                    adapter = viewCtrl.adapter;
                }
                // Registering null unregisters slot 0, so a controller without an adapter stops
                // any earlier adapter field from triggering rebinds.
                this.updateRegistration(0, adapter);
                if (adapter != null) {
                    adapterGet = adapter.get();
                }
            }
            // 0x7FFE is every bit except the adapter bit 0x1; all of them require a fresh view
            // model.
            if ((dirtyFlags & 0x7FFE) != 0x0L) {
                if (viewCtrl != null) {
                    homeVM = viewCtrl.getHomeVM();
                }
                this.updateRegistration(1, homeVM);
                // Each getter runs only when its own bit, 0x2, 0x4 or 0x4000 is set. Example:
                // flags 0x100 give 0x100 & 0x4106 nonzero, so isSecondAdVisible is read while
                // 0x100 & 0x4086 is zero and getFirstAdPic is skipped.
                if (((dirtyFlags & 0x4106) != 0x0L) && homeVM != null) {
                    secondAdVisible = homeVM.isSecondAdVisible();
                }
                if (((dirtyFlags & 0x4046) != 0x0L) && homeVM != null) {
                    firstAdVisible = homeVM.isFirstAdVisible();
                }
                if (((dirtyFlags & 0x5006) != 0x0L) && homeVM != null) {
                    floatUrl = homeVM.getFloatUrl();
                }
                if (((dirtyFlags & 0x4406) != 0x0L) && homeVM != null) {
                    secondAdPic2 = homeVM.getSecondAdPic2();
                }
                if (((dirtyFlags & 0x6006) != 0x0L) && homeVM != null) {
                    dragViewVisible = homeVM.isDragViewVisible();
                }
                if (((dirtyFlags & 0x4206) != 0x0L) && homeVM != null) {
                    secondAdPic1 = homeVM.getSecondAdPic1();
                }
                if (((dirtyFlags & 0x4086) != 0x0L) && homeVM != null) {
                    firstAdPic = homeVM.getFirstAdPic();
                }
                if (((dirtyFlags & 0x4026) != 0x0L) && homeVM != null) {
                    headerLineVisible = homeVM.isHeaderLineVisible();
                }
                if ((dirtyFlags & 0x400E) != 0x0L) {
                    if (homeVM != null) {
                        showMall = homeVM.isShowMall();
                    }
                    if ((dirtyFlags & 0x400E) != 0x0L) {
                        if (showMall) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    // The title is a string resource picked by showMall; with a null view model
                    // showMall stays false and the app_name string is used.
                    if (showMall) {
                        toolBarTitle = this.toolBar.getResources().getString(R.string.app_name_zhb);
                    } else {
                        toolBarTitle = this.toolBar.getResources().getString(R.string.app_name);
                    }
                }
                if ((dirtyFlags & 0x4806) != 0x0L) {
                    if (homeVM != null) {
                        dataList = homeVM.getDataList();
                    }
                    // A null list leaves dataListEmpty false, so emptyView is hidden when the list
                    // is null or has items and shown only when the list is empty.
                    if (dataList != null) {
                        dataListEmpty = dataList.isEmpty();
                    }
                    dataListEmptyVisible = dataListEmpty;
                }
                if (((dirtyFlags & 0x4016) != 0x0L) && homeVM != null) {
                    quickChannelVisible = homeVM.isQuickChannelVisible();
                }
            }
        }
        // Every write repeats the mask of its read above, so a view is touched only when its value
        // was just recomputed, never with a stale default.
        if ((dirtyFlags & 0x6006) != 0x0L) {
            BindingAdapters.bindVisibility(this.dragView, dragViewVisible);
        }
        if ((dirtyFlags & 0x5006) != 0x0L) {
            // The floating drag view gets the image path with no placeholder or error drawable.
            BindingAdapters.bindImagePath(this.dragView, floatUrl, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x4016) != 0x0L) {
            BindingAdapters.bindVisibility(this.horizontalScroll, quickChannelVisible);
        }
        if ((dirtyFlags & 0x4806) != 0x0L) {
            BindingAdapters.bindVisibility(this.emptyView, dataListEmptyVisible);
        }
        if ((dirtyFlags & 0x4026) != 0x0L) {
            BindingAdapters.bindVisibility(this.headerLayout, headerLineVisible);
        }
        if ((dirtyFlags & 0x4046) != 0x0L) {
            // The ad container and its image are shown or hidden together from one flag.
            BindingAdapters.bindVisibility(this.firstAdView, firstAdVisible);
            BindingAdapters.bindVisibility(this.firstAdImage, firstAdVisible);
        }
        if ((dirtyFlags & 0x4004) != 0x0L) {
            // All three click listeners change on the same mask (controller or invalidate-all),
            // each being either the cached listener or null.
            this.firstAdImage.setOnClickListener(firstAdClick);
            this.secondAd1Image.setOnClickListener(secondAd1Click);
            this.secondAd2Image.setOnClickListener(secondAd2Click);
        }
        if ((dirtyFlags & 0x4086) != 0x0L) {
            BindingAdapters.bindImagePath(this.firstAdImage, firstAdPic, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x4106) != 0x0L) {
            BindingAdapters.bindVisibility(this.secondAdView, secondAdVisible);
            BindingAdapters.bindVisibility(this.secondAdLayout, secondAdVisible);
        }
        if ((dirtyFlags & 0x4206) != 0x0L) {
            BindingAdapters.bindImagePath(this.secondAd1Image, secondAdPic1, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x4406) != 0x0L) {
            BindingAdapters.bindImagePath(this.secondAd2Image, secondAdPic2, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x400E) != 0x0L) {
            BindingAdapters.bindTitleText(this.toolBar, toolBarTitle);
        }
        if ((dirtyFlags & 0x4005) != 0x0L) {
            // The adapter is rebound only on the adapter, controller or invalidate-all bit, so
            // view-model changes never reset the RecyclerView's adapter.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapterGet);
        }
    }

    /**
     * Installed on firstAdImage; each click goes to onAdFirstClick. setViewCtrl returns null for a
     * null controller, which leaves the image with no listener.
     */
    public static class FirstAdClickListener implements View.OnClickListener {
        private HomeFragment viewCtrl;

        public FirstAdClickListener setViewCtrl(final HomeFragment value) {
            this.viewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.viewCtrl.onAdFirstClick(arg0);
        }
    }

    /**
     * Installed on secondAd2Image and forwards each click to onAdSecondAltClick; null from
     * setViewCtrl means no listener.
     */
    public static class SecondAd2ClickListener implements View.OnClickListener {
        private HomeFragment viewCtrl;

        public SecondAd2ClickListener setViewCtrl(final HomeFragment value) {
            this.viewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.viewCtrl.onAdSecondAltClick(arg0);
        }
    }

    /**
     * Installed on secondAd1Image and forwards each click to onAdSecondClick; null from
     * setViewCtrl means no listener.
     */
    public static class SecondAd1ClickListener implements View.OnClickListener {
        private HomeFragment viewCtrl;

        public SecondAd1ClickListener setViewCtrl(final HomeFragment value) {
            this.viewCtrl = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            this.viewCtrl.onAdSecondClick(arg0);
        }
    }
}
