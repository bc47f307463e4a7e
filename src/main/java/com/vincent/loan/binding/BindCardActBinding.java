/*
 * Binds the bank card screen to a BankCardPresenter and the BankCardViewModel it returns from
 * getBankCardInfo. setViewCtrl stores the presenter and flags a rebind. Property changes reported
 * by the view model set their own bits in dirtyFlags through onChangeViewCtrlVm. executeBindings
 * then copies only the flagged values into the views and points the two click listeners at the
 * presenter. In the other direction, text typed into the bank number and SMS code fields flows
 * back into the view model through two inverse listeners, which are installed on the first full
 * bind.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.loan.adapter2.BankCardViewModel;
import com.vincent.loan.ui.loan.presenter.BankCardPresenter;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.TimeButton;
import com.vincent.loan.widget.appbar.ToolBar;

public class BindCardActBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	/**
	 * Puts the time button's id at slot 7 of the bindings array (filled in the static block
	 * below), so mapBindings finds that view by its id rather than by a binding tag.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	private final ToolBar toolBar;
	@NonNull
	private final TextView cardholderText;
	@NonNull
	private final NoDoubleClickTextView bankNameText;
	@NonNull
	private final EditText bankNumberEdit;
	@NonNull
	private final TextView bankPhoneText;
	@NonNull
	private final EditText smsCodeEdit;
	@NonNull
	private final NoDoubleClickButton bindCardButton;
	/**
	 * This is the only public view, and executeBindings never writes to it, so callers drive it
	 * directly.
	 */
	@NonNull
	public final TimeButton timeButton;
	/**
	 * Two-way path for the bank number field: the text watcher installed in executeBindings calls
	 * this, and it copies the EditText's current text into the presenter's view model. If viewCtrl
	 * or its bank card info is null, the typed text is dropped and nothing is stored.
	 */
	private InverseBindingListener bankNumberAttrChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of com.vincent.loan.ui.loan.adapter2.BankCardViewModel.getBankNumber()
			String bankNumberInput =
							TextViewBindingAdapter.getTextString(bankNumberEdit);
			// localize variables for thread safety
			// viewCtrl
			BankCardPresenter viewCtrl = BindCardActBinding.this.viewCtrl;
			// viewCtrl != null
			boolean viewCtrlJavaLangObjectNull = false;
			// viewCtrl.getBankCardInfo()
			BankCardViewModel viewCtrlBankCardInfo2 = null;
			// viewCtrl != null
			viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
			if (viewCtrlJavaLangObjectNull) {
				// viewCtrl.getBankCardInfo()
				viewCtrlBankCardInfo2 = viewCtrl.getBankCardInfo();
				if (viewCtrlBankCardInfo2 != null) {
					viewCtrlBankCardInfo2.setBankNumber(bankNumberInput);
				}
			}
		}
	};
	/**
	 * Same two-way path for the SMS code field, writing through setSmsCode with the same null
	 * handling.
	 */
	private InverseBindingListener smsCodeAttrChanged = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of com.vincent.loan.ui.loan.adapter2.BankCardViewModel.getSmsCode()
			String smsCodeInput =
							TextViewBindingAdapter.getTextString(smsCodeEdit);
			// localize variables for thread safety
			// viewCtrl
			BankCardPresenter viewCtrl = BindCardActBinding.this.viewCtrl;
			// viewCtrl != null
			boolean viewCtrlJavaLangObjectNull = false;
			// viewCtrl.getBankCardInfo()
			BankCardViewModel viewCtrlBankCardInfo2 = null;
			// viewCtrl != null
			viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
			if (viewCtrlJavaLangObjectNull) {
				// viewCtrl.getBankCardInfo()
				viewCtrlBankCardInfo2 = viewCtrl.getBankCardInfo();
				if (viewCtrlBankCardInfo2 != null) {
					viewCtrlBankCardInfo2.setSmsCode(smsCodeInput);
				}
			}
		}
	};
	/**
	 * Pending-change bitmask: 0x1 the whole view model, 0x2 viewCtrl, 0x4 cardholder, 0x8
	 * bankName, 0x10 bankNumber, 0x20 bankPhone, 0x40 smsCode, 0x80 enable, 0x100 full refresh. It
	 * starts at -1, but the constructor's invalidateAll replaces that with 0x100 before any bind
	 * runs. Every access is guarded by synchronized(this).
	 */
	private long dirtyFlags = -1;
	@Nullable
	private BankCardPresenter viewCtrl;
	/**
	 * Click adapters are created lazily on the first bind that has a non-null presenter, then
	 * reused with only their presenter swapped.
	 */
	private BindCardClickListener bindCardClickListener;
	private BankNameClickListener bankNameClickListener;

	static {
		sViewsWithIds.put(R.id.time_button, 7);
	}

	public BindCardActBinding(@NonNull
	DataBindingComponent bindingComponent, @NonNull
	View root) {
		super(bindingComponent, root, 1);
		// Eight slots: indices 0 through 6 come from tagged views in the layout, and index 7 comes
		// from the id map above.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.toolBar = ((ToolBar) (bindings[0]));
		this.toolBar.setTag(null);
		this.cardholderText = ((TextView) (bindings[1]));
		this.cardholderText.setTag(null);
		this.bankNameText = ((NoDoubleClickTextView) (bindings[2]));
		this.bankNameText.setTag(null);
		this.bankNumberEdit = ((EditText) (bindings[3]));
		this.bankNumberEdit.setTag(null);
		this.bankPhoneText = ((TextView) (bindings[4]));
		this.bankPhoneText.setTag(null);
		this.smsCodeEdit = ((EditText) (bindings[5]));
		this.smsCodeEdit.setTag(null);
		this.bindCardButton = ((NoDoubleClickButton) (bindings[6]));
		this.bindCardButton.setTag(null);
		// The time button is found by id, so unlike the tagged views it has no binding tag to
		// clear.
		this.timeButton = ((TimeButton) (bindings[7]));
		setRootTag(root);
		// Sets only the 0x100 bit and schedules a rebind, so the first executeBindings pushes
		// every value and installs both text watchers.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This overwrites rather than ORs, because 0x100 alone selects every branch in
			// executeBindings: each mask there includes it.
			this.dirtyFlags = 0x100L;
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
			// The cast throws ClassCastException if id 157 is given anything other than a
			// BankCardPresenter. Any other id leaves the binding unchanged and returns false.
			setViewCtrl(((BankCardPresenter) (variable)));
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewCtrl(@Nullable
	BankCardPresenter viewCtrl) {
		// The field is assigned before 0x2 is flagged, so the scheduled rebind reads the new
		// presenter, recomputes both click listeners and re-registers the bank card info.
		this.viewCtrl = viewCtrl;
		synchronized (this) {
			this.dirtyFlags |= 0x2;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Nullable
	public BankCardPresenter getViewCtrl() {
		return this.viewCtrl;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the bank card info registered by updateRegistration(0, ...) in
		// executeBindings; the constructor reserves only this one slot.
		switch (localFieldId) {
		case 0:
			return onChangeViewCtrlVm(((BankCardViewModel) (object)), fieldId);
		}
		return false;
	}

	private boolean onChangeViewCtrlVm(BankCardViewModel ViewCtrlVm, int fieldId) {
		// Maps each property id reported by the view model to its own dirty bit; returning true
		// makes the base class schedule a rebind. Id 0 means every property changed and sets 0x1,
		// which every value mask below includes. Unknown ids return false and are ignored.
		if (fieldId == 0) {
			// all properties
			synchronized (this) {
				this.dirtyFlags |= 0x1;
			}
			return true;
		} else if (fieldId == 17) {
			// cardholder
			synchronized (this) {
				this.dirtyFlags |= 0x4;
			}
			return true;
		} else if (fieldId == 13) {
			// bankName
			synchronized (this) {
				this.dirtyFlags |= 0x8;
			}
			return true;
		} else if (fieldId == 14) {
			// bankNumber
			synchronized (this) {
				this.dirtyFlags |= 0x10;
			}
			return true;
		} else if (fieldId == 15) {
			// bankPhone
			synchronized (this) {
				this.dirtyFlags |= 0x20;
			}
			return true;
		} else if (fieldId == 134) {
			// smsCode
			synchronized (this) {
				this.dirtyFlags |= 0x40;
			}
			return true;
		} else if (fieldId == 36) {
			// enable
			synchronized (this) {
				this.dirtyFlags |= 0x80;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change flagged while this pass runs marks a
			// new pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// localize fields for thread safety
		// viewCtrl != null
		boolean viewCtrlJavaLangObjectNull = false;
		// viewCtrl.getBankCardInfo().getSmsCode()
		java.lang.String viewCtrlBankCardInfoSmsCode = null;
		// viewCtrl.getBankCardInfo().isEnable()
		boolean viewCtrlBankCardInfoEnable = false;
		// viewCtrl.getBankCardInfo()
		BankCardViewModel viewCtrlBankCardInfo = null;
		// viewCtrl.getBankCardInfo().getBankNumber()
		java.lang.String viewCtrlBankCardInfoBankNumber = null;
		// viewCtrl.getBankCardInfo().getCardholder()
		java.lang.String viewCtrlBankCardInfoCardholder = null;
		// viewCtrl
		BankCardPresenter viewCtrl = this.viewCtrl;
		// viewCtrl.getBankCardInfo().getBankName()
		java.lang.String viewCtrlBankCardInfoBankName = null;
		android.view.View.OnClickListener viewCtrlBindCardClickListener = null;
		android.view.View.OnClickListener viewCtrlBankNameClickListener = null;
		// viewCtrl.getBankCardInfo().getBankPhone()
		java.lang.String viewCtrlBankCardInfoBankPhone = null;

		// 0x1ff covers every bit, so no getter is called when nothing is dirty.
		if ((dirtyFlags & 0x1ffL) != 0) {

			// Example: setViewCtrl sets 0x2, so 0x2 & 0x102 is non-zero and both listeners receive
			// the new presenter. With a null presenter both listeners stay null, and the click
			// listeners below are cleared.
			if (((dirtyFlags & 0x102L) != 0) && (viewCtrl != null)) {
				// listener calling viewCtrl.bindCard(View)
				viewCtrlBindCardClickListener = (((bindCardClickListener == null) ?
								(bindCardClickListener = new BindCardClickListener()) : bindCardClickListener)).setViewCtrl(viewCtrl);
				// listener calling viewCtrl.showBankPicker(View)
				viewCtrlBankNameClickListener = (((bankNameClickListener == null) ?
								(bankNameClickListener = new BankNameClickListener()) : bankNameClickListener)).setViewCtrl(viewCtrl);
			}

			// read viewCtrl != null
			viewCtrlJavaLangObjectNull = (viewCtrl) != (null);
			// read viewCtrl != null ? viewCtrl.getBankCardInfo() : null
			if (viewCtrlJavaLangObjectNull) {
				// read viewCtrl.getBankCardInfo()
				viewCtrlBankCardInfo = viewCtrl.getBankCardInfo();
			}
			// Registered on every pass, so the binding observes whichever view model the presenter
			// returns now; a null value drops the previous observation.
			updateRegistration(0, viewCtrlBankCardInfo);

			// Each property mask is its own bit plus 0x1, 0x2 and 0x100, because replacing the
			// view model or the presenter, or a full refresh, can change every value. Example: a
			// cardholder change sets 0x4; 0x4 & 0x107 is non-zero, while 0x143, 0x113, 0x183,
			// 0x10b and 0x123 each give zero, so only the cardholder is read and set.
			if ((dirtyFlags & 0x143L) != 0) {
				if (viewCtrlBankCardInfo != null) {
					// read viewCtrl.getBankCardInfo().getSmsCode()
					viewCtrlBankCardInfoSmsCode = viewCtrlBankCardInfo.getSmsCode();
				}
			}
			if ((dirtyFlags & 0x113L) != 0) {
				if (viewCtrlBankCardInfo != null) {
					// read viewCtrl.getBankCardInfo().getBankNumber()
					viewCtrlBankCardInfoBankNumber = viewCtrlBankCardInfo.getBankNumber();
				}
			}
			if ((dirtyFlags & 0x183L) != 0) {
				if (viewCtrlBankCardInfo != null) {
					// read viewCtrl.getBankCardInfo().isEnable()
					viewCtrlBankCardInfoEnable = viewCtrlBankCardInfo.isEnable();
				}
			}
			if ((dirtyFlags & 0x107L) != 0) {
				if (viewCtrlBankCardInfo != null) {
					// read viewCtrl.getBankCardInfo().getCardholder()
					viewCtrlBankCardInfoCardholder = viewCtrlBankCardInfo.getCardholder();
				}
			}
			if ((dirtyFlags & 0x10bL) != 0) {
				if (viewCtrlBankCardInfo != null) {
					// read viewCtrl.getBankCardInfo().getBankName()
					viewCtrlBankCardInfoBankName = viewCtrlBankCardInfo.getBankName();
				}
			}
			if ((dirtyFlags & 0x123L) != 0) {
				if (viewCtrlBankCardInfo != null) {
					// read viewCtrl.getBankCardInfo().getBankPhone()
					viewCtrlBankCardInfoBankPhone = viewCtrlBankCardInfo.getBankPhone();
				}
			}
		}
		// When the presenter or its info is null, the locals keep their defaults (null text, false
		// for enable), and those defaults are what the setters below receive.
		if ((dirtyFlags & 0x107L) != 0) {

			TextViewBindingAdapter.setText(this.cardholderText, viewCtrlBankCardInfoCardholder);
		}
		if ((dirtyFlags & 0x102L) != 0) {

			this.bankNameText.setOnClickListener(viewCtrlBankNameClickListener);
			this.bindCardButton.setOnClickListener(viewCtrlBindCardClickListener);
		}
		if ((dirtyFlags & 0x10bL) != 0) {

			TextViewBindingAdapter.setText(this.bankNameText, viewCtrlBankCardInfoBankName);
		}
		if ((dirtyFlags & 0x113L) != 0) {

			TextViewBindingAdapter.setText(this.bankNumberEdit, viewCtrlBankCardInfoBankNumber);
		}
		// Only the full-refresh bit installs the text watchers, so they are attached once per
		// invalidateAll; a later presenter change does not re-add them.
		if ((dirtyFlags & 0x100L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.bankNumberEdit, ((TextViewBindingAdapter.BeforeTextChanged) (null)),
							((TextViewBindingAdapter.OnTextChanged) (null)),
							((TextViewBindingAdapter.AfterTextChanged) (null)), bankNumberAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, ((TextViewBindingAdapter.BeforeTextChanged) (null)),
							((TextViewBindingAdapter.OnTextChanged) (null)),
							((TextViewBindingAdapter.AfterTextChanged) (null)), smsCodeAttrChanged);
		}
		if ((dirtyFlags & 0x123L) != 0) {

			TextViewBindingAdapter.setText(this.bankPhoneText, viewCtrlBankCardInfoBankPhone);
		}
		if ((dirtyFlags & 0x143L) != 0) {

			TextViewBindingAdapter.setText(this.smsCodeEdit, viewCtrlBankCardInfoSmsCode);
		}
		if ((dirtyFlags & 0x183L) != 0) {

			// The bind button follows the view model's enable flag and is disabled when there is
			// no view model.
			this.bindCardButton.setEnabled(viewCtrlBankCardInfoEnable);
		}
	}

	@NonNull
	public static BindCardActBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BindCardActBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup root, boolean attachToRoot, @Nullable
	DataBindingComponent bindingComponent) {
		return ((BindCardActBinding) (DataBindingUtil.inflate(inflater, R.layout.bind_card_act,
						root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static BindCardActBinding inflate(@NonNull
	LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BindCardActBinding inflate(@NonNull
	LayoutInflater inflater, @Nullable
	DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then leaves the root tag check to bind.
		return bind(inflater.inflate(R.layout.bind_card_act, null, false),
						bindingComponent);
	}

	@NonNull
	public static BindCardActBinding bind(@NonNull
	View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BindCardActBinding bind(@NonNull
	View view, @Nullable
	DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; any other view, including one with no
		// tag, throws RuntimeException instead of being bound.
		if (!"layout/bind_card_act_0".equals(view.getTag())) {
			throw new RuntimeException(("view tag isn't correct on view:" + (view
							.getTag())));
		}
		return new BindCardActBinding(bindingComponent, view);
	}

	/**
	 * Forwards clicks on the bank name to the presenter's showBankPicker.
	 */
	public static class BankNameClickListener implements android.view.View.OnClickListener {

		// value not final
		private BankCardPresenter viewCtrl;

		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.showBankPicker(arg0);
		}

		public BankNameClickListener setViewCtrl(BankCardPresenter value) {
			this.viewCtrl = value;
			// Returns null for a null presenter, so the caller installs no listener at all.
			return ((this.viewCtrl) == null) ? null : this;
		}
	}

	/**
	 * Forwards clicks on the bind button to the presenter's bindCard.
	 */
	public static class BindCardClickListener implements android.view.View.OnClickListener {

		// value not final
		private BankCardPresenter viewCtrl;

		@Override
		public void onClick(android.view.View arg0) {
			this.viewCtrl.bindCard(arg0);
		}

		public BindCardClickListener setViewCtrl(BankCardPresenter value) {
			this.viewCtrl = value;
			return ((this.viewCtrl) == null) ? null : this;
		}
	}
}
