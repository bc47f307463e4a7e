/*
 * Connects the gd_map_act layout to a GdMapPresenter. It wires the back, search-field, cancel and
 * locate views to presenter methods and feeds the presenter's observable adapter into the
 * XRecyclerView. setViewCtrl sets bit 1. The adapter ObservableField is registered as local field
 * 0, so when it changes, onFieldChange and onAdapterChanged set bit 0. executeBindings reads and
 * clears the flags under a lock and rebuilds the listeners only when the presenter changed or a
 * full rebind is pending. It re-registers the adapter field and rebinds the adapter when any bit
 * is set. The four listener objects are created once and then re-pointed at the current presenter
 * on each pass.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.presenter.GdMapPresenter;
import com.vincent.loan.widget.edittext.ClearEditText;

public class MapActBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final LinearLayout layoutTitle;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RelativeLayout mapContainer;
    @NonNull
    private final ImageView ivBack;
    @NonNull
    public final XRecyclerView recyclerView;
    /**
     * These four fields stay null until the first executeBindings pass that has a non-null
     * presenter; after that the same objects are reused.
     */
    private MapActBinding.LocationClickListener locationListener;
    private MapActBinding.SearchClickListener searchListener;
    private MapActBinding.CancelClickListener cancelListener;
    private MapActBinding.BackClickListener backListener;
    // bit 0: adapter field changed, bit 1: viewCtrl set, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private GdMapPresenter viewCtrl;

    static {
        // Only the three views without bound expressions are mapped by id, to slots 6 to 8; slots
        // 1 to 5 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.map_rl, 7);
        sViewsWithIds.put(R.id.map, 8);
    }

    public MapActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot, the one that updateRegistration(0, ...) fills
        // with the presenter's adapter field.
        super(bindingComponent, root, 1);
        // The array size is 9, the highest slot (8) plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tvCancel = (TextView) bindings[3];
        this.tvCancel.setTag(null);
        this.etSearch = (ClearEditText) bindings[2];
        this.etSearch.setTag(null);
        this.ivLocation = (ImageView) bindings[4];
        this.ivLocation.setTag(null);
        this.layoutTitle = (LinearLayout) bindings[6];
        this.mapView = (MapView) bindings[8];
        this.mapContainer = (RelativeLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 (value 4), the full-rebind bit, which masks 6 and 7 both include.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes variable id 157 to setViewCtrl; any other id returns false.
        if (157 == variableId) {
            this.setViewCtrl((GdMapPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable GdMapPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // Bit 1 makes the next pass rebuild the listeners and re-read the adapter.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(157);
        // Notifies observers of property 157 and then schedules a rebind.
        super.requestRebind();
    }

    @Nullable
    public GdMapPresenter getViewCtrl() {
        return this.viewCtrl;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean a;
        switch (localFieldId) {
            case 0:
                // Local field 0 is whatever executeBindings last registered with
                // updateRegistration(0, ...), so the unchecked cast matches that registration.
                a = this.onAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
                return a;
            default:
                a = false;
                return a;
        }
    }

    private boolean onAdapterChanged(ObservableField<BaseQuickAdapter> adapter, int fieldId) {
        boolean condition = false;
        // ObservableField.set notifies with property id 0, so a new adapter sets bit 0; returning
        // true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                condition = true;
            }
        }

        return condition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GdMapPresenter viewCtrl = this.viewCtrl;
        ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
        View.OnClickListener locationClickListenerValue = null;
        View.OnClickListener searchClickListenerValue = null;
        View.OnClickListener cancelClickListenerValue = null;
        View.OnClickListener backClickListenerValue = null;
        BaseQuickAdapter adapterGet = null;
        // Mask 7 matches any bit. Example: if only the adapter changed, the flags are 1, so the
        // listener block below is skipped (1 & 6 = 0), but the adapter is read again and rebound.
        if ((7L & dirtyFlags) != 0L) {
            // Mask 6 means the presenter was set or a full rebind is pending; with a null
            // presenter, all four listener values stay null.
            if ((6L & dirtyFlags) != 0L && viewCtrl != null) {
                if (this.locationListener == null) {
                    this.locationListener = new MapActBinding.LocationClickListener();
                }
                // setViewCtrl returns the listener itself for a non-null presenter and null
                // otherwise, so the result can go straight to setOnClickListener.
                locationClickListenerValue = this.locationListener.setViewCtrl(viewCtrl);
                if (this.searchListener == null) {
                    this.searchListener = new MapActBinding.SearchClickListener();
                }
                searchClickListenerValue = this.searchListener.setViewCtrl(viewCtrl);
                if (this.cancelListener == null) {
                    this.cancelListener = new MapActBinding.CancelClickListener();
                }
                cancelClickListenerValue = this.cancelListener.setViewCtrl(viewCtrl);
                if (this.backListener == null) {
                    this.backListener = new MapActBinding.BackClickListener();
                }
                backClickListenerValue = this.backListener.setViewCtrl(viewCtrl);
            }

            if (viewCtrl != null) {
                viewCtrlAdapter = viewCtrl.adapter;
            }

            // Moves the field-0 observation to the current presenter's adapter field; passing null
            // drops the old registration, so a previous presenter's field no longer triggers
            // rebinds.
            this.updateRegistration(0, viewCtrlAdapter);
            if (viewCtrlAdapter != null) {
                // adapterGet stays null when there is no presenter or no adapter field.
                adapterGet = viewCtrlAdapter.get();
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            // Because these are set only when bit 1 or 2 is on, a null presenter here clears all
            // four click listeners.
            this.tvCancel.setOnClickListener(cancelClickListenerValue);
            this.etSearch.setOnClickListener(searchClickListenerValue);
            this.ivLocation.setOnClickListener(locationClickListenerValue);
            this.ivBack.setOnClickListener(backClickListenerValue);
        }

        if ((7L & dirtyFlags) != 0L) {
            // Rebinds on every pass, so an adapter-only change (flags 1) still reaches the
            // RecyclerView.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapterGet);
        }

    }

    @NonNull
    public static MapActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MapActBinding) DataBindingUtil.inflate(inflater, R.layout.gd_map_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MapActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.gd_map_act, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MapActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/gd_map_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MapActBinding(bindingComponent, view);
        }
    }

    /**
     * Each of the four listener classes keeps one presenter and forwards onClick to a single
     * presenter method.
     */
    public static class BackClickListener implements View.OnClickListener {
        private GdMapPresenter viewCtrl;

        public MapActBinding.BackClickListener setViewCtrl(GdMapPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on viewCtrl being non-null; executeBindings attaches a listener only when it
            // has a non-null presenter.
            this.viewCtrl.onBackPress(arg0);
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        private GdMapPresenter viewCtrl;

        public MapActBinding.CancelClickListener setViewCtrl(GdMapPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Click on the cancel text calls onCancelSearchClick.
            this.viewCtrl.onCancelSearchClick(arg0);
        }
    }

    public static class SearchClickListener implements View.OnClickListener {
        private GdMapPresenter viewCtrl;

        public MapActBinding.SearchClickListener setViewCtrl(GdMapPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Click on the search field calls onClearTextClick.
            this.viewCtrl.onClearTextClick(arg0);
        }
    }

    public static class LocationClickListener implements View.OnClickListener {
        private GdMapPresenter viewCtrl;

        public MapActBinding.LocationClickListener setViewCtrl(GdMapPresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Click on the location icon calls onLocateClick.
            this.viewCtrl.onLocateClick(arg0);
        }
    }
}
