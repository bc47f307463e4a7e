/*
 * Binds a layout holding a toolbar and a copy text view to a ClipboardHelper, so that tapping the
 * text calls its copyToClipboard with the tapped view. The constructor maps the views, clears
 * their tags and calls invalidateAll, which schedules the first rebind. setViewCtrl stores the
 * helper, sets dirty bit 0x1 and asks for another rebind. executeBindings takes and clears the
 * dirty flags under the lock, then attaches the reused click listener, or detaches it when no
 * helper is set. The static inflate and bind methods all end in the constructor, and bind first
 * checks the root view's layout tag.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.presenter.ClipboardHelper;
import com.vincent.loan.widget.appbar.ToolBar;

public class AttentionActBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final TextView copyText;
    
    /**
     * Created on the first rebind that has a helper, then kept and pointed at the current helper
     * on each later rebind instead of making a new listener.
     */
    private CopyClickListener copyClickListener;  
    @Nullable
    private ClipboardHelper viewCtrl;

    public AttentionActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Reserves two view slots: slot 0 is the toolbar and slot 1 is the copy text view. Each
        // tag is then cleared so the view is not mistaken for a binding target later.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.copyText = (TextView) bindings[1];
        this.copyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x2 only. executeBindings tests the mask 0x3, so this
                // full-rebind bit or the helper bit 0x1 each cause the listener to be rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 157 is the only variable this layout accepts. For any other id the method returns
        // false and stores nothing.
        if (157 == variableId) {
            setViewCtrl((ClipboardHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCtrl(@Nullable ClipboardHelper ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized(this) {
            // Changed under the same lock that executeBindings uses to read and clear the flags,
            // so a change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public ClipboardHelper getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and zeroes them in one locked step, so bits set while
            // the bindings run start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClipboardHelper viewCtrl = this.viewCtrl;
        android.view.View.OnClickListener viewCtrlCopyClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null helper the listener stays null, and the setOnClickListener call
                // below then removes any earlier click handler from the text.
                if (viewCtrl != null) {
                    // read viewCtrl::copyClick(android.view.View)
                    viewCtrlCopyClickAndroidViewViewOnClickListener = (((copyClickListener == null) ? (copyClickListener = new CopyClickListener()) : copyClickListener).setViewCtrl(viewCtrl));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.copyText.setOnClickListener(viewCtrlCopyClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static AttentionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttentionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AttentionActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.attention_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttentionActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttentionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.attention_act, null, false), bindingComponent);
    }

    @NonNull
    public static AttentionActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttentionActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from attention_act carries this root tag. Any other view, or a view
        // with no tag, raises a RuntimeException instead of being bound.
        if (!"layout/attention_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttentionActBinding(bindingComponent, view);
    }

    public static class CopyClickListener implements android.view.View.OnClickListener{
        private ClipboardHelper viewCtrl;
        public CopyClickListener setViewCtrl(ClipboardHelper value) {
            this.viewCtrl = value;
            // Returns null for a null helper, so the caller passes null to setOnClickListener and
            // nothing stays attached that would call a missing helper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Does not check for null. It relies on executeBindings attaching this listener only
            // after it was given a non-null helper.
            this.viewCtrl.copyToClipboard(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
