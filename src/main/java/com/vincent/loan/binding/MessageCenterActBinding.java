/*
 * Connects the message center screen to a MessageCenterPresenter. Three rows, for activity, notice
 * and system messages, get click listeners that call the presenter, and their title, count text
 * and count visibility come from the presenter's MessageCenterViewModel. Setting the presenter, or
 * a change to a model property, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits and rewrites only the views whose mask overlaps them. The model
 * is observed as local field 0, so its property changes come back through onFieldChange and
 * onViewCtrlVmChanged.
 */
package com.vincent.loan.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.MessageCenterViewModel;
import com.vincent.loan.ui.mine.presenter.MessageCenterPresenter;
import com.vincent.loan.widget.appbar.ToolBar;

public class MessageCenterActBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    /**
     * Slots 10 to 18 are the views located by id; slots 0 to 9 are not listed here, so mapBindings
     * finds them by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    @NonNull
    public final ImageView activityArrowIv;
    
    @NonNull
    public final TextView activityHint;
    
    @NonNull
    public final ImageView activityIv;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final RelativeLayout activityLayout;
    @NonNull
    private final TextView activityNum;
    @NonNull
    private final TextView activityTitle;
    @NonNull
    private final RelativeLayout noticeLayout;
    @NonNull
    private final TextView noticeNum;
    @NonNull
    private final TextView noticeTitle;
    @NonNull
    private final RelativeLayout systemMessageLayout;
    @NonNull
    private final TextView systemMessageNum;
    @NonNull
    private final TextView systemMessageTitle;
    
    @NonNull
    public final ImageView noticeArrowIv;
    
    @NonNull
    public final TextView noticeHint;
    
    @NonNull
    public final ImageView noticeIv;
    
    @NonNull
    public final ImageView systemMessageArrowIv;
    
    @NonNull
    public final TextView systemMessageHint;
    
    @NonNull
    public final ImageView systemMessageIv;
    /**
     * Read by executeBindings to reach the model and wire the listeners; while it is null the row
     * listeners and model texts stay null.
     */
    @Nullable
    private MessageCenterPresenter viewCtrl;
    /**
     * Created the first time they are needed in executeBindings and reused after that; only the
     * presenter they hold is swapped.
     */
    private NoticeClickListener noticeClickListener;
    private ActivityClickListener activityClickListener;
    private SystemMessageClickListener systemMessageClickListener;
    /**
     * Bit layout: 0x1 the model object itself, 0x2 the presenter, 0x4 to 0x400 one bit per model
     * property, 0x800 a full invalidate. Starts as all ones so a binding is pending from
     * construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.activity_iv, 10);
        sViewsWithIds.put(R.id.activity_arrow_iv, 11);
        sViewsWithIds.put(R.id.activity_hint, 12);
        sViewsWithIds.put(R.id.notice_iv, 13);
        sViewsWithIds.put(R.id.notice_arrow_iv, 14);
        sViewsWithIds.put(R.id.notice_hint, 15);
        sViewsWithIds.put(R.id.system_message_iv, 16);
        sViewsWithIds.put(R.id.system_message_arrow_iv, 17);
        sViewsWithIds.put(R.id.system_message_hint, 18);
    }

    public MessageCenterActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the view model that executeBindings registers
        // as id 0.
        super(bindingComponent, root, 1);
        // Nineteen slots: 0 is the root toolbar, 1 to 9 the row layouts and their texts, and 10 to
        // 18 the id-mapped views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.activityArrowIv = (ImageView) bindings[11];
        this.activityHint = (TextView) bindings[12];
        this.activityIv = (ImageView) bindings[10];
        this.toolBar = (ToolBar) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each
        // tag-found view below, but not for the id-mapped ones.
        this.toolBar.setTag(null);
        this.activityLayout = (RelativeLayout) bindings[1];
        this.activityLayout.setTag(null);
        this.activityNum = (TextView) bindings[2];
        this.activityNum.setTag(null);
        this.activityTitle = (TextView) bindings[3];
        this.activityTitle.setTag(null);
        this.noticeLayout = (RelativeLayout) bindings[4];
        this.noticeLayout.setTag(null);
        this.noticeNum = (TextView) bindings[5];
        this.noticeNum.setTag(null);
        this.noticeTitle = (TextView) bindings[6];
        this.noticeTitle.setTag(null);
        this.systemMessageLayout = (RelativeLayout) bindings[7];
        this.systemMessageLayout.setTag(null);
        this.systemMessageNum = (TextView) bindings[8];
        this.systemMessageNum.setTag(null);
        this.systemMessageTitle = (TextView) bindings[9];
        this.systemMessageTitle.setTag(null);
        this.noticeArrowIv = (ImageView) bindings[14];
        this.noticeHint = (TextView) bindings[15];
        this.noticeIv = (ImageView) bindings[13];
        this.systemMessageArrowIv = (ImageView) bindings[17];
        this.systemMessageHint = (TextView) bindings[18];
        this.systemMessageIv = (ImageView) bindings[16];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x800, so after this call every
                // view is rewritten on the next pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 157 is handled; any other id returns false and the value is
            // ignored.
            if (157 == variableId) {
                setViewCtrl((MessageCenterPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewCtrl(@Nullable MessageCenterPresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized(this) {
            // Bit 0x2 is in the listener mask 0x802 and in every model mask, so a new presenter
            // rebuilds the listeners and rereads all model texts.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 157 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public MessageCenterPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other local id causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewCtrlVmChanged((MessageCenterViewModel) object, fieldId);
        }
        return false;
    }
    // marks the bindings that depend on the changed view model property as dirty
    private boolean onViewCtrlVmChanged(MessageCenterViewModel ViewCtrlVm, int fieldId) {
        // Field id 0 means the whole model changed; it sets 0x1, which every model-driven mask
        // contains, so all three rows refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // Each remaining id sets one bit that only its own masks test. Example: id 93 sets
            // 0x4, found only in 0x807, so on the next pass only activityNum's text is reread and
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unknown property id returns false, and no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; a change that arrives while the views are
        // being written sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewCtrlMessageModelInformTitleTextJava20String = null;
        android.view.View.OnClickListener viewCtrlOpenHelpWebAndroidViewViewOnClickListener = null;
        MessageCenterPresenter viewCtrl = this.viewCtrl;
        boolean viewCtrlMessageModelReminderEmpty = false;
        int viewCtrlMessageModelInformNumEmptyInt02Int18 = 0;
        MessageCenterViewModel viewCtrlMessageModel = null;
        String viewCtrlMessageModelReminderTitleTextJava20String = null;
        String viewCtrlMessageModelReminderNumTextJava20String = null;
        android.view.View.OnClickListener viewCtrlOpenPromoWebAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewCtrlOpenSystemMessagesAndroidViewViewOnClickListener = null;
        String viewCtrlMessageModelSecondNumTextJava20String = null;
        int viewCtrlMessageModelSecondEmptyInt02Int18 = 0;
        int viewCtrlMessageModelReminderEmpty2Int18 = 0;
        boolean viewCtrlMessageModelSecondEmpty = false;
        String viewCtrlMessageModelInformNumTextJava20String = null;
        boolean viewCtrlMessageModelInformEmpty = false;
        String viewCtrlMessageModelSecondTitleTextJava20String = null;

        // 0xfff covers every stored bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Listeners change only with the presenter or a full invalidate. With a null presenter
            // they stay null, and the rows lose their click listeners when the writes run.
            if ((dirtyFlags & 0x802L) != 0 && viewCtrl != null) {
                if (noticeClickListener == null) {
                    noticeClickListener = new NoticeClickListener();
                }
                // setViewCtrl returns the listener itself for a non-null presenter, so the same
                // objects are handed back on each pass.
                viewCtrlOpenHelpWebAndroidViewViewOnClickListener = noticeClickListener.setViewCtrl(viewCtrl);
                if (activityClickListener == null) {
                    activityClickListener = new ActivityClickListener();
                }
                viewCtrlOpenPromoWebAndroidViewViewOnClickListener = activityClickListener.setViewCtrl(viewCtrl);
                if (systemMessageClickListener == null) {
                    systemMessageClickListener = new SystemMessageClickListener();
                }
                viewCtrlOpenSystemMessagesAndroidViewViewOnClickListener = systemMessageClickListener.setViewCtrl(viewCtrl);
            }

            if (viewCtrl != null) {
                // read viewCtrl.messageModel
                viewCtrlMessageModel = viewCtrl.getMessageModel();
            }
            // Registers the current model, or null, as local field 0 so its property changes reach
            // onFieldChange; this runs on every pass that has any flag set.
            updateRegistration(0, viewCtrlMessageModel);

            // Each mask below is 0x800, 0x2 and 0x1 plus the bit for that property, so a property
            // is reread on a full invalidate, a new presenter, a whole-model change or its own
            // change. Example: 0xc03 adds 0x400 for informTitleText.
            if ((dirtyFlags & 0xc03L) != 0) {

                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.informTitleText
                    viewCtrlMessageModelInformTitleTextJava20String = viewCtrlMessageModel.getInformTitleText();
                }
            }
            if ((dirtyFlags & 0x843L) != 0) {

                // With no model the flag stays false, so the count gets 0, View.VISIBLE; an empty
                // reminder gives 8, View.GONE, and hides noticeNum.
                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.reminderEmpty
                    viewCtrlMessageModelReminderEmpty = viewCtrlMessageModel.isReminderEmpty();
                }
                // The branch bits set here go only into the local copy and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x843L) != 0) {
                    if(viewCtrlMessageModelReminderEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewCtrl.messageModel.reminderEmpty ? 8 : 0
                viewCtrlMessageModelReminderEmpty2Int18 = ((viewCtrlMessageModelReminderEmpty) ? (8) : (0));
            }
            if ((dirtyFlags & 0x883L) != 0) {

                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.reminderTitleText
                    viewCtrlMessageModelReminderTitleTextJava20String = viewCtrlMessageModel.getReminderTitleText();
                }
            }
            if ((dirtyFlags & 0x823L) != 0) {

                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.reminderNumText
                    viewCtrlMessageModelReminderNumTextJava20String = viewCtrlMessageModel.getReminderNumText();
                }
            }
            if ((dirtyFlags & 0x807L) != 0) {

                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.secondNumText
                    viewCtrlMessageModelSecondNumTextJava20String = viewCtrlMessageModel.getSecondNumText();
                }
            }
            if ((dirtyFlags & 0x80bL) != 0) {

                // Same rule for the activity row: secondEmpty true hides activityNum with 8, and
                // false or no model shows it with 0.
                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.secondEmpty
                    viewCtrlMessageModelSecondEmpty = viewCtrlMessageModel.isSecondEmpty();
                }
                if((dirtyFlags & 0x80bL) != 0) {
                    if(viewCtrlMessageModelSecondEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read viewCtrl.messageModel.secondEmpty ? 8 : 0
                viewCtrlMessageModelSecondEmptyInt02Int18 = ((viewCtrlMessageModelSecondEmpty) ? (8) : (0));
            }
            if ((dirtyFlags & 0x903L) != 0) {

                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.informNumText
                    viewCtrlMessageModelInformNumTextJava20String = viewCtrlMessageModel.getInformNumText();
                }
            }
            if ((dirtyFlags & 0xa03L) != 0) {

                // Same rule for the system message row: informEmpty decides whether
                // systemMessageNum is hidden.
                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.informEmpty
                    viewCtrlMessageModelInformEmpty = viewCtrlMessageModel.isInformEmpty();
                }
                if((dirtyFlags & 0xa03L) != 0) {
                    if(viewCtrlMessageModelInformEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewCtrl.messageModel.informEmpty ? 8 : 0
                viewCtrlMessageModelInformNumEmptyInt02Int18 = ((viewCtrlMessageModelInformEmpty) ? (8) : (0));
            }
            if ((dirtyFlags & 0x813L) != 0) {

                if (viewCtrlMessageModel != null) {
                    // read viewCtrl.messageModel.secondTitleText
                    viewCtrlMessageModelSecondTitleTextJava20String = viewCtrlMessageModel.getSecondTitleText();
                }
            }
        }
        // All writes come after all reads, and each write uses the same mask as its read, so a
        // view only gets a value computed on this pass.
        if ((dirtyFlags & 0x802L) != 0) {
            this.activityLayout.setOnClickListener(viewCtrlOpenPromoWebAndroidViewViewOnClickListener);
            this.noticeLayout.setOnClickListener(viewCtrlOpenHelpWebAndroidViewViewOnClickListener);
            this.systemMessageLayout.setOnClickListener(viewCtrlOpenSystemMessagesAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x807L) != 0) {
            // With no model the text read above stays null, and null is what gets written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityNum, viewCtrlMessageModelSecondNumTextJava20String);
        }
        if ((dirtyFlags & 0x80bL) != 0) {
            this.activityNum.setVisibility(viewCtrlMessageModelSecondEmptyInt02Int18);
        }
        if ((dirtyFlags & 0x813L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.activityTitle, viewCtrlMessageModelSecondTitleTextJava20String);
        }
        if ((dirtyFlags & 0x823L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeNum, viewCtrlMessageModelReminderNumTextJava20String);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            this.noticeNum.setVisibility(viewCtrlMessageModelReminderEmpty2Int18);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, viewCtrlMessageModelReminderTitleTextJava20String);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.systemMessageNum, viewCtrlMessageModelInformNumTextJava20String);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            this.systemMessageNum.setVisibility(viewCtrlMessageModelInformNumEmptyInt02Int18);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.systemMessageTitle, viewCtrlMessageModelInformTitleTextJava20String);
        }
    }
    // Listener Stub Implementations
    public static class NoticeClickListener implements android.view.View.OnClickListener{
        /**
         * Sends clicks on the notice row to openHelpWeb on the presenter it holds.
         */
        private MessageCenterPresenter viewCtrl;
        public NoticeClickListener setViewCtrl(MessageCenterPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            // Returning null for a null presenter lets executeBindings install no listener instead
            // of one with nothing to call.
            return viewCtrl == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the presenter from the most recent setViewCtrl call.
            viewCtrl.openHelpWeb(arg0); 
        }
    }
    /**
     * Sends clicks on the activity row to openPromoWeb on the presenter it holds.
     */
    public static class ActivityClickListener implements android.view.View.OnClickListener{
        private MessageCenterPresenter viewCtrl;
        public ActivityClickListener setViewCtrl(MessageCenterPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openPromoWeb(arg0); 
        }
    }
    /**
     * Sends clicks on the system message row to openSystemMessages on the presenter it holds.
     */
    public static class SystemMessageClickListener implements android.view.View.OnClickListener{
        private MessageCenterPresenter viewCtrl;
        public SystemMessageClickListener setViewCtrl(MessageCenterPresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openSystemMessages(arg0); 
        }
    }
    @NonNull
    public static MessageCenterActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.message_center_act, null, false), bindingComponent);
    }
    @NonNull
    public static MessageCenterActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true;
        // the result is cast to this class.
        return ((MessageCenterActBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.message_center_act, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static MessageCenterActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageCenterActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's, so views from another layout are
        // never cast slot by slot.
        if (!"layout/message_center_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageCenterActBinding(bindingComponent, view);
    }
}
