/*
 * Binds the system message list screen: a toolbar, an empty-state layout and an XRecyclerView from
 * system_message_act are driven by a SystemMessagePresenter. It observes two ObservableFields on
 * the presenter: adapter in slot 0 and dataEmpty in slot 1. Swapping the adapter or toggling the
 * empty state therefore updates only the matching view. Changes set bits in dirtyFlags and request
 * a rebind. executeBindings takes a snapshot of the bits, rereads the affected fields, and pushes
 * the adapter into the list and a VISIBLE or GONE state into the empty view.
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
import com.vincent.loan.ui.mine.presenter.SystemMessagePresenter;
import com.vincent.loan.widget.appbar.ToolBar;

public class SystemMessageActBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    
    // views
    @NonNull
    private final com.vincent.loan.widget.appbar.ToolBar toolBar;
    
    @NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView recyclerView;
    
    @NonNull
    public final LinearLayout emptyView;
    

    @Nullable
    private SystemMessagePresenter viewCtrl;

    
    /**
     * Bits: 0x1 means the adapter value changed, 0x2 the dataEmpty value changed, 0x4 the
     * presenter was replaced and 0x8 a full refresh. The presenter bit here is 0x4, unlike the
     * other screen bindings, where it is 0x2.
     */
    private long dirtyFlags = -1;
    public SystemMessageActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the adapter field and 1 for the dataEmpty field.
        super(bindingComponent, root, 2);
        // Three tagged views are mapped, and the casts below rely on their indices matching the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent , root, 3,
            sIncludes, sViewsWithIds);
        this.emptyView = (LinearLayout) bindings[1];
        this.emptyView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh sets 0x8, which lies in both 0xd and 0xe, so both views are bound
                // on the first pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewCtrl id is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        // 157 is the id of the viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((SystemMessagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCtrl(@Nullable SystemMessagePresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new presenter rereads both fields and
            // re-registers both observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public SystemMessagePresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under: slot 0 is the adapter field and
        // slot 1 is the dataEmpty field.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((ObservableField<BaseQuickAdapter>) object, fieldId);
            case 1 :
                return onChangeDataEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapter(ObservableField<BaseQuickAdapter> adapter, int fieldId) {
        // 0 means the field's value changed
        if (fieldId == 0) {
            // ObservableField.set reports id 0 for a value change; any other id returns false.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataEmpty(ObservableField<Boolean> dataEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A dataEmpty change marks 0x2, which only the 0xe mask includes, so the
                    // recycler view is left alone.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes the pending bits and clears them under the lock, so a set() during the pass
            // schedules another one.
            this.dirtyFlags = 0;
        }
        com.vincent.loan.ui.mine.presenter.SystemMessagePresenter viewCtrl = this.viewCtrl;
        // 0 is View.VISIBLE, but this default is replaced whenever the dataEmpty branch runs, and
        // that is the only branch whose result uses it.
        int viewCtrlDataEmptyViewVISIBLEViewGONE = 0;
        com.chad.library.adapter.base.BaseQuickAdapter viewCtrlAdapterGet = null;
        android.databinding.ObservableField<com.chad.library.adapter.base.BaseQuickAdapter> viewCtrlAdapter = null;
        java.lang.Boolean viewCtrlDataEmptyGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewCtrlDataEmpty = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers an adapter change, a presenter change or a full refresh. For example,
                // flags 0x2 from a dataEmpty toggle skip this block because 0x2 & 0xd = 0.
                if ((dirtyFlags & 0xdL) != 0) {

                            if (viewCtrl != null) {
                                // read viewCtrl.adapter
                                viewCtrlAdapter = viewCtrl.adapter;
                            }

                    // Observes the current adapter field in slot 0, dropping any earlier one, so
                    // later set() calls on it reach onChangeAdapter.
                    updateRegistration(0, viewCtrlAdapter);


                            if (viewCtrlAdapter != null) {
                                // read viewCtrl.adapter.get()
                                viewCtrlAdapterGet = viewCtrlAdapter.get();
                            }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                            if (viewCtrl != null) {
                                // read viewCtrl.dataEmpty
                                viewCtrlDataEmpty = viewCtrl.dataEmpty;
                            }

                    // Observes the current dataEmpty field in slot 1 in the same way, so its set()
                    // calls reach onChangeDataEmpty.
                    updateRegistration(1, viewCtrlDataEmpty);


                            if (viewCtrlDataEmpty != null) {
                                // read viewCtrl.dataEmpty.get()
                                viewCtrlDataEmptyGet = viewCtrlDataEmpty.get();
                            }

                        // read safeUnbox(viewCtrl.dataEmpty.get())
                        boolean androidDatabindingDynamicUtilSafeUnboxViewCtrlDataEmptyGet = android.databinding.DynamicUtil.safeUnbox(viewCtrlDataEmptyGet);


                        if((dirtyFlags & 0xeL) != 0) {
                            if(androidDatabindingDynamicUtilSafeUnboxViewCtrlDataEmptyGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }



                                // read safeUnbox(viewCtrl.dataEmpty.get()) ? View.VISIBLE : View.GONE
                                viewCtrlDataEmptyViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxViewCtrlDataEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // dataEmpty true shows the empty view; false or null hides it with GONE, because
            // safeUnbox turns a null Boolean into false.
            this.emptyView.setVisibility(viewCtrlDataEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only for 0xd bits. The adapter passed to BindingAdapters.bindRecyclerAdapter is
            // null when the presenter or the field's value is absent.
            com.vincent.loan.common.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewCtrlAdapterGet);
        }
    }


    
    @NonNull
    public static SystemMessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SystemMessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which is why the result is
        // cast to this type.
        return (SystemMessageActBinding) DataBindingUtil.inflate(inflater, R.layout.system_message_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SystemMessageActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SystemMessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root through bind, which validates the tag.
        return bind(inflater.inflate(R.layout.system_message_act, null, false), bindingComponent);
    }
    @NonNull
    public static SystemMessageActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SystemMessageActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the system_message_act root carries layout/system_message_act_0; any other view
        // throws before the constructor casts its children.
        if (!"layout/system_message_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMessageActBinding(bindingComponent, view);
    }
}
