/*
 * Binds the feedback screen's views to the presenter's feedback view model in both directions.
 * executeBindings pushes the model's content, remaining-length text and enabled state into the
 * EditText, the TextView and the submit button, and contentCallback writes each text edit back
 * through setContent. Changes are tracked as bits in dirtyFlags: setViewCtrl sets 0x2,
 * onFeedbackVmChanged sets 0x1, 0x4, 0x8 or 0x10 per property, and invalidateAll sets 0x20.
 * executeBindings consumes a snapshot of those bits and refreshes only the views whose mask
 * overlaps it. The model is observed as local field id 0, so its notifications come back through
 * onFieldChange.
 */
package com.vincent.loan.binding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.FeedbackViewModel;
import com.vincent.loan.ui.mine.presenter.FeedbackPresenter;
import com.vincent.loan.util.TypefaceUtil.InputFilterListener;
import com.vincent.loan.widget.NoDoubleClickButton;
import com.vincent.loan.widget.appbar.ToolBar;

public class FeedbackActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.ll to slot 4, so mapBindings places that view in bindings[4], which the
     * constructor reads as container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 4);
    }
    // views
    @NonNull
    public final EditText content;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final TextView remainLength;
    // variables
    @Nullable
    private FeedbackPresenter viewCtrl;
    /**
     * Created lazily in executeBindings and then reused across passes; only the presenter it
     * forwards to is replaced.
     */
    private OnSubmitClickListener submitListener;
    // others
    private InverseBindingListener contentCallback = new InverseBindingListener() {
        // Runs on each text change of content once executeBindings has attached it during a full
        // pass. It copies the text into the view model, and the edit is dropped without effect
        // when viewCtrl or its feedback view model is null.
        @Override
        public void onChange() {
            // Inverse of viewCtrl.feedbackVm.content
            String contentInput = TextViewBindingAdapter.getTextString(content);
            // viewCtrl
            FeedbackPresenter ctrl = viewCtrl;
            // viewCtrl != null
            boolean ctrlJavaLangObjectNull = (ctrl) != (null);
            if (ctrlJavaLangObjectNull) {
                // viewCtrl.feedbackVm
                FeedbackViewModel ctrlFeedbackVm = ctrl.getFeedbackVm();
                // viewCtrl.feedbackVm != null
                boolean ctrlFeedbackVmJavaLangObjectNull = (ctrlFeedbackVm) != (null);
                if (ctrlFeedbackVmJavaLangObjectNull) {
                    // viewCtrl.feedbackVm.content = contentInput
                    ctrlFeedbackVm.setContent(contentInput);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with the single full-rebind bit 0x20.
     */
    private long dirtyFlags = -1L;

    public FeedbackActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, which executeBindings fills with the
        // view model as local field id 0.
        super(bindingComponent, root, 1);
        // Returns 5 views indexed by binding slot; each cast below depends on the slot order of
        // the feedback_act layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[1];
        // Each tag-mapped view has its tag cleared after lookup; container, reached through
        // sViewsWithIds, keeps its tag.
        this.content.setTag(null);
        this.container = (RelativeLayout) bindings[4];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[3];
        this.submitButton.setTag(null);
        this.remainLength = (TextView) bindings[2];
        this.remainLength.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which is also the only path that attaches the text
        // watcher and input filter on content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: every mask in executeBindings includes 0x20, so this one
            // bit selects every branch.
            dirtyFlags = 0x20L;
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
        // 157 is the same id that setViewCtrl announces; any other id leaves the binding untouched
        // and returns false.
        if (157 == variableId) {
            setViewCtrl((FeedbackPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable FeedbackPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // Bit 0x2 is in every mask in executeBindings except the watcher branch, so a new
            // presenter refreshes the model reference, all three model-driven views and the click
            // listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public FeedbackPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onFeedbackVmChanged((FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the model's property ids into dirty bits. Id 0 means every property changed and sets
     * 0x1, which each model-driven mask also includes. Ids that match no branch return false, and
     * nothing is rebound.
     */
    private boolean onFeedbackVmChanged(FeedbackViewModel feedbackVm, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // content
        else if (fieldId == 25) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // remainLength
        else if (fieldId == 109) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // enable
        else if (fieldId == 36) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String feedbackVmContent = null;
        final FeedbackPresenter viewCtrl = this.viewCtrl;
        boolean feedbackVmEnabled = false;
        android.view.View.OnClickListener viewCtrlSubmitFeedbackAndroidViewView = null;
        java.lang.String feedbackVmRemain = null;
        // The model is fetched from the presenter on each pass. If viewCtrl or its model is null,
        // every read below falls back to null or false, which blanks the views.
        final FeedbackViewModel feedbackVm = ((dirtyFlags & 0x3fL) != 0) ? ((viewCtrl != null) ? viewCtrl.getFeedbackVm() : null): null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Re-registering slot 0 moves observation to whatever model the presenter returns now,
            // so a replaced model stops driving this binding.
            updateRegistration(0, feedbackVm);
        }
        // Example: a content change sets 0x4. 0x4 & 0x33 is 0, so the enabled state is not
        // re-read, while 0x4 & 0x27 is 4, so only the content text is refreshed.
        if (((dirtyFlags & 0x33L) != 0)) {
            // read feedbackVm.enable
            feedbackVmEnabled = (feedbackVm != null) ? feedbackVm.isEnabled() : false;
        }
        if (((dirtyFlags & 0x27L) != 0)) {
            // read feedbackVm.content
            feedbackVmContent = (feedbackVm != null) ? feedbackVm.getContent() : null;
        }
        if (((dirtyFlags & 0x2bL) != 0)) {
            // read feedbackVm.remainLength
            feedbackVmRemain = (feedbackVm != null) ? feedbackVm.getRemainText() : null;
        }
        // The single listener instance is reused. withViewCtrl returns null for a null presenter,
        // which leaves the button with no click handler.
        if (((dirtyFlags & 0x22L) != 0)) {
            // read viewCtrl::submitFeedback
            viewCtrlSubmitFeedbackAndroidViewView = (((viewCtrl) != (null)) ? (submitListener == null ? (submitListener = new OnSubmitClickListener()) : submitListener).withViewCtrl(viewCtrl) : (null));
        }

        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.content, feedbackVmContent);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only when 0x20 is set, so a full pass is needed before edits flow back into
            // the model; the 7 is handed to bindFilterType unchanged.
            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentCallback);
            BindingAdapters.bindFilterType(this.content, 7, (InputFilterListener) null);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.submitButton.setEnabled(feedbackVmEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.submitButton.setOnClickListener(viewCtrlSubmitFeedbackAndroidViewView);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.remainLength, feedbackVmRemain);
        }
    }
    // Listener Stub Implementations
    public static class OnSubmitClickListener implements android.view.View.OnClickListener{
        private FeedbackPresenter value;
        /**
         * Returns itself only when a presenter is set, so executeBindings can pass the result
         * straight to setOnClickListener.
         */
        public OnSubmitClickListener withViewCtrl(FeedbackPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever presenter the last withViewCtrl call stored.
            this.value.submitFeedback(arg0);
        }
    }
    @NonNull
    public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates feedback_act and creates its binding; the cast relies on that
        // layout mapping to this class.
        return (FeedbackActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.feedback_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.feedback_act, null, false), bindingComponent);
    }

    @NonNull
    public static FeedbackActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, is
        // rejected with a RuntimeException that names the tag it found.
        if (!"layout/feedback_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackActBinding(bindingComponent, view);
    }


}
