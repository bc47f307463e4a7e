/*
 * Binds the station selection screen to a StationSelectPresenter. The presenter's adapter field
 * feeds the recycler view, its view model's empty flag decides whether the container or the empty
 * view is visible, and its onConfirmClick handler is attached to the container. The constructor
 * reserves two observation slots, one for the adapter ObservableField and one for the BankList
 * view model; their change callbacks arrive through onFieldChange and set dirty bits. Bit 1 is the
 * adapter value, 2 a replaced view model, 4 a new presenter, 8 view model property 35, and 16 a
 * full refresh. executeBindings takes and clears the bits under the lock and redoes only the parts
 * whose mask matches.
 */
package com.vincent.loan.binding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.BankList;
import com.vincent.loan.ui.mine.presenter.StationSelectPresenter;
import com.vincent.loan.util.TypefaceUtil;
import com.vincent.loan.widget.appbar.ToolBar;

import qdx.indexbarlayout.IndexLayout;

public class BillSelectStationActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the index layout is found by id, at slot 5; the other views are found by binding
        // tag.
        viewsWithIds.put(R.id.index_layout, 5);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 16.
     */
    private long dirtyBits = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final ToolBar toolbar;
    @Nullable
    private StationSelectPresenter viewCtrl;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RelativeLayout emptyView;
    @NonNull
    public final IndexLayout indexLayout;

    public BillSelectStationActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the observation slots that executeBindings fills through
        // updateRegistration(0, adapter) and updateRegistration(1, viewModel).
        super(bindingComponent, root, 2);
        // Six slots: 0 is the toolbar, 1 the search input, 2 the empty view, 3 the recycler view,
        // 4 the container, and 5 the index layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.indexLayout = (IndexLayout) bindings[5];
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.searchInput.setTag(null);
        this.emptyView = (RelativeLayout) bindings[2];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone matches every mask in executeBindings, since 16 & 0x15, 16 & 0x1e and 16 &
            // 0x14 are all nonzero. It is also the only source of bit 0x10, which installs the
            // search input filter.
            dirtyBits = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyBits != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 157 is handled; any other id returns false.
        if (157 == variableId) {
            setViewCtrl((StationSelectPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 lies in masks 0x15, 0x1e and 0x14, so a new presenter rebinds the adapter, the view
     * model state and the click listener.
     */
    public void setViewCtrl(@Nullable StationSelectPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized (this) {
            dirtyBits |= 4;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public StationSelectPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the adapter field and 1 the
        // view model. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
            case 1:
                return onViewModelChanged((BankList) object, fieldId);
        }
        return false;
    }

    private boolean onAdapterChanged(ObservableField<BaseQuickAdapter> Adapter, int fieldId) {
        // fieldId 0 is what a set on the ObservableField reports. It sets bit 1, which only mask
        // 0x15 contains, so only the recycler adapter is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(BankList ViewModel, int fieldId) {
        // fieldId 0 means the whole view model notified a change; bit 2 reaches only the 0x1e
        // branch, which refreshes visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 2;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyBits |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        BankList viewModel = null;
        boolean viewModelEmpty = false;
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        synchronized (this) {
            dirtyFlags = dirtyBits;
            // Snapshot and clear under the lock, so notifications arriving during binding mark
            // bits for a later pass.
            dirtyBits = 0;
        }
        StationSelectPresenter viewCtrl = this.viewCtrl;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        ObservableField<BaseQuickAdapter> adapter = null;
        BaseQuickAdapter adapterGet = null;

        // 0x1f is the union of all five bits; the branches inside compute values only for views
        // that are updated further down.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewCtrl.adapter
                    adapter = null;
                    if (viewCtrl != null) {
                        // Reads the field directly. With no presenter, adapter stays null and the
                        // registration for slot 0 is dropped.
                        adapter = viewCtrl.adapterField;
                    }
                    // Registering again on each pass moves observation to whatever field object
                    // the presenter now holds, so later sets on it reach onAdapterChanged.
                    updateRegistration(0, adapter);

                if (adapter != null) {
                    // read viewCtrl.adapter.get()
                    adapterGet = adapter.get();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                    // read viewCtrl.viewModel
                    viewModel = null;
                    if (viewCtrl != null) {
                        // Nothing observes which view model the presenter returns, so a
                        // replacement is seen only on the next pass that matches 0x1e.
                        viewModel = viewCtrl.getViewModel();
                    }
                    // Slot 1 now follows this view model, and its notifications come back through
                    // onViewModelChanged.
                    updateRegistration(1, viewModel);

                // With no presenter or view model, empty stays false, so the container hides and
                // the empty view shows.
                if (viewModel != null) {
                    // read viewCtrl.viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                    // read viewCtrl.viewModel.empty ? View.GONE : View.VISIBLE
                    viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read viewCtrl.viewModel.empty ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        StationClickListener viewCtrlOnConfirmClickAndroidViewViewOnClickListener = null;
        // Only a new presenter or a full refresh rebuilds the listener; view model and adapter
        // notifications leave it alone.
        if ((dirtyFlags & 0x14L) != 0) {

                if (viewCtrl != null) {
                    // read viewCtrl::onConfirmClick

                    if (clickListener == null) {
                        // One instance is kept and reused; only its presenter is swapped.
                        clickListener = new StationClickListener();
                    }
                    viewCtrlOnConfirmClickAndroidViewViewOnClickListener = clickListener.setViewCtrl(viewCtrl);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Receives null when there is no presenter, which removes any earlier click listener.
            this.container.setOnClickListener(viewCtrlOnConfirmClickAndroidViewViewOnClickListener);
        }
        // The two views always get opposite visibility. When empty, container shows and emptyView
        // is gone; otherwise the reverse.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.container.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.emptyView.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // adapterGet is null when the presenter, its field or the field's value is null, and
            // that null is passed on to the binding adapter as is.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapterGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, so the filter is installed once per invalidateAll and
            // not on later data changes.
            BindingAdapters.bindFilterType(this.searchInput, 7, (TypefaceUtil.InputFilterListener) null);
        }
    }

    @NonNull
    public static BillSelectStationActBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillSelectStationActBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BillSelectStationActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_select_station_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillSelectStationActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillSelectStationActBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.bill_select_station_act, null, false), bindingComponent);
    }

    @NonNull
    public static BillSelectStationActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillSelectStationActBinding bind(@NonNull View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's binding tag.
        if (!"layout/bill_select_station_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillSelectStationActBinding(bindingComponent, view);
    }

    public static class StationClickListener implements View.OnClickListener {
        private StationSelectPresenter viewCtrl;

        public StationClickListener setViewCtrl(StationSelectPresenter value) {
            this.viewCtrl = value;
            // Returns null for a null presenter, so executeBindings clears the container's
            // listener instead of attaching one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after a non-null presenter was stored, because a null one yields no
            // attached listener.
            viewCtrl.onConfirmClick(arg0);
        }
    }

    /**
     * Created lazily on the first bind that has a presenter.
     */
    private StationClickListener clickListener;
}
