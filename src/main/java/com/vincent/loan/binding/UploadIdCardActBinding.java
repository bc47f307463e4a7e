/*
 * Drives the ID-card upload screen of upload_id_card_act from an IdCardOcrPresenter and the
 * IdentityVerify model it returns. setViewCtrl stores the presenter and sets bit 0x2.
 * executeBindings fetches the model on each pass and registers it as observed field 0, so its
 * property changes come back through onFieldChange and onChangeViewCtrlVm as more dirty bits. Each
 * view is then rewritten only when its mask overlaps the collected bits. Three nested listener
 * classes forward clicks on the front card, back card and next button to the presenter; each is
 * created once and then reused, with only its presenter replaced.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

public class UploadIdCardActBinding extends android.databinding.ViewDataBinding
{
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	/**
	 * Null until setViewCtrl is called; while null, no click listeners are attached and all
	 * model-derived values stay null or false.
	 */
	@Nullable
	private com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter viewCtrl;

	@NonNull
	private final android.support.v7.widget.CardView backCard;

	@NonNull
	private final ImageView backImage;

	@NonNull
	private final ImageView backPlaceholder;

	@NonNull
	private final android.support.v7.widget.CardView frontCard;

	@NonNull
	private final ImageView frontImage;

	@NonNull
	private final ImageView frontPlaceholder;

	@NonNull
	private final NoDoubleClickTextView nextButton;

	@NonNull
	private final ToolBar toolbar;

	/**
	 * Cached listener instances, created on the first rebind that has a non-null presenter and
	 * reused on later rebinds.
	 */
	@Nullable
	private ScanFrontClickListener scanFrontClickListener;

	@Nullable
	private ScanBackClickListener scanBackClickListener;

	@Nullable
	private NextClickListener nextClickListener;

	/**
	 * Bit layout: 0x1 model replaced, 0x2 presenter set, 0x4, 0x8, 0x10, 0x20 and 0x40 single
	 * model properties, 0x80 full refresh.
	 */
	private long dirtyFlags = -1L;

	public UploadIdCardActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// The 1 declares one observable local field, slot 0, which executeBindings fills with the
		// IdentityVerify model.
		super(bindingComponent, root, 1);
		// Collects the 8 tagged views into slots 0 to 7, assigned below.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		backCard = (android.support.v7.widget.CardView) bindings[4];
		this.backCard.setTag(null);
		backImage = (ImageView) bindings[6];
		this.backImage.setTag(null);
		backPlaceholder = (ImageView) bindings[5];
		this.backPlaceholder.setTag(null);
		frontCard = (android.support.v7.widget.CardView) bindings[1];
		this.frontCard.setTag(null);
		frontImage = (ImageView) bindings[3];
		this.frontImage.setTag(null);
		frontPlaceholder = (ImageView) bindings[2];
		this.frontPlaceholder.setTag(null);
		nextButton = (NoDoubleClickTextView) bindings[7];
		this.nextButton.setTag(null);
		toolbar = (ToolBar) bindings[0];
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x80 is part of every update mask in executeBindings, so this single bit refreshes
			// every view.
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		// Only variable id 157 is accepted; any other id returns false and changes nothing.
		if (157 == variableId)
		{
			setViewCtrl((com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewCtrl(@Nullable com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter ViewCtrl)
	{
		this.viewCtrl = ViewCtrl;
		synchronized (this)
		{
			// 0x2 is also in every update mask, because a new presenter can bring a different
			// model and needs new listener targets.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Nullable
	public com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter getViewCtrl() {
		return viewCtrl;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slot 0 is the only registered field; reports for any other slot are ignored.
		switch (localFieldId)
		{
			case 0 :
				return onChangeViewCtrlVm(
						(com.vincent.loan.ui.mine.model.IdentityVerify) object, fieldId);
		}
		return false;
	}

	// Marks the dirty bit that belongs to the changed view-model property.
	private boolean onChangeViewCtrlVm(
			com.vincent.loan.ui.mine.model.IdentityVerify ViewCtrlVm, int fieldId)
	{
		// Field id 0 means the whole model changed and sets 0x1, which every model-derived mask
		// includes but the listener mask 0x82 does not; the other ids below each set one bit read
		// by one view group.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 47)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 46)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 12)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 11)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 36)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		// An unknown field id returns false, so no dirty bit is set for it.
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock keeps bits that arrive during the update for the next pass.
			this.dirtyFlags = 0;
		}
		boolean backPlaceholderVisible = false;
		boolean viewCtrlVmEnable = false;
		View.OnClickListener viewCtrlNextClickListener = null;
		com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter viewCtrl = this.viewCtrl;
		com.vincent.loan.ui.mine.model.IdentityVerify viewCtrlVm = null;
		boolean frontPlaceholderVisible = false;
		String viewCtrlVmFrontPath = null;
		boolean viewCtrlVmFrontVisible = false;
		View.OnClickListener viewCtrlScanBackClickListener = null;
		boolean viewCtrlVmBackVisible = false;
		String viewCtrlVmBackPath = null;
		View.OnClickListener viewCtrlScanFrontClickListener = null;

		// 0xff covers all eight dirty bits, so any pending change enters this block.
		if ((dirtyFlags & 0xffL) != 0)
		{
			if (viewCtrl != null)
			{
				// The model is read again on each pass, so a presenter that hands out a new model
				// is picked up.
				viewCtrlVm = viewCtrl.getIdCardModel();
			}
			// Moves observation of slot 0 to the current model, or drops it when the model is
			// null, so changes to an older model stop arriving in onFieldChange.
			updateRegistration(0, viewCtrlVm);
			// 0x87 is 0x80, 0x4, 0x2 and 0x1: if only field id 47 changes, dirtyFlags is 0x4, 0x4
			// & 0x87 is non-zero so front visibility is recomputed, while 0x4 & 0x8b is zero so
			// the front image path is not reloaded.
			if ((dirtyFlags & 0x87L) != 0)
			{
				if (viewCtrlVm != null) {
					viewCtrlVmFrontVisible = viewCtrlVm.getFrontVisible();
				}
				// The placeholder is the inverse of the front image; with a null model
				// frontVisible stays false, so the placeholder shows and the image hides.
				frontPlaceholderVisible = !viewCtrlVmFrontVisible;
			}
			if ((dirtyFlags & 0x8bL) != 0)
			{
				if (viewCtrlVm != null)
				{
					viewCtrlVmFrontPath = viewCtrlVm.getFrontPath();
				}
			}
			if ((dirtyFlags & 0x93L) != 0)
			{
				if (viewCtrlVm != null)
				{
					viewCtrlVmBackVisible = viewCtrlVm.getBackVisible();
				}
				// Same inverse rule for the back side, driven by mask 0x93 (0x80, 0x10, 0x2, 0x1).
				backPlaceholderVisible = !viewCtrlVmBackVisible;
			}
			if ((dirtyFlags & 0xa3L) != 0)
			{
				if (viewCtrlVm != null)
				{
					viewCtrlVmBackPath = viewCtrlVm.getBackPath();
				}
			}
			if ((dirtyFlags & 0xc3L) != 0)
			{
				if (viewCtrlVm != null)
				{
					// With a null model this stays false, leaving the next button disabled.
					viewCtrlVmEnable = viewCtrlVm.getEnable();
				}
			}
			// Listeners are only re-targeted on a new presenter or a full refresh; a model
			// property change alone skips this block.
			if ((dirtyFlags & 0x82L) != 0)
			{
				if (viewCtrl != null)
				{
					NextClickListener viewCtrlNextClickListener1 = (nextClickListener);
					if (nextClickListener == null) {
						viewCtrlNextClickListener1 = new NextClickListener();
						this.nextClickListener = viewCtrlNextClickListener1;
					}
					// This branch runs only with a non-null presenter, so setViewCtrl returns the
					// listener itself; with a null presenter the three local listeners stay null.
					viewCtrlNextClickListener = viewCtrlNextClickListener1.setViewCtrl(viewCtrl);
					ScanBackClickListener viewCtrlScanBackClickListener1 = (scanBackClickListener);
					if (scanBackClickListener == null) {
						viewCtrlScanBackClickListener1 = new ScanBackClickListener();
						this.scanBackClickListener = viewCtrlScanBackClickListener1;
					}
					viewCtrlScanBackClickListener = viewCtrlScanBackClickListener1.setViewCtrl(viewCtrl);
					ScanFrontClickListener viewCtrlScanFrontClickListener1 = (scanFrontClickListener);
					if (scanFrontClickListener == null) {
						viewCtrlScanFrontClickListener1 = new ScanFrontClickListener();
						this.scanFrontClickListener = viewCtrlScanFrontClickListener1;
					}
					viewCtrlScanFrontClickListener = viewCtrlScanFrontClickListener1.setViewCtrl(viewCtrl);
				}
			}
		}
		if ((dirtyFlags & 0x82L) != 0)
		{
			// Null listeners from a missing presenter are passed as well, which removes any
			// previous click handlers.
			this.frontCard.setOnClickListener(viewCtrlScanFrontClickListener);
			this.backCard.setOnClickListener(viewCtrlScanBackClickListener);
			this.nextButton.setOnClickListener(viewCtrlNextClickListener);
		}
		if ((dirtyFlags & 0x87L) != 0)
		{
			BindingAdapters.bindVisibility(this.frontPlaceholder, frontPlaceholderVisible);
			BindingAdapters.bindVisibility(this.frontImage, viewCtrlVmFrontVisible);
		}
		if ((dirtyFlags & 0x8bL) != 0)
		{
			// Both drawable arguments are null; only the path from the model is supplied.
			BindingAdapters.bindImagePath(this.frontImage, viewCtrlVmFrontPath, (Drawable) null,
					(Drawable) null);
		}
		if ((dirtyFlags & 0x93L) != 0)
		{
			BindingAdapters.bindVisibility(this.backPlaceholder, backPlaceholderVisible);
			BindingAdapters.bindVisibility(this.backImage, viewCtrlVmBackVisible);
		}
		if ((dirtyFlags & 0xa3L) != 0)
		{
			BindingAdapters.bindImagePath(this.backImage, viewCtrlVmBackPath, (Drawable) null,
					(Drawable) null);
		}
		if ((dirtyFlags & 0xc3L) != 0)
		{
			this.nextButton.setEnabled(viewCtrlVmEnable);
		}
	}

	@NonNull
	public static UploadIdCardActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static UploadIdCardActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The layout is inflated under the given parent, with the default component when the
		// shorter overload is used.
		return (UploadIdCardActBinding) DataBindingUtil.inflate(inflater, R.layout.upload_id_card_act, root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static UploadIdCardActBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static UploadIdCardActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent)
	{
		// Inflates with no parent and runs through bind, so the tag check applies.
		return bind(inflater.inflate(R.layout.upload_id_card_act, null, false), bindingComponent);
	}

	@NonNull
	public static UploadIdCardActBinding bind(@NonNull android.view.View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static UploadIdCardActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
	{
		// Any root tag other than this exact layout tag, including null, throws with the tag that
		// was found.
		if (!"layout/upload_id_card_act_0".equals(view.getTag()))
		{
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new UploadIdCardActBinding(bindingComponent, view);
	}
	/**
	 * Forwards front-card clicks to the presenter's scanIdCard; setViewCtrl returns null for a
	 * null presenter, so the caller attaches no listener then.
	 */
	public static class ScanFrontClickListener implements android.view.View.OnClickListener {
		private com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter value;

		public ScanFrontClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this instance only after giving it a non-null presenter.
            value.scanIdCard(arg0);
        }
    }
	/**
	 * Forwards back-card clicks to scanIdCardAgain, with the same null-returning setViewCtrl.
	 */
	public static class ScanBackClickListener implements android.view.View.OnClickListener {
		private com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter value;

		public ScanBackClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

        @Override
        public void onClick(android.view.View arg0) {
            value.scanIdCardAgain(arg0);
        }
    }
	/**
	 * Forwards next-button clicks to uploadIdCard, with the same null-returning setViewCtrl.
	 */
	public static class NextClickListener implements android.view.View.OnClickListener {
		private com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter value;

		public NextClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.IdCardOcrPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

        @Override
        public void onClick(android.view.View arg0) {
            value.uploadIdCard(arg0);
        }
    }
}
