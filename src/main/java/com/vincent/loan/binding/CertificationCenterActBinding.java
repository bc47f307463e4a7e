/*
 * Binds the certification center screen: a toolbar and a recycler view whose adapter comes from
 * the presenter's observable adapter field. setViewCtrl stores the presenter and flags 0x2.
 * executeBindings reads presenter.adapter and registers it as local field 0, so later changes to
 * that field flag 0x1 through onChangeViewCtrlAdapter. It then hands the field's current value to
 * the recycler view. bind checks the root view's layout tag before the constructor maps the two
 * tagged views and requests the first full bind.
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
import com.vincent.loan.ui.mine.presenter.CertificationPresenter;
import com.vincent.loan.widget.appbar.ToolBar;

public class CertificationCenterActBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final ToolBar toolBar;
	@NonNull
	public final XRecyclerView recyclerView;
	/**
	 * Dirty bits: 0x1 the adapter field's value, 0x2 the presenter, 0x4 a full refresh from
	 * invalidateAll. Every access is guarded by synchronized(this).
	 */
	private long dirtyFlags = -1;
	@Nullable
	private CertificationPresenter viewCtrl;

	public CertificationCenterActBinding(@NonNull
	DataBindingComponent bindingComponent, @NonNull
	View root) {
		super(bindingComponent, root, 1);
		// Two tagged views, with no included layouts and no views found only by id.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.toolBar = ((ToolBar) (bindings[0]));
		this.toolBar.setTag(null);
		this.recyclerView = ((XRecyclerView) (bindings[1]));
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable
	Object variable) {
		boolean variableSet = true;
		// 157: viewCtrl
		if (157 == variableId) {
			// The cast throws ClassCastException if id 157 is given anything but a
			// CertificationPresenter; other ids return false and change nothing.
			setViewCtrl(((CertificationPresenter) (variable)));
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewCtrl(@Nullable
	CertificationPresenter viewCtrl) {
		// The field is assigned before 0x2 is flagged, so the scheduled rebind reads the new
		// presenter's adapter field.
		this.viewCtrl = viewCtrl;
		synchronized (this) {
			this.dirtyFlags |= 0x2;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Nullable
	public CertificationPresenter getViewCtrl() {
		return this.viewCtrl;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			// Unchecked cast; slot 0 only ever holds the presenter's adapter field, registered in
			// executeBindings.
			return onChangeViewCtrlAdapter(((ObservableField<BaseQuickAdapter>) (object)),
							fieldId);
		}
		return false;
	}

	private boolean onChangeViewCtrlAdapter(ObservableField<BaseQuickAdapter> viewCtrlAdapter, int fieldId) {
		// 0: all properties
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// localize fields for thread safety
		// viewCtrl.adapter
		ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
		// viewCtrl
		CertificationPresenter viewCtrl = this.viewCtrl;
		// viewCtrl.adapter.get()
		com.chad.library.adapter.base.BaseQuickAdapter viewCtrlAdapterGet = null;

		// Each of the three bits takes the same route: re-read the field, re-register it, reset
		// the adapter. Example: setViewCtrl(null) flags 0x2, viewCtrlAdapter stays null, the old
		// field is unregistered and the recycler view gets a null adapter.
		if ((dirtyFlags & 0x7L) != 0) {

			// read viewCtrl != null ? viewCtrl.adapter : null
			if (viewCtrl != null) {
				// read viewCtrl.adapter
				viewCtrlAdapter = viewCtrl.adapter;
			}
			updateRegistration(0, viewCtrlAdapter);

			if (viewCtrlAdapter != null) {
				// read viewCtrl.adapter.get()
				viewCtrlAdapterGet = viewCtrlAdapter.get();
			}
		}
		// Same mask as above, so setAdapter runs exactly when the value was re-read, even if the
		// adapter object itself did not change.
		if ((dirtyFlags & 0x7L) != 0) {

			this.recyclerView.setAdapter(viewCtrlAdapterGet);
		}
	}

	@NonNull
	public static CertificationCenterActBinding inflate(
					@NonNull
					LayoutInflater inflater, @Nullable
					ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CertificationCenterActBinding inflate(
					@NonNull
					LayoutInflater inflater, @Nullable
					ViewGroup root, boolean attachToRoot,
					@Nullable
					DataBindingComponent bindingComponent) {
		return ((CertificationCenterActBinding) (DataBindingUtil.inflate(inflater,
						R.layout.certification_center_act, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static CertificationCenterActBinding inflate(
					@NonNull
					LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CertificationCenterActBinding inflate(
					@NonNull
					LayoutInflater inflater,
					@Nullable
					DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.certification_center_act,
						null, false), bindingComponent);
	}

	@NonNull
	public static CertificationCenterActBinding bind(@NonNull
	View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CertificationCenterActBinding bind(@NonNull
	View view,
					@Nullable
					DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; otherwise a RuntimeException reports the
		// tag that was found.
		if (!"layout/certification_center_act_0".equals(view.getTag())) {
			throw new RuntimeException(("view tag isn't correct on view:" + (view
							.getTag())));
		}
		return new CertificationCenterActBinding(bindingComponent, view);
	}
}
