/*
 * Binds the bill detail screen to a BillDetailPresenter. Three image views get click listeners
 * that forward to the presenter's back, delete and edit handlers. The XRecyclerView gets the
 * adapter held in the presenter's observable adapter field. setViewCtrl marks the presenter dirty,
 * and a set on the adapter field arrives through onFieldChange; executeBindings reads both and
 * pushes them to the views. The three listener objects are created once per binding and reused,
 * each holding the current presenter. The static inflate and bind factories build the view tree,
 * check its layout tag and run the constructor.
 */
package com.vincent.loan.binding;

import android.databinding.ObservableField;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.presenter.BillDetailPresenter;

public class BillDetailActBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are title bar views found by id; they get no bound values and keep their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_rl, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.right_tv, 7);
        sViewsWithIds.put(R.id.bottom_line_tv, 8);
    }
    // views
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView bottomLineTv;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView deleteIv;
    @NonNull
    public final ImageView editIv;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final XRecyclerView recyclerView;
    // variables
    @Nullable
    private BillDetailPresenter viewCtrl;
    // listeners
    private DeleteClickListener deleteListener;
    /**
     * Created lazily on the first bind with a presenter and reused afterwards; only the presenter
     * each one holds changes.
     */
    private BackClickListener backListener;
    private EditClickListener editListener;
    /**
     * Pending-update bits: 0x1 means the adapter field's value changed, 0x2 a new presenter and
     * 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public BillDetailActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: the presenter's adapter field, in slot 0.
        super(bindingComponent, root, 1);
        // Fills 9 slots; bound views have their tags reset to null after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backIv = (ImageView) bindings[1];
        this.backIv.setTag(null);
        this.bottomLineTv = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteIv = (ImageView) bindings[2];
        this.deleteIv.setTag(null);
        this.editIv = (ImageView) bindings[3];
        this.editIv.setTag(null);
        this.rightTv = (TextView) bindings[7];
        this.titleLayout = (RelativeLayout) bindings[5];
        this.titleTv = (TextView) bindings[6];
        this.recyclerView = (XRecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x6 and 0x7, so a full invalidate rebinds the
                // listeners and the adapter.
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
            // 157 is the id routed to setViewCtrl; any other id returns false and changes nothing.
            if (157 == variableId) {
                setViewCtrl((BillDetailPresenter) variable);
            }
            else  {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewCtrl(@Nullable BillDetailPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0x6 and 0x7, so a new presenter resets the listeners and
            // the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public BillDetailPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewCtrlAdapterChanged((ObservableField<BaseQuickAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlAdapterChanged(ObservableField<BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
        // Only fieldId 0, the field's whole value, is handled. It sets bit 0x1, which is in mask
        // 0x7 but not in 0x6, so a new adapter rebinds the list without touching the click
        // listeners.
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
        ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
        com.vincent.loan.ui.mine.presenter.BillDetailPresenter viewCtrl = this.viewCtrl;
        android.view.View.OnClickListener viewCtrlDeleteClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewCtrlEditClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewCtrlBackClickAndroidViewViewOnClickListener = null;
        BaseQuickAdapter viewCtrlAdapterGet = null;

        // Takes and clears the pending bits under the lock, so a change during the update stays
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // The adapter is read as a public field. With a null presenter it stays null, which
            // unregisters slot 0 and binds a null adapter.
            if (viewCtrl != null) {
                // read viewCtrl.adapter
                viewCtrlAdapter = viewCtrl.adapter;
            }
            // Observes whichever ObservableField the current presenter holds, so a later set on it
            // comes back as bit 0x1.
            updateRegistration(0, viewCtrlAdapter);


            // A field holding no value yields a null adapter, which is passed on as is.
            if (viewCtrlAdapter != null) {
                // read viewCtrl.adapter.get()
                viewCtrlAdapterGet = viewCtrlAdapter.get();
            }


            // Listeners are rebuilt only for the presenter or invalidate bits. With a null
            // presenter they stay null, and the three setOnClickListener calls below clear the
            // click handlers.
            if ((dirtyFlags & 0x6L) != 0 && viewCtrl != null) {

                    // Each listener is created on first use and then reused. setValue stores the
                    // presenter and returns the listener itself, or null when the presenter is
                    // null.
                    viewCtrlDeleteClickAndroidViewViewOnClickListener = (((deleteListener == null) ? (deleteListener = new DeleteClickListener()) : deleteListener).setValue(viewCtrl));


                    viewCtrlBackClickAndroidViewViewOnClickListener = (((backListener == null) ? (backListener = new BackClickListener()) : backListener).setValue(viewCtrl));


                    viewCtrlEditClickAndroidViewViewOnClickListener = (((editListener == null) ? (editListener = new EditClickListener()) : editListener).setValue(viewCtrl));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.backIv.setOnClickListener(viewCtrlBackClickAndroidViewViewOnClickListener);
            this.deleteIv.setOnClickListener(viewCtrlDeleteClickAndroidViewViewOnClickListener);
            this.editIv.setOnClickListener(viewCtrlEditClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any pending bit, so the adapter is bound again after a presenter change, an
            // invalidate or an adapter field set alike.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewCtrlAdapterGet);
        }
    }
    @NonNull
    public static BillDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.bill_detail_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BillDetailActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.bill_detail_act, null, false), bindingComponent);
    }
    @NonNull
    public static BillDetailActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BillDetailActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor casts its children.
        if (!"layout/bill_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillDetailActBinding(bindingComponent, view);
    }
    /**
     * Forwards the clicked view to the stored presenter's onBackClick. executeBindings reaches
     * setValue only with a non-null presenter.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private BillDetailPresenter value;
        public BackClickListener setValue(BillDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern as BackClickListener, but forwards the click to onDeleteClick.
     */
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private BillDetailPresenter value;
        public DeleteClickListener setValue(BillDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0); 
        }
    }
    /**
     * Same pattern as BackClickListener, but forwards the click to onEditClick.
     */
    public static class EditClickListener implements android.view.View.OnClickListener{
        private BillDetailPresenter value;
        public EditClickListener setValue(BillDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditClick(arg0); 
        }
    }
}
