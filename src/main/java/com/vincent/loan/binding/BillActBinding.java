/*
 * Connects a BillListPresenter to the bill_act layout: the start-record button calls the
 * presenter's addNewRecord, and the record list shows the adapter held in the presenter's
 * observable adapter field. Three bits feed one dirty mask: setViewCtrl sets 0x2, a change on the
 * observed adapter field sets 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings takes the mask and rebuilds the click listener only under 0x6, which is a
 * presenter change or a full refresh. It re-reads and re-registers the adapter field whenever any
 * bit is set (0x7). The nested listener holds the current presenter, so one listener object is
 * reused across rebinds.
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
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.presenter.BillListPresenter;
import com.vincent.loan.widget.NoDoubleClickButton;

public class BillActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    @Nullable
    private BillListPresenter viewCtrl;
    /**
     * Created lazily on the first pass that has a presenter, then kept; later passes only change
     * its target.
     */
    private StartRecordClickListener startRecordClickListener;
    @NonNull
    public final NoDoubleClickButton startRecordButton;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final XRecyclerView recordList;

    public BillActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument gives one observable slot, and that slot is the one
        // updateRegistration(0, ...) fills with the adapter field.
        super(bindingComponent, root, 1);
        // Three view slots: 0 is the content layout, 1 the record list, 2 the start-record button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.startRecordButton = (NoDoubleClickButton) bindings[2];
        this.startRecordButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.recordList = (XRecyclerView) bindings[1];
        this.recordList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate flag bit 0 means field adapter is dirty
     *                     1 means field viewCtrl is dirty
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is set by neither setViewCtrl nor onFieldChange, and it lies inside both the
            // 0x6 and 0x7 masks, so every view binding is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 157 is accepted; other ids return false, and a value of the wrong type fails at
        // the cast.
        if (157 == variableId) {
            setViewCtrl((BillListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable BillListPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public BillListPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the adapter field registered in executeBindings; any other local id
            // returns false.
            case 0 :
                return onAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onAdapterChanged(ObservableField<BaseQuickAdapter> adapter, int fieldId) {
        // Only fieldId 0 marks the adapter bit; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<BaseQuickAdapter> adapter = null;
        StartRecordClickListener viewCtrlAddNewRecordAndroidViewViewOnClickListener = null;
        BillListPresenter viewCtrl = this.viewCtrl;
        BaseQuickAdapter vmAdapterGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



            // Example: setViewCtrl alone leaves 0x2, and 0x2 & 0x6 is non-zero, so the listener is
            // rebuilt; an adapter change alone leaves 0x1, and 0x1 & 0x6 is zero, so the button
            // keeps its listener.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null presenter the local listener stays null, so the button's click
                    // listener is cleared.
                    if (viewCtrl != null) {
                        // read viewCtrl::addNewRecord
                        if (startRecordClickListener == null) {
                            startRecordClickListener = new StartRecordClickListener();
                        }
                        viewCtrlAddNewRecordAndroidViewViewOnClickListener = startRecordClickListener.setViewCtrl(viewCtrl);
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewCtrl != null) {
                        // read viewCtrl.adapter
                        adapter = viewCtrl.adapter;
                    }
                // Moves observation to the current adapter field, or drops it when the field or
                // presenter is null, so later changes on that field reach onAdapterChanged.
                updateRegistration(0, adapter);


                // With no field, null goes to bindRecyclerAdapter.
                if (adapter != null) {
                    // read viewCtrl.adapter.get()
                    vmAdapterGet = adapter.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs under the same 0x6 mask that built the listener, so the button is only touched
            // when that value was recomputed.
            this.startRecordButton.setOnClickListener(viewCtrlAddNewRecordAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.recordList, vmAdapterGet);
        }
    }

    @NonNull
    public static BillActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BillActBinding) DataBindingUtil.inflate(inflater, R.layout.bill_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bill_act, null, false), bindingComponent);
    }
    @NonNull
    public static BillActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout has a different tag and is rejected with a RuntimeException
        // that quotes the tag it found.
        if (!"layout/bill_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillActBinding(bindingComponent, view);
    }
    /**
     * Stores the presenter so a single listener instance can be pointed at a new presenter on each
     * rebind.
     */
    public static class StartRecordClickListener implements android.view.View.OnClickListener{
        private BillListPresenter value;
        public StartRecordClickListener setViewCtrl(BillListPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the button gets no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the presenter.
            this.value.addNewRecord(arg0);
        }
    }
}
