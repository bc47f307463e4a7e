/*
 * Connects the contact_us_act layout to a ContactUsViewCtrl so that taps on the join-Qq image and
 * the copy text reach that controller. The constructor picks the three tagged views out of the
 * root, clears their tags and requests a full first rebind. setViewCtrl stores the controller and
 * sets a dirty bit. executeBindings takes the pending bits under the object lock and clears them,
 * then attaches or detaches the forwarding click listeners. The static inflate and bind overloads
 * are the ways to obtain an instance, and bind first checks the layout tag on the root view.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.presenter.ContactUsViewCtrl;
import com.vincent.loan.widget.appbar.ToolBar;

public class ContactUsActBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	public final ImageView joinQqImage;
	@NonNull
	private final ToolBar toolBar;
	@NonNull
	private final TextView copyText;
	@Nullable
	private ContactUsViewCtrl viewCtrl;
	/**
	 * One cached listener object per clickable view, created on first use and re-pointed at the
	 * current controller on each rebind, so a new controller does not allocate new listeners.
	 */
	private JoinQqClickListener joinQqClickListenerViewCtrl;
	private CopyClickListener copyClickListenerViewCtrl;

	/**
	 * Bit 0x1 means viewCtrl changed and bit 0x2 means refresh everything. The initial -1 is
	 * replaced by exactly 0x2 in invalidateAll, which the constructor calls.
	 */
	private long dirtyFlags = -1;

	public ContactUsActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root,0);
		// Asks for three slots because the layout's bound views are tagged 0 to 2: tool bar, image
		// and copy text. Both lookup tables are null, so every view is found by tag only.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.joinQqImage = (ImageView) bindings[1];
		this.joinQqImage.setTag(null);
		this.toolBar = (ToolBar) bindings[0];
		this.toolBar.setTag(null);
		this.copyText = (TextView) bindings[2];
		this.copyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, because the refresh-all bit already covers the viewCtrl
			// bit.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 157 is the binding variable id of viewCtrl
		if (157 == variableId) {
			setViewCtrl((ContactUsViewCtrl) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Callable with null, which makes the next rebind detach both click listeners. The dirty bit
	 * is set under the lock that executeBindings uses, so a change made during a rebind is not
	 * lost.
	 */
	public void setViewCtrl(@Nullable ContactUsViewCtrl viewCtrl) {
		this.viewCtrl = viewCtrl;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Nullable
	public ContactUsViewCtrl getViewCtrl() {
		return viewCtrl;
	}

	/**
	 * Always false because this binding registers no observables; the super call passed a local
	 * field count of 0.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copies the pending bits and zeroes them in one locked step. Changes that arrive while
		// the views are being updated then set fresh bits for the next pass instead of being
		// wiped.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}


		ContactUsViewCtrl viewCtrl = this.viewCtrl;
		JoinQqClickListener viewCtrlJoinQqOnClickAndroidViewViewOnClickListener = null;
		CopyClickListener viewCtrlOnCopyClickAndroidViewViewOnClickListener = null;

		// 0x3 is viewCtrl-changed or refresh-all. For example, after only invalidateAll the bits
		// are 0x2, 0x2 & 0x3 is nonzero, and both listeners are resolved.
		if ((dirtyFlags & 0x3L) != 0) {




			if (viewCtrl != null) {
				// read viewCtrl::onJoinQqClick(android.view.View)
				viewCtrlJoinQqOnClickAndroidViewViewOnClickListener = (joinQqClickListenerViewCtrl == null) ? (joinQqClickListenerViewCtrl = new JoinQqClickListener()) : joinQqClickListenerViewCtrl;
				// The listener's setViewCtrl returns itself for a non-null controller, so the
				// local variable keeps the cached object. When viewCtrl is null this block is
				// skipped and the local stays null.
				viewCtrlJoinQqOnClickAndroidViewViewOnClickListener = viewCtrlJoinQqOnClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
			}
			if (viewCtrl != null) {
				// read viewCtrl::onCopyClick(android.view.View)
				viewCtrlOnCopyClickAndroidViewViewOnClickListener = (copyClickListenerViewCtrl == null) ? (copyClickListenerViewCtrl = new CopyClickListener()) : copyClickListenerViewCtrl;
				viewCtrlOnCopyClickAndroidViewViewOnClickListener = viewCtrlOnCopyClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Passing null here removes any earlier listener, so a cleared controller leaves both
			// views with no click handling.
			this.joinQqImage.setOnClickListener(viewCtrlJoinQqOnClickAndroidViewViewOnClickListener);
			this.copyText.setOnClickListener(viewCtrlOnCopyClickAndroidViewViewOnClickListener);
		}
	}

	@NonNull
	public static ContactUsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ContactUsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (ContactUsActBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.contact_us_act, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ContactUsActBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ContactUsActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attach step, then passes the root through the tag check
		// in bind.
		return bind(inflater.inflate(R.layout.contact_us_act, null, false), bindingComponent);
	}
	@NonNull
	public static ContactUsActBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ContactUsActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry this exact tag. Any other value, including a missing tag, throws
		// instead of binding views at the wrong indices.
		if (!"layout/contact_us_act_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ContactUsActBinding(bindingComponent, view);
	}
	/**
	 * Forwards a click on the join-Qq image to the controller it was last given. It dereferences
	 * that controller without a null check, so it must only be attached after a non-null
	 * setViewCtrl.
	 */
	public static class JoinQqClickListener implements View.OnClickListener {
		private ContactUsViewCtrl viewCtrl;
		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.onJoinQqClick(arg0); 
		}

		public JoinQqClickListener setViewCtrl(ContactUsViewCtrl value) {
			this.viewCtrl = value;
			// Returning null for a null controller makes the caller install no listener rather
			// than one that would fail on click.
			return value == null ? null : this;
		}
	}
	public static class CopyClickListener implements View.OnClickListener {
		private ContactUsViewCtrl viewCtrl;
		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.onCopyClick(arg0); 
		}

		public CopyClickListener setViewCtrl(ContactUsViewCtrl value) {
			this.viewCtrl = value;
			return value == null ? null : this;
		}
	}
}
