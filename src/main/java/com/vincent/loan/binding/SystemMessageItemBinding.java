/*
 * Shows one Notice's title, creation time and content in the three text views of the
 * system_message_item layout. A binding comes from bind, which first checks the root view's tag,
 * or from an inflate overload that ends in bind or in DataBindingUtil.inflate. setItem and
 * invalidateAll set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and writes the item's three strings into the
 * views. A null item passes null to all three text setters.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.Notice;

/**
 * Binding for the system message list item.
 */
public class SystemMessageItemBinding extends android.databinding.ViewDataBinding
{
	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	
	@NonNull
	public final android.support.v7.widget.CardView card;

	@NonNull
	private final android.widget.TextView titleText;

	@NonNull
	private final android.widget.TextView createTimeText;

	@NonNull
	private final android.widget.TextView contentText;

	@Nullable
	private Notice item;

	/**
	 * Bit 0x1 marks a new item and bit 0x2 a full refresh; the constructor's invalidateAll
	 * replaces the starting value of -1 with 0x2.
	 */
	private long dirtyFlags = -1L;

	public SystemMessageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
	{
		// The final 0 tells the base class this layout observes no fields, which is why
		// onFieldChange handles none.
		super(bindingComponent, root, 0);
		// Collects the 4 tagged views of the layout into slots 0 to 3, which are cast and stored
		// below.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		card = (android.support.v7.widget.CardView) bindings[0];
		this.card.setTag(null);
		titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);
		createTimeText = (android.widget.TextView) bindings[2];
		this.createTimeText.setTag(null);
		contentText = (android.widget.TextView) bindings[3];
		this.contentText.setTag(null);
		// Stores this binding on the root view so the view can later be mapped back to it.
		setRootTag(root);
		// Forces the first executeBindings to write every view, even before any item has been set.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		// Every write of dirtyFlags happens under this lock, matching the read-and-clear in
		// executeBindings.
		synchronized (this)
		{
			dirtyFlags = 0x2L;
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
		// Only variable id 67 is accepted; any other id leaves the binding unchanged and returns
		// false so the caller knows it was not used.
		if (67 == variableId)
		{
			setItem((Notice) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable Notice Item)
	{
		this.item = Item;
		synchronized (this)
		{
			dirtyFlags |= 0x1L;
		}
		// Observers of this binding are told the item changed before executeBindings is scheduled.
		notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Nullable
	public Notice getItem() {
		return item;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No field was registered for observation, so every change report is ignored.
		switch (localFieldId)
		{
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			// Copying and clearing under the lock keeps bits set during the view update for the
			// next pass instead of losing them.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Notice item = this.item;
		String titleTextItemTitle = null;
		String createTimeTextItemCreateTime = null;
		String contentTextItemContent = null;

		// Mask 0x3 covers both bits: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is
		// non-zero, so the views are written with the item's values or with null.
		if ((dirtyFlags & 0x3L) != 0)
		{
			if (item != null)
			{
				titleTextItemTitle = item.getTitle();
				createTimeTextItemCreateTime = item.getCreateTime();
				contentTextItemContent = item.getContent();
			}
		}
		if ((dirtyFlags & 0x3L) != 0)
		{
			TextViewBindingAdapter.setText(this.titleText, titleTextItemTitle);
			TextViewBindingAdapter.setText(this.createTimeText, createTimeTextItemCreateTime);
			TextViewBindingAdapter.setText(this.contentText, contentTextItemContent);
		}
	}
	
	@NonNull
	public static SystemMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot)
	{
		// Uses the default binding component, then goes through DataBindingUtil.inflate.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static SystemMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (SystemMessageItemBinding) DataBindingUtil.inflate(inflater, R.layout.system_message_item, root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SystemMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent)
	{
		// Inflates with no parent and then runs through bind, so the tag check below applies here
		// too.
		return bind(inflater.inflate(R.layout.system_message_item, null, false), bindingComponent);
	}

	@NonNull
	public static SystemMessageItemBinding bind(@NonNull android.view.View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static SystemMessageItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
	{
		// The root view must carry this exact layout tag; any other tag, including null, throws
		// with the tag that was found.
		if (!"layout/system_message_item_0".equals(view.getTag()))
		{
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SystemMessageItemBinding(bindingComponent, view);
	}
}
