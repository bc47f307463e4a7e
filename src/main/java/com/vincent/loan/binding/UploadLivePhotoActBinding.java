/*
 * Drives the live-photo screen of upload_live_photo_act from a FaceValidatePresenter and the
 * LivingVerify model it returns. The scheme matches the ID-card binding. setViewCtrl sets bit 0x2,
 * changes to the observed model arrive as bits 0x1, 0x4, 0x8 and 0x10, and invalidateAll sets
 * 0x20. executeBindings reads and clears the bits, then re-targets two cached click listeners,
 * switches between the hint and the live image, loads the image path and enables the save button.
 * Each of these steps runs only for the bits that concern it.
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

public class UploadLivePhotoActBinding extends android.databinding.ViewDataBinding
{
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	/**
	 * While null, no click listeners are attached, the hint is visible, the image is hidden and
	 * the save button is disabled.
	 */
	@Nullable
	private com.vincent.loan.ui.mine.presenter.FaceValidatePresenter viewCtrl;

	@NonNull
	private final android.support.v7.widget.CardView liveCard;

	@NonNull
	private final ImageView liveHint;

	@NonNull
	private final ImageView livingImage;

	@NonNull
	private final NoDoubleClickTextView saveButton;

	@NonNull
	private final ToolBar toolbar;

	/**
	 * Created on the first rebind that has a non-null presenter and reused afterwards, with only
	 * the presenter replaced.
	 */
	@Nullable
	private LiveClickListener liveClickListener;

	@Nullable
	private SaveClickListener saveClickListener;

	/**
	 * Bit layout: 0x1 model replaced, 0x2 presenter set, 0x4, 0x8 and 0x10 single model
	 * properties, 0x20 full refresh.
	 */
	private long dirtyFlags = -1L;

	public UploadLivePhotoActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// One observable local field, slot 0, which holds the LivingVerify model.
		super(bindingComponent, root, 1);
		// Collects the 5 tagged views into slots 0 to 4, assigned below.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		liveCard = (android.support.v7.widget.CardView) bindings[1];
		this.liveCard.setTag(null);
		liveHint = (ImageView) bindings[2];
		this.liveHint.setTag(null);
		livingImage = (ImageView) bindings[3];
		this.livingImage.setTag(null);
		saveButton = (NoDoubleClickTextView) bindings[4];
		this.saveButton.setTag(null);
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
			// 0x20 is part of every update mask below, so this one bit refreshes every view.
			dirtyFlags = 0x20L;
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
			setViewCtrl((com.vincent.loan.ui.mine.presenter.FaceValidatePresenter) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewCtrl(@Nullable com.vincent.loan.ui.mine.presenter.FaceValidatePresenter ViewCtrl)
	{
		this.viewCtrl = ViewCtrl;
		synchronized (this)
		{
			// 0x2 is in every update mask, since a new presenter means a new model and new
			// listener targets.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(157);
		super.requestRebind();
	}

	@Nullable
	public com.vincent.loan.ui.mine.presenter.FaceValidatePresenter getViewCtrl() {
		return viewCtrl;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slot 0, the registered model, is the only field handled.
		switch (localFieldId)
		{
			case 0 :
				return onChangeViewCtrlVm(
						(com.vincent.loan.ui.mine.model.LivingVerify) object, fieldId);
		}
		return false;
	}

	// Marks the dirty bit that belongs to the changed view-model property.
	private boolean onChangeViewCtrlVm(
			com.vincent.loan.ui.mine.model.LivingVerify ViewCtrlVm, int fieldId)
	{
		// Field id 0 means the whole model changed; ids 71, 70 and 36 each set one bit that
		// selects visibility, image path or enable state.
		if (fieldId == 0)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 71)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 70)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 36)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		// An unknown field id returns false and sets no bit.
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
		com.vincent.loan.ui.mine.presenter.FaceValidatePresenter viewCtrl = this.viewCtrl;
		View.OnClickListener viewCtrlLiveClickListener = null;
		String viewCtrlVmLivingImg = null;
		int livingImageViewCtrlVmGetLivingVisibleViewVISIBLEViewGONE = 0;
		int liveHintVisible = 0;
		com.vincent.loan.ui.mine.model.LivingVerify viewCtrlVm = null;
		View.OnClickListener viewCtrlSaveClickListener = null;
		boolean viewCtrlVmEnable = false;
		boolean viewCtrlVmLivingVisible = false;

		// 0x3f covers all six dirty bits.
		if ((dirtyFlags & 0x3fL) != 0)
		{
			// 0x22 holds only the presenter and full-refresh bits, so a model property change does
			// not re-target the listeners.
			if ((dirtyFlags & 0x22L) != 0)
			{
				if (viewCtrl != null)
				{
					LiveClickListener viewCtrlLiveClickListener1 = (liveClickListener);
					if (liveClickListener == null) {
						viewCtrlLiveClickListener1 = new LiveClickListener();
						this.liveClickListener = viewCtrlLiveClickListener1;
					}
					viewCtrlLiveClickListener = viewCtrlLiveClickListener1.setViewCtrl(viewCtrl);
					SaveClickListener viewCtrlSaveClickListener1 = (saveClickListener);
					if (saveClickListener == null) {
						viewCtrlSaveClickListener1 = new SaveClickListener();
						this.saveClickListener = viewCtrlSaveClickListener1;
					}
					viewCtrlSaveClickListener = viewCtrlSaveClickListener1.setViewCtrl(viewCtrl);
				}
			}
			if (viewCtrl != null)
			{
				viewCtrlVm = viewCtrl.getLivingModel();
			}
			// Moves observation of slot 0 to the current model, or drops it when the model is
			// null.
			updateRegistration(0, viewCtrlVm);
			// 0x2b is 0x20, 0x8, 0x2 and 0x1: a change of field id 70 alone (0x8) reloads the
			// image path but leaves visibility (0x27) and enable state (0x33) untouched.
			if ((dirtyFlags & 0x2bL) != 0)
			{
				if (viewCtrlVm != null)
				{
					viewCtrlVmLivingImg = viewCtrlVm.getLivingImg();
				}
			}
			if ((dirtyFlags & 0x33L) != 0)
			{
				if (viewCtrlVm != null)
				{
					viewCtrlVmEnable = viewCtrlVm.getEnable();
				}
			}
			if ((dirtyFlags & 0x27L) != 0)
			{
				if (viewCtrlVm != null)
				{
					viewCtrlVmLivingVisible = viewCtrlVm.getLivingVisible();
				}
				if((dirtyFlags & 0x27L) != 0) {
					if(viewCtrlVmLivingVisible) {
							dirtyFlags |= 0x80L;
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x40L;
							dirtyFlags |= 0x100L;
					}
				}
				if((dirtyFlags & 0x27L) != 0) {
					// Image and hint are always opposite: livingVisible true gives image VISIBLE
					// and hint GONE, while a null model leaves it false, giving hint VISIBLE and
					// image GONE.
					livingImageViewCtrlVmGetLivingVisibleViewVISIBLEViewGONE = viewCtrlVmLivingVisible ? View.VISIBLE : View.GONE;
					liveHintVisible = viewCtrlVmLivingVisible ? View.GONE : View.VISIBLE;
				}
			}
		}
		if ((dirtyFlags & 0x22L) != 0)
		{
			// With a null presenter both listeners are null here, which removes earlier click
			// handlers.
			this.liveCard.setOnClickListener(viewCtrlLiveClickListener);
			this.saveButton.setOnClickListener(viewCtrlSaveClickListener);
		}
		if ((dirtyFlags & 0x27L) != 0)
		{
			this.liveHint.setVisibility(liveHintVisible);
			this.livingImage.setVisibility(livingImageViewCtrlVmGetLivingVisibleViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x2bL) != 0)
		{
			BindingAdapters.bindImagePath(this.livingImage, viewCtrlVmLivingImg, (Drawable) null,
					(Drawable) null);
		}
		if ((dirtyFlags & 0x33L) != 0)
		{
			// A null model leaves this false, so the save button is disabled.
			this.saveButton.setEnabled(viewCtrlVmEnable);
		}
	}

	@NonNull
	public static UploadLivePhotoActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static UploadLivePhotoActBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The layout is inflated under the given parent, with the default component when the
		// shorter overload is used.
		return (UploadLivePhotoActBinding) DataBindingUtil.inflate(inflater, R.layout.upload_live_photo_act, root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static UploadLivePhotoActBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static UploadLivePhotoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent)
	{
		// Inflates with no parent and runs through bind, so the tag check applies.
		return bind(inflater.inflate(R.layout.upload_live_photo_act, null, false), bindingComponent);
	}

	@NonNull
	public static UploadLivePhotoActBinding bind(@NonNull android.view.View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static UploadLivePhotoActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
	{
		// Any root tag other than this exact layout tag, including null, throws with the tag that
		// was found.
		if (!"layout/upload_live_photo_act_0".equals(view.getTag()))
		{
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new UploadLivePhotoActBinding(bindingComponent, view);
	}
	/**
	 * Forwards save-button clicks to validateFace; setViewCtrl returns null for a null presenter
	 * so no listener is attached then.
	 */
	public static class SaveClickListener implements android.view.View.OnClickListener {
		private com.vincent.loan.ui.mine.presenter.FaceValidatePresenter value;

		public SaveClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.FaceValidatePresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

        @Override
        public void onClick(android.view.View arg0) {
            // The binding sets a non-null presenter on this instance before attaching it.
            value.validateFace(arg0);
        }
    }
	/**
	 * Forwards live-card clicks to startLivenessDetect, with the same null-returning setViewCtrl.
	 */
	public static class LiveClickListener implements android.view.View.OnClickListener {
		private com.vincent.loan.ui.mine.presenter.FaceValidatePresenter value;

		public LiveClickListener setViewCtrl(com.vincent.loan.ui.mine.presenter.FaceValidatePresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

        @Override
        public void onClick(android.view.View arg0) {
            value.startLivenessDetect(arg0);
        }
    }
}
