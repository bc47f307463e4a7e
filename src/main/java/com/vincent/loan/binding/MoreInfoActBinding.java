/*
 * Binds the more_info_act layout to an AuthOtherInfoPresenter. It keeps the toolbar, recycler view
 * and submit text found in the inflated views. On each rebind it puts the presenter's observable
 * adapter into the recycler view and sends submit clicks to the presenter's onSubmitClick. A
 * change only sets a bit in mDirtyFlags (0x1 adapter value changed, 0x2 presenter replaced, 0x4
 * full refresh) and asks for a rebind. executeBindings then takes and clears those bits in one
 * step and applies only the view updates that the taken bits cover.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.presenter.AuthOtherInfoPresenter;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

public class MoreInfoActBinding extends ViewDataBinding {

    /**
     * With sViewsWithIds also null, all three views are found through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ToolBar toolBar;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    private final NoDoubleClickTextView actionText;
    @Nullable
    private AuthOtherInfoPresenter viewCtrl;
    private ViewCtrlClickListener clickListener;

    /**
     * Every bit starts set, so the binding counts as pending until invalidateAll narrows the flags
     * to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    public MoreInfoActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of local observed fields; slot 0 holds the presenter's adapter
        // field.
        super(bindingComponent, root, 1);
        // The tags are needed only to find the views, so each tag is cleared once its view is in
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.actionText = (NoDoubleClickTextView) bindings[2];
        this.actionText.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the adapter and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 0x4 alone falls inside both masks that
            // executeBindings tests (0x7 and 0x6).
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
        // 157 is the id of the viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((AuthOtherInfoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable AuthOtherInfoPresenter viewCtrl) {
        // The field is written before the dirty bit is set, so the rebind reads the new presenter.
        // Passing null clears the adapter and removes the click listener on the next pass.
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public AuthOtherInfoPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that executeBindings registers for viewCtrl.adapter.
                return onChangeViewCtrlAdapter((ObservableField<BaseQuickAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCtrlAdapter(ObservableField<BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
        // Only fieldId 0 marks the adapter bit. Any other id returns false and asks for no rebind.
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
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewCtrlSaveClickListener = null;
        AuthOtherInfoPresenter viewCtrl = this.viewCtrl;
        ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
        BaseQuickAdapter viewCtrlAdapterGet = null;

        // Example: a new adapter value sets only 0x1. This block re-reads the adapter, but 0x1 &
        // 0x6 is 0, so the click listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewCtrl != null) {
                    // read viewCtrl.adapter
                    viewCtrlAdapter = viewCtrl.adapter;
                }
                // Registering again on every pass moves the watch to the current presenter's
                // adapter field, or to none when there is no presenter.
                updateRegistration(0, viewCtrlAdapter);


                if (viewCtrlAdapter != null) {
                    // read viewCtrl.adapter.get()
                    viewCtrlAdapterGet = viewCtrlAdapter.get();
                }


                if (((dirtyFlags & 0x6L) != 0) && (viewCtrl != null)) {
                    // read viewCtrlSaveClickListener

                    viewCtrlSaveClickListener = ((clickListener == null) ? (clickListener = new ViewCtrlClickListener()) : clickListener).setViewCtrl(viewCtrl);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // When viewCtrl is null the listener variable stays null, so the click handler is
            // removed.
            this.actionText.setOnClickListener(viewCtrlSaveClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setAdapter(viewCtrlAdapterGet);
        }
    }
    @NonNull
    public static MoreInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (MoreInfoActBinding)DataBindingUtil.inflate(inflater, R.layout.more_info_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MoreInfoActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and passed straight to bind.
        return bind(inflater.inflate(R.layout.more_info_act, null, false), bindingComponent);
    }
    @NonNull
    public static MoreInfoActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MoreInfoActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view is rejected before a binding
        // is built.
        if (!"layout/more_info_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreInfoActBinding(bindingComponent, view);
    }
    /**
     * setViewCtrl returns the listener only when it is given a presenter and null otherwise, so
     * its result can go straight to setOnClickListener.
     */
    public static class ViewCtrlClickListener implements android.view.View.OnClickListener{
        private AuthOtherInfoPresenter value;
        public ViewCtrlClickListener setViewCtrl(AuthOtherInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
}
