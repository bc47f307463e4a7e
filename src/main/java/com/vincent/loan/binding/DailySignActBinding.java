/*
 * Connects the daily_sign_act layout to a DailySignPresenter and to two observables reached
 * through it: its adapter field and the view model from getSignVm(). Presenter changes, observable
 * callbacks and invalidateAll each OR a bit into dirtyFlags under the object lock. executeBindings
 * takes and clears those bits, re-reads only the values whose masks match, and then pushes them
 * into the views. The bound values are the integral overage text, the sign-day hint, the sign
 * button's text, colour and click listener, the recycler adapter and the switch state. Click
 * listeners are cached nested objects that forward to the presenter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.common.binding.SwitchButtonBindings;
import com.vincent.loan.ui.mine.model.DailySignViewModel;
import com.vincent.loan.ui.mine.presenter.DailySignPresenter;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.SwitchButton;
import com.vincent.loan.widget.appbar.ToolBar;

public class DailySignActBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.my_integral_hint, 9);
	}

	@NonNull
	public final NoDoubleClickTextView ruleText;
	@NonNull
	private final ToolBar toolBar;
	@NonNull
	private final RelativeLayout integralLayout;
	@NonNull
	private final NoDoubleClickTextView inviteText;
	@NonNull
	public final TextView integralHint;
	@NonNull
	public final TextView integralOverage;
	@NonNull
	public final NoDoubleClickButton signButton;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView signDay;
	@NonNull
	public final SwitchButton statusSwitch;
	@Nullable
	private DailySignPresenter viewCtrl;
	private RuleClickListener ruleClickListenerViewCtrl;
	private IntegralClickListener integralClickListenerViewCtrl;
	private SignClickListener signClickListenerViewCtrl;
	private InviteClickListener inviteClickListenerViewCtrl;

	/**
	 * Bits: 0x1 adapter field, 0x2 whole view model, 0x4 presenter set, 0x8 overage, 0x10 signed,
	 * 0x20 sign-day hint, 0x40 sign status, 0x80 refresh everything. During a rebind, the bits
	 * from 0x100 to 0x2000 mark which side of the isSigned choice is taken.
	 */
	private long dirtyFlags = -1;

	public DailySignActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Two local observable slots: slot 0 is the presenter's adapter field and slot 1 is the
		// view model, matching the two cases in onFieldChange.
		super(bindingComponent, root,2);
		// Ten slots, indices 0 to 9; index 9 is filled through the id table above.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
		this.ruleText = (NoDoubleClickTextView) bindings[4];
		this.ruleText.setTag(null);
		this.toolBar = (ToolBar) bindings[0];
		this.toolBar.setTag(null);
		this.integralLayout = (RelativeLayout) bindings[1];
		this.integralLayout.setTag(null);
		this.inviteText = (NoDoubleClickTextView) bindings[8];
		this.inviteText.setTag(null);
		// The tag is not cleared because this view was located by id, not by a binding tag.
		this.integralHint = (TextView) bindings[9];
		this.integralOverage = (TextView) bindings[2];
		this.integralOverage.setTag(null);
		this.signButton = (NoDoubleClickButton) bindings[3];
		this.signButton.setTag(null);
		this.recyclerView = (RecyclerView) bindings[6];
		this.recyclerView.setTag(null);
		this.signDay = (TextView) bindings[5];
		this.signDay.setTag(null);
		this.statusSwitch = (SwitchButton) bindings[7];
		this.statusSwitch.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the refresh-all bit is needed, since every mask in executeBindings includes
			// 0x80.
			dirtyFlags = 0x80L;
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
			setViewCtrl((DailySignPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewCtrl(@Nullable DailySignPresenter viewCtrl) {
		this.viewCtrl = viewCtrl;
		synchronized (this) {
			// Setting the presenter also changes which adapter and view model are observed, so bit
			// 0x4 appears in every mask except the click-listener-only ones, which use it as well.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Nullable
	public DailySignPresenter getViewCtrl() {
		return viewCtrl;
	}

	/**
	 * Called when a registered observable reports a change. The local field id chooses the slot,
	 * and the return value tells the caller whether a rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewCtrlAdapter((ObservableField<BaseQuickAdapter>) object, fieldId);
			case 1 :
				return onChangeViewCtrlVm((DailySignViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewCtrlAdapter(ObservableField<BaseQuickAdapter> viewCtrlAdapter, int fieldId) {
		// Only field id 0, the whole-object change id, is accepted for the adapter field; it marks
		// 0x1 so the recycler adapter is re-read.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewCtrlVm(DailySignViewModel viewCtrlVm, int fieldId) {
		// Each recognised view-model field sets one bit, so only the views that depend on it are
		// refreshed. Field id 0 sets 0x2, which is part of every view-model mask and refreshes
		// them all. Unknown field ids return false and cause no rebind.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		// integral overage
		else if (fieldId == 63) {
			synchronized (this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		// signed state
		else if (fieldId == 130) {
			synchronized (this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		// sign day hint
		else if (fieldId == 131) {
			synchronized (this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		// sign status
		else if (fieldId == 137) {
			synchronized (this) {
					dirtyFlags |= 0x40L;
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

		java.lang.String viewCtrlVmIsSignedGetResourcesGetStringRSignedViewCtrlVmIsSignedGetResourcesGetStringRSign = null;
		int viewCtrlVmIsSignedGetResourcesGetColorRSignedColorViewCtrlVmIsSignedGetResourcesGetColorRWhite = 0;
		java.lang.String viewCtrlVmSignDayHint = null;
		java.lang.String viewCtrlVmIntegralOverage = null;
		boolean viewCtrlVmSignStatus = false;
		boolean viewCtrlVmIsSigned = false;
		DailySignViewModel viewCtrlVm = null;
		com.chad.library.adapter.base.BaseQuickAdapter viewCtrlAdapterGet = null;
		RuleClickListener viewCtrlOnRuleClickAndroidViewViewOnClickListener = null;
		DailySignPresenter viewCtrl = this.viewCtrl;
		ObservableField<com.chad.library.adapter.base.BaseQuickAdapter> viewCtrlAdapter = null;
		View.OnClickListener viewCtrlVmIsSignedViewCtrlOnClickSignAndroidViewViewOnClickListener = null;
		IntegralClickListener viewCtrlOnIntegralClickAndroidViewViewOnClickListener = null;
		InviteClickListener viewCtrlOnInviteClickAndroidViewViewOnClickListener = null;
		SignClickListener viewCtrlOnClickSignAndroidViewViewOnClickListener = null;

		// 0x84 means presenter changed or refresh-all. The rule, integral and invite listeners
		// depend only on the presenter, not on view-model data.
		if ((dirtyFlags & 0x84L) != 0) {



			if (viewCtrl != null) {
				// read viewCtrl::onRuleClick(android.view.View)
				viewCtrlOnRuleClickAndroidViewViewOnClickListener = (ruleClickListenerViewCtrl == null) ? (ruleClickListenerViewCtrl = new RuleClickListener()) : ruleClickListenerViewCtrl;
				viewCtrlOnRuleClickAndroidViewViewOnClickListener = viewCtrlOnRuleClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
			}
			if (viewCtrl != null) {
				// read viewCtrl::onIntegralClick(android.view.View)
				viewCtrlOnIntegralClickAndroidViewViewOnClickListener = (integralClickListenerViewCtrl == null) ? (integralClickListenerViewCtrl = new IntegralClickListener()) : integralClickListenerViewCtrl;
				viewCtrlOnIntegralClickAndroidViewViewOnClickListener = viewCtrlOnIntegralClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
			}
			if (viewCtrl != null) {
				// read viewCtrl::onInviteClick(android.view.View)
				viewCtrlOnInviteClickAndroidViewViewOnClickListener = (inviteClickListenerViewCtrl == null) ? (inviteClickListenerViewCtrl = new InviteClickListener()) : inviteClickListenerViewCtrl;
				viewCtrlOnInviteClickAndroidViewViewOnClickListener = viewCtrlOnInviteClickAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
			}
		}
		// 0x85 adds the adapter-field bit. An adapter swap inside the same presenter then
		// refreshes the recycler without touching the other views.
		if ((dirtyFlags & 0x85L) != 0) {



			if (viewCtrl != null) {
				// read viewCtrl.adapter
				viewCtrlAdapter = viewCtrl.adapter;
			}
			// Runs even when the field is null. Re-registering slot 0 moves the change listener to
			// the current presenter's field, or removes it if there is none.
			updateRegistration(0, viewCtrlAdapter);


			if (viewCtrlAdapter != null) {
				// read viewCtrl.adapter.get()
				viewCtrlAdapterGet = viewCtrlAdapter.get();
			}
		}
		// 0xfe is every low bit except the adapter bit, meaning any presenter, view-model or
		// refresh-all change, so the view model is fetched again and slot 1 re-registered.
		if ((dirtyFlags & 0xfeL) != 0) {


			if (viewCtrl != null) {

					// read viewCtrl.getSignVm()
					viewCtrlVm = viewCtrl.getSignVm();
			}
			updateRegistration(1, viewCtrlVm);
			// 0xa6 = 0x80 | 0x20 | 0x4 | 0x2. A sign-day-hint change, a new view model, a new
			// presenter or a full refresh re-reads the hint.
			if ((dirtyFlags & 0xa6L) != 0) {

					if (viewCtrlVm != null) {
						// read viewCtrl.getSignVm().getSignDayHint()
						viewCtrlVmSignDayHint = viewCtrlVm.getSignDayHint();
					}
			}
			// 0x8e = 0x80 | 0x8 | 0x4 | 0x2; the overage follows the same pattern with its own bit
			// 0x8.
			if ((dirtyFlags & 0x8eL) != 0) {

					if (viewCtrlVm != null) {
						// read viewCtrl.getSignVm().getIntegralOverage()
						viewCtrlVmIntegralOverage = viewCtrlVm.getIntegralOverage();
					}
			}
			// 0x96 = 0x80 | 0x10 | 0x4 | 0x2. With a null view model isSigned stays false, so the
			// button shows the unsigned text and colour.
			if ((dirtyFlags & 0x96L) != 0) {

					if (viewCtrlVm != null) {
						// read viewCtrl.getSignVm().isSigned()
						viewCtrlVmIsSigned = viewCtrlVm.isSigned();
					}
				// Records the branch taken. For example, when signed is false, 0x400 is set, and
				// that bit is what later causes the sign listener to be built.
				if((dirtyFlags & 0x96L) != 0) {
					if(viewCtrlVmIsSigned) {
							dirtyFlags |= 0x200L;
							dirtyFlags |= 0x800L;
							dirtyFlags |= 0x2000L;
					}
					else {
							dirtyFlags |= 0x100L;
							dirtyFlags |= 0x400L;
							dirtyFlags |= 0x1000L;
					}
				}


					// read viewCtrl.getSignVm().isSigned() ? @string/signed : @string/sign
					viewCtrlVmIsSignedGetResourcesGetStringRSignedViewCtrlVmIsSignedGetResourcesGetStringRSign = viewCtrlVmIsSigned ? signButton.getResources().getString(R.string.signed) : signButton.getResources().getString(R.string.sign);
					// read viewCtrl.getSignVm().isSigned() ? @color/signed_color : @color/white
					viewCtrlVmIsSignedGetResourcesGetColorRSignedColorViewCtrlVmIsSignedGetResourcesGetColorRWhite = viewCtrlVmIsSigned ? getColorFromResource(signButton, R.color.signed_color) : getColorFromResource(signButton, R.color.white);
			}
			// 0xc6 = 0x80 | 0x40 | 0x4 | 0x2; a null view model leaves the switch value false.
			if ((dirtyFlags & 0xc6L) != 0) {

					if (viewCtrlVm != null) {
						// read viewCtrl.getSignVm().getSignStatus()
						viewCtrlVmSignStatus = viewCtrlVm.getSignStatus();
					}
			}
		}
		// The sign listener is built only on the unsigned branch, that is, with bit 0x400. If the
		// button is already signed, no forwarding object is prepared.
		if ((dirtyFlags & 0x400L) != 0) {

				if (viewCtrl != null) {
					// read viewCtrl::onClickSign(android.view.View)
					viewCtrlOnClickSignAndroidViewViewOnClickListener = (signClickListenerViewCtrl == null) ? (signClickListenerViewCtrl = new SignClickListener()) : signClickListenerViewCtrl;
					viewCtrlOnClickSignAndroidViewViewOnClickListener = viewCtrlOnClickSignAndroidViewViewOnClickListener.setViewCtrl(viewCtrl);
				}
		}
		// A signed state installs a null listener, so the button stops reacting to taps. An
		// unsigned state installs the forwarding listener, which is also null if there is no
		// presenter.
		if ((dirtyFlags & 0x96L) != 0) {

				if (viewCtrlVmIsSigned) {
						viewCtrlVmIsSignedViewCtrlOnClickSignAndroidViewViewOnClickListener = null;
				}
				else {
						viewCtrlVmIsSignedViewCtrlOnClickSignAndroidViewViewOnClickListener = viewCtrlOnClickSignAndroidViewViewOnClickListener;
				}
		}
		// The listeners are applied under the same mask used to compute them, so a view-model-only
		// change leaves these three views untouched.
		if ((dirtyFlags & 0x84L) != 0) {

			this.ruleText.setOnClickListener(viewCtrlOnRuleClickAndroidViewViewOnClickListener);
			this.integralLayout.setOnClickListener(viewCtrlOnIntegralClickAndroidViewViewOnClickListener);
			this.inviteText.setOnClickListener(viewCtrlOnInviteClickAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 0x8eL) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.integralOverage, viewCtrlVmIntegralOverage);
		}
		// The listener, text and colour of the sign button share mask 0x96, so they always change
		// together for one isSigned value.
		if ((dirtyFlags & 0x96L) != 0) {

			this.signButton.setOnClickListener(viewCtrlVmIsSignedViewCtrlOnClickSignAndroidViewViewOnClickListener);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.signButton, viewCtrlVmIsSignedGetResourcesGetStringRSignedViewCtrlVmIsSignedGetResourcesGetStringRSign);
			this.signButton.setTextColor(viewCtrlVmIsSignedGetResourcesGetColorRSignedColorViewCtrlVmIsSignedGetResourcesGetColorRWhite);
		}
		if ((dirtyFlags & 0x85L) != 0) {

			// Receives the value read from the adapter field, which may be null when there is no
			// presenter or the field is empty.
			BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewCtrlAdapterGet);
		}
		if ((dirtyFlags & 0xa6L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.signDay, viewCtrlVmSignDayHint);
		}
		if ((dirtyFlags & 0xc6L) != 0) {

			// The switch's opened state follows getSignStatus(), which is separate from isSigned
			// and has its own bit 0x40.
			SwitchButtonBindings.bindOpened(this.statusSwitch, viewCtrlVmSignStatus);
		}
	}

	@NonNull
	public static DailySignActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DailySignActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (DailySignActBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.daily_sign_act, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DailySignActBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DailySignActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.daily_sign_act, null, false), bindingComponent);
	}
	@NonNull
	public static DailySignActBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DailySignActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Rejects roots that lack this layout tag, because the slot indices used in the
		// constructor hold only for this layout.
		if (!"layout/daily_sign_act_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DailySignActBinding(bindingComponent, view);
	}
	/**
	 * This and the other three nested listeners share one pattern: setViewCtrl stores the
	 * presenter and returns itself, or null for a null presenter. onClick calls the matching
	 * presenter method without a null check.
	 */
	public static class InviteClickListener implements View.OnClickListener {
		private DailySignPresenter viewCtrl;
		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.onInviteClick(arg0); 
		}

		public InviteClickListener setViewCtrl(DailySignPresenter value) {
			this.viewCtrl = value;
			return value == null ? null : this;
		}
	}
	public static class SignClickListener implements View.OnClickListener {
		private DailySignPresenter viewCtrl;
		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.onClickSign(arg0); 
		}

		public SignClickListener setViewCtrl(DailySignPresenter value) {
			this.viewCtrl = value;
			return value == null ? null : this;
		}
	}
	public static class IntegralClickListener implements View.OnClickListener {
		private DailySignPresenter viewCtrl;
		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.onIntegralClick(arg0); 
		}

		public IntegralClickListener setViewCtrl(DailySignPresenter value) {
			this.viewCtrl = value;
			return value == null ? null : this;
		}
	}
	public static class RuleClickListener implements View.OnClickListener {
		private DailySignPresenter viewCtrl;
		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.onRuleClick(arg0); 
		}

		public RuleClickListener setViewCtrl(DailySignPresenter value) {
			this.viewCtrl = value;
			return value == null ? null : this;
		}
	}
}
