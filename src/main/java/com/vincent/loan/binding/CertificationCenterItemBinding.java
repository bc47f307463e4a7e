/*
 * Binds one row of the certification center list: an icon, an app name and a state label whose
 * text color comes from the item. setItem stores an AuthStatusItem and flags 0x1, and
 * executeBindings copies the item's icon URL, name, state text and color into the views in one
 * step. No observable is registered (zero local fields, and onFieldChange always returns false),
 * so edits inside an item appear only after setItem or invalidateAll is called again. The static
 * inflate and bind methods create the binding, and bind rejects views without this row's layout
 * tag.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.AuthStatusItem;

public class CertificationCenterItemBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	/**
	 * This is the only public view; the other three are written only by executeBindings.
	 */
	@NonNull
	public final LinearLayout container;
	@NonNull
	private final ImageView iconImage;
	@NonNull
	private final TextView appNameText;
	@NonNull
	private final TextView stateText;
	/**
	 * Dirty bits: 0x1 the item, 0x2 a full refresh. Every access is guarded by synchronized(this).
	 */
	private long dirtyFlags = -1;
	@Nullable
	private AuthStatusItem item;

	public CertificationCenterItemBinding(@NonNull
	DataBindingComponent bindingComponent, @NonNull
	View root) {
		// Zero local field observers, so the item itself is never watched for property changes.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.container = ((LinearLayout) (bindings[0]));
		this.container.setTag(null);
		this.iconImage = ((ImageView) (bindings[1]));
		this.iconImage.setTag(null);
		this.appNameText = ((TextView) (bindings[2]));
		this.appNameText.setTag(null);
		this.stateText = ((TextView) (bindings[3]));
		this.stateText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x2;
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
		// 67: item
		if (67 == variableId) {
			// The cast throws ClassCastException if id 67 is given anything but an AuthStatusItem;
			// other ids return false and change nothing.
			setItem(((AuthStatusItem) (variable)));
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable
	AuthStatusItem item) {
		// The field is assigned before 0x1 is flagged, so the scheduled rebind reads the new item.
		this.item = item;
		synchronized (this) {
			this.dirtyFlags |= 0x1;
		}
		notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Nullable
	public AuthStatusItem getItem() {
		return this.item;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, because nothing is ever registered that could report a change.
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
		// item != null
		boolean itemJavaLangObjectNull = false;
		int itemColor3 = 0;
		// item
		AuthStatusItem item = this.item;
		java.lang.String itemIconUrl = null;
		java.lang.String itemAppName = null;
		java.lang.String itemStateText = null;

		// With a null item the getters are skipped, and every view receives the defaults: null for
		// the three strings and 0 for the color.
		itemJavaLangObjectNull = (item) != (null);
		if (((dirtyFlags & 0x3L) != 0) && itemJavaLangObjectNull) {

			// read item.getColor3()
			itemColor3 = item.getColor();
			// read item.iconUrl
			itemIconUrl = item.getIconUrl();
			// read item.appName
			itemAppName = item.getAppName();
			// read item.stateText
			itemStateText = item.getStateText();
		}
		// Both bits share the mask 0x3, so any change rewrites all four view properties together.
		// Example: setItem sets 0x1, and 0x1 & 0x3 is 1, so the icon, name, state text and color
		// are all refreshed.
		if ((dirtyFlags & 0x3L) != 0) {

			// The project's image adapter receives the icon URL plus two null Drawables.
			BindingAdapters.bindImagePath(this.iconImage, itemIconUrl, ((Drawable) (null)), ((Drawable) (null)));
			TextViewBindingAdapter.setText(this.appNameText, itemAppName);
			TextViewBindingAdapter.setText(this.stateText, itemStateText);
			// setTextColor takes the raw int from getColor, so the item must supply a color value,
			// not a resource id.
			this.stateText.setTextColor(itemColor3);
		}
	}

	@NonNull
	public static CertificationCenterItemBinding inflate(
					@NonNull
					LayoutInflater inflater, @Nullable
					ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CertificationCenterItemBinding inflate(
					@NonNull
					LayoutInflater inflater, @Nullable
					ViewGroup root, boolean attachToRoot,
					@Nullable
					DataBindingComponent bindingComponent) {
		return ((CertificationCenterItemBinding) (DataBindingUtil.inflate(inflater,
						R.layout.certification_center_item, root, attachToRoot,
						bindingComponent)));
	}

	@NonNull
	public static CertificationCenterItemBinding inflate(
					@NonNull
					LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CertificationCenterItemBinding inflate(
					@NonNull
					LayoutInflater inflater,
					@Nullable
					DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.certification_center_item,
						null, false), bindingComponent);
	}

	@NonNull
	public static CertificationCenterItemBinding bind(@NonNull
	View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CertificationCenterItemBinding bind(@NonNull
	View view,
					@Nullable
					DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; otherwise a RuntimeException reports the
		// tag that was found.
		if (!"layout/certification_center_item_0".equals(view.getTag())) {
			throw new RuntimeException(("view tag isn't correct on view:" + (view
							.getTag())));
		}
		return new CertificationCenterItemBinding(bindingComponent, view);
	}
}
