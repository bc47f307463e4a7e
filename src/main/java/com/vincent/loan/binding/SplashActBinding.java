/*
 * Binds the splash screen: an ad image, a skip area and a countdown text from splash_act are
 * driven by a SplashController and its SplashViewModel. setViewCtrl or setVariable hands in the
 * controller. The view model it returns is observed in slot 0, and its skipVisible and time
 * changes arrive through onFieldChange. Every change only sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of the bits and updates just the views whose masks
 * they hit, reusing two click listener objects that forward taps to the controller.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.home.homepage.SplashController;
import com.vincent.loan.ui.home.model.SplashViewModel;

public class SplashActBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    
    // views
    @NonNull
    private final FrameLayout container;
    
    @NonNull
    public final ImageView adImage;
    
    @NonNull
    public final LinearLayout skipView;
    
    @NonNull
    public final TextView timeView;
    
    /**
     * These listener holders are created on the first bind and reused afterwards, with only their
     * controller reference replaced.
     */
    private AdClickListener adClickListener;
    
    private SkipClickListener skipClickListener;
    

    @Nullable
    private SplashController viewCtrl;

    
    /**
     * Pending-work bits: 0x1 means the whole view model changed, 0x2 the controller was replaced,
     * 0x4 skipVisible changed, 0x8 time changed and 0x10 a full refresh. The masks in
     * executeBindings are combinations of these; for example 0x17 = 0x10|0x4|0x2|0x1 guards the
     * skip visibility.
     */
    private long dirtyFlags = -1;
    public SplashActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, local field 0, for the view model.
        super(bindingComponent, root, 1);
        // Four tagged views are mapped, and indices 0 to 3 must match the layout's binding tags
        // used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent , root, 4,
            sIncludes, sViewsWithIds);
        this.adImage = (ImageView) bindings[1];
        this.adImage.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.skipView = (LinearLayout) bindings[2];
        this.skipView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        // Lets the binding be found from its root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Full refresh is bit 0x10 here, the highest of the five, and every mask in
                // executeBindings includes it, so the first pass sets every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewCtrl id is accepted; any other id returns false without changing state.
        boolean variableSet = true;
        // 157 is the id of the viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((SplashController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCtrl(@Nullable SplashController viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized(this) {
            // Bit 0x2 is part of every mask, so a new controller rebinds the listeners, the skip
            // visibility and the time text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public SplashController getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed object; any other slot is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSplashVM((SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashVM(SplashViewModel SplashVM, int fieldId) {
        // 0 means any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change (bit 0x1) refreshes both the skip visibility and the
                    // time, because 0x1 is in both 0x17 and 0x1b.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // skipVisible property
        if (fieldId == 133) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // time property
        if (fieldId == 144) {
            synchronized(this) {
                    // A change to time alone sets 0x8, which passes 0x1b but not 0x17 (0x8 & 0x17
                    // = 0), so only the countdown text is rewritten.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes the pending bits and clears them under the lock, so changes that arrive during
            // the pass schedule a new one.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewCtrlSkipClickAndroidViewViewOnClickListener = null;;
        // Defaults used when there is no controller or view model: the skip area is bound with
        // false and the time text with null.
        boolean viewCtrlSplashVMSkipVisible = false;
        android.view.View.OnClickListener viewCtrlAdClickAndroidViewViewOnClickListener = null;;
        com.vincent.loan.ui.home.model.SplashViewModel viewCtrlSplashVM = null;;
        java.lang.String viewCtrlSplashVMTime = null;;
        com.vincent.loan.ui.home.homepage.SplashController viewCtrl = this.viewCtrl;

        if ((dirtyFlags & 0x1fL) != 0) {


                    if (viewCtrl != null) {
                        // read viewCtrl.viewModel
                        viewCtrlSplashVM = viewCtrl.getViewModel();
                    }

                // Observes the current view model in slot 0, replacing any earlier one, so its
                // property changes reach onChangeSplashVM.
                updateRegistration(0, viewCtrlSplashVM);


                // skipVisible and time sit behind separate masks, so a change to one property does
                // not reread or rebind the other.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (viewCtrlSplashVM != null) {
                            // read viewCtrl.viewModel.skipVisible
                            viewCtrlSplashVMSkipVisible = viewCtrlSplashVM.isSkipVisible();
                        }
                }
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (viewCtrlSplashVM != null) {
                            // read viewCtrl.viewModel.time
                            viewCtrlSplashVMTime = viewCtrlSplashVM.getTime();
                        }
                }
                // Listeners are rebuilt only when the controller is replaced or a full refresh is
                // requested (0x12). A null controller leaves both locals null, and the views lose
                // their listeners.
                if ((dirtyFlags & 0x12L) != 0) {
                        if (viewCtrl != null) {
                            // read viewCtrl::skipClick
                            viewCtrlSkipClickAndroidViewViewOnClickListener = (((skipClickListener == null) ? (skipClickListener = new SkipClickListener()) : skipClickListener).setViewCtrl(viewCtrl));
                        }
                        if (viewCtrl != null) {
                            // read viewCtrl::onEnterClick
                            viewCtrlAdClickAndroidViewViewOnClickListener = (((adClickListener == null) ? (adClickListener = new AdClickListener()) : adClickListener).setViewCtrl(viewCtrl));
                        }


                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // The ad image forwards taps to onEnterClick and the skip area forwards them to
            // onSkipClick.
            this.adImage.setOnClickListener(viewCtrlAdClickAndroidViewViewOnClickListener);
            this.skipView.setOnClickListener(viewCtrlSkipClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // BindingAdapters.bindVisibility receives the boolean read above, which is false when
            // there is no view model.
            com.vincent.loan.common.binding.BindingAdapters.bindVisibility(this.skipView, viewCtrlSplashVMSkipVisible);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The standard data binding text adapter writes the time string, which is null when
            // there is no view model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewCtrlSplashVMTime);
        }
    }


    
    // Listener Stub Implementations
    public static class AdClickListener implements android.view.View.OnClickListener{
        /**
         * Controller that taps are forwarded to. SkipClickListener follows the same pattern and
         * differs only in the controller method it calls.
         */
        private SplashController viewCtrl;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.onEnterClick(arg0);
        }
    
        public AdClickListener setViewCtrl(SplashController viewCtrl) {
            this.viewCtrl = viewCtrl;
            // A null controller makes this return null, so no listener is attached; otherwise this
            // instance is returned.
            return viewCtrl == null ? null : this;
        }
    }
    public static class SkipClickListener implements android.view.View.OnClickListener{
        private SplashController viewCtrl;
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.onSkipClick(arg0);
        }
    
        public SkipClickListener setViewCtrl(SplashController viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }
    }
    @NonNull
    public static SplashActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SplashActBinding) DataBindingUtil.inflate(inflater, R.layout.splash_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SplashActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root through bind, which validates the tag.
        return bind(inflater.inflate(R.layout.splash_act, null, false), bindingComponent);
    }
    @NonNull
    public static SplashActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SplashActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the splash_act root carries layout/splash_act_0; any other view throws before the
        // constructor casts its children.
        if (!"layout/splash_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashActBinding(bindingComponent, view);
    }
}
