/*
 * Binds the "mine" screen layout to a MinePresenter2 and to the UserInfoViewModel that the
 * presenter returns from getModel, pushing text, an image, visibility and click handlers onto
 * sixteen indexed views. Callers set the presenter through setViewCtrl or setVariable, which marks
 * a dirty bit in mDirtyFlags and requests a rebind; property changes on the model reach
 * onFieldChange, which marks one bit per property. executeBindings snapshots and clears the flags
 * under the object lock, reads only the values whose bits are set, then writes only the views that
 * depend on them. Click listeners are small holder objects created once and re-pointed at the
 * current presenter whenever the presenter changes. Instances come from the static inflate and
 * bind methods, which require the layout's root tag.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.UserInfoViewModel;
import com.vincent.loan.ui.mine.presenter.MinePresenter2;
import com.vincent.loan.widget.AvatarImageView;
import com.vincent.loan.widget.LeftRightLayout;

/**
 * Each bit of mDirtyFlags stands for one input: 0x1 the model object, 0x2 the presenter, 0x4
 * through 0x40 single model properties, and 0x80 a full invalidation. Each property-driven view
 * update is guarded by a mask combining its own bit with 0x1, 0x2 and 0x80, so a new presenter, a
 * new model or a full invalidation refreshes it too.
 */
public class MineFragmentBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title_rl carries no binding expression, so it is located by its id and stored in slot
        // 15, the last of the 16 slots passed to mapBindings.
        sViewsWithIds.put(R.id.title_rl, 15);
    }
    // views
    @NonNull
    public final AvatarImageView avatar;
    /**
     * Root view in slot 0; after construction nothing here writes to it again.
     */
    @NonNull
    private final LinearLayout container;
    /**
     * Receives only the message click handler.
     */
    @NonNull
    private final ImageView messageIcon;
    @NonNull
    private final LeftRightLayout contactUs;
    @NonNull
    private final LeftRightLayout attentionWx;
    @NonNull
    private final LeftRightLayout feedback;
    @NonNull
    private final LeftRightLayout helpCenter;
    @NonNull
    private final LeftRightLayout settings;
    /**
     * Gets its text from the model's message (bit 0x4) and its visibility from messageVisible (bit
     * 0x8).
     */
    @NonNull
    private final TextView messageText;
    /**
     * Shows the model's nickName and, when clicked, calls the presenter's onRefreshClick.
     */
    @NonNull
    private final TextView nickName;
    /**
     * Its visibility follows hideMall and clicks go to openDailySign.
     */
    @NonNull
    private final RelativeLayout signLayout;
    /**
     * Only its visibility is bound, from hideMall; it has no click handler.
     */
    @NonNull
    private final LinearLayout mallLayout;
    /**
     * Click only, forwarded to openBill.
     */
    @NonNull
    private final CardView billRecord;
    /**
     * Click only, forwarded to openMyIntegral.
     */
    @NonNull
    private final CardView integral;
    @NonNull
    private final LeftRightLayout invite;
    /**
     * Located by id and exposed publicly; executeBindings never writes to it.
     */
    @NonNull
    public final RelativeLayout titleLayout;
    // variables
    @Nullable
    private MinePresenter2 viewCtrl;
    /**
     * Listener holders are created lazily on the first pass that has a non-null presenter and are
     * then kept, so a later presenter change re-points the same object instead of allocating a new
     * one.
     */
    private MineFragmentBinding.SettingsClickListener settingsClickListener;
    private MineFragmentBinding.MessageClickListener messageClickListener;
    private ContactUsClickListener contactUsClickListener;
    private IntegralClickListener integralClickListener;
    private UserNameClickListener userNameClickListener;
    private SignClickListener signClickListener;
    private MineFragmentBinding.FeedbackClickListener feedbackClickListener;
    private MineFragmentBinding.InviteClickListener inviteClickListener;
    private MineFragmentBinding.BillRecordClickListener billRecordListener;
    private MineFragmentBinding.HelpCenterClickListener helpCenterListener;
    private MineFragmentBinding.AvatarClickListener avatarListener;
    private MineFragmentBinding.AttentionWxClickListener attentionWxListener;
    /**
     * Starts with every bit set so a bind counts as pending from the outset; the constructor's
     * invalidateAll then replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public MineFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, slot 0, which executeBindings registers
        // the model under and onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Fills a 16-entry array with the layout's views, using their binding tags and
        // sViewsWithIds; the indices read below must match the layout's numbering for each view.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.avatar = (AvatarImageView) bindings[3];
        // Each tagged view has its binding tag cleared once captured; titleLayout, found by id, is
        // left untouched.
        this.avatar.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageIcon = (ImageView) bindings[1];
        this.messageIcon.setTag(null);
        this.contactUs = (LeftRightLayout) bindings[10];
        this.contactUs.setTag(null);
        this.attentionWx = (LeftRightLayout) bindings[11];
        this.attentionWx.setTag(null);
        this.feedback = (LeftRightLayout) bindings[12];
        this.feedback.setTag(null);
        this.helpCenter = (LeftRightLayout) bindings[13];
        this.helpCenter.setTag(null);
        this.settings = (LeftRightLayout) bindings[14];
        this.settings.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.nickName = (TextView) bindings[4];
        this.nickName.setTag(null);
        this.signLayout = (RelativeLayout) bindings[5];
        this.signLayout.setTag(null);
        this.mallLayout = (LinearLayout) bindings[6];
        this.mallLayout.setTag(null);
        this.billRecord = (CardView) bindings[7];
        this.billRecord.setTag(null);
        this.integral = (CardView) bindings[8];
        this.integral.setTag(null);
        this.invite = (LeftRightLayout) bindings[9];
        this.invite.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[15];
        // Stores this binding on the root view so DataBindingUtil can later retrieve it from that
        // view.
        this.setRootTag(root);
        // Forces a first full bind with flag 0x80, so every view gets its default or initial value
        // even before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x80 alone satisfies every mask tested in
            // executeBindings, so earlier bits add nothing.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including one set by onFieldChange, counts as pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 157 is accepted, the same id setViewCtrl reports through
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (157 == variableId) {
            setViewCtrl((MinePresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter before marking bit 0x2, so the scheduled pass reads the new value. Bit
     * 0x2 re-resolves every click listener and re-reads the model through getModel. Passing null
     * detaches all twelve listeners and unregisters the model, leaving the views at their
     * defaults.
     */
    public void setViewCtrl(@Nullable MinePresenter2 viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 157 changed, then requests the rebind.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public MinePresenter2 getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewCtrlMineVM((UserInfoViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a model property id to its dirty bit; returning true tells the base class to schedule a
     * rebind. Example: fieldId 88 sets 0x20, so on the next pass only the 0xa3 mask matches and
     * nickName's text alone is rewritten, with no listener work. Field id 0 sets 0x1, which is
     * part of every property mask, so a whole-object notification refreshes every model-driven
     * view. Unknown ids return false and set nothing.
     */
    private boolean onChangeViewCtrlMineVM(UserInfoViewModel ViewCtrlMineVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 81) {
            // message
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 82) {
            // messageVisible
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 10) {
            // avatarUrl
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 88) {
            // nickName
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 127) {
            // showMall
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change that arrives during this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that stand when the presenter or model is null: no listeners, null text, a null
        // avatar URL, messageVisible false and showMall false.
        View.OnClickListener viewCtrlAvatarClick = null;
        View.OnClickListener viewCtrlMessageClick = null;
        View.OnClickListener viewCtrlContactUsClick = null;
        View.OnClickListener viewCtrlAttentionWxClick = null;
        View.OnClickListener viewCtrlFeedbackClick = null;
        View.OnClickListener viewCtrlHelpCenterClick = null;
        View.OnClickListener viewCtrlSettingsClick = null;
        View.OnClickListener viewCtrlUserNameClick = null;
        View.OnClickListener viewCtrlSignClick = null;
        View.OnClickListener viewCtrlBillRecordClick = null;
        View.OnClickListener viewCtrlIntegralClick = null;
        View.OnClickListener viewCtrlInviteClick = null;
        boolean showMall = false;
        int messageVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean messageVisible = false;
        String nickName = null;
        String avatarUrl = null;
        boolean hideMall = false;
        com.vincent.loan.ui.mine.model.UserInfoViewModel ViewCtrlMineVM = null;
        java.lang.String message = null;
        // Read once into a local, so the whole pass works against a single presenter even if
        // setViewCtrl runs meanwhile.
        com.vincent.loan.ui.mine.presenter.MinePresenter2 viewCtrl = this.viewCtrl;

        // 0xff spans all eight tracked bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // Listeners are re-resolved only when the presenter changed or on a full invalidation;
            // a model property change alone never touches them.
            if ((dirtyFlags & 0x82L) != 0) {

                    if (viewCtrl != null) {
                        // read viewCtrl::avatarClick
                        if (avatarListener == null) {
                            // Created on first use and reused on every later pass.
                            avatarListener = new MineFragmentBinding.AvatarClickListener();
                        }
                        viewCtrlAvatarClick = avatarListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::messageClick
                        if (messageClickListener == null) {
                            messageClickListener = new MineFragmentBinding.MessageClickListener();
                        }
                        viewCtrlMessageClick = messageClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::contactUsClick
                        if (contactUsClickListener == null) {
                            contactUsClickListener = new ContactUsClickListener();
                        }
                        viewCtrlContactUsClick = contactUsClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::attentionWxClick
                        if (attentionWxListener == null) {
                            attentionWxListener = new MineFragmentBinding.AttentionWxClickListener();
                        }
                        viewCtrlAttentionWxClick = attentionWxListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::feedbackClick
                        if (feedbackClickListener == null) {
                            feedbackClickListener = new MineFragmentBinding.FeedbackClickListener();
                        }
                        viewCtrlFeedbackClick = feedbackClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::helpCenterClick
                        if (helpCenterListener == null) {
                            helpCenterListener = new MineFragmentBinding.HelpCenterClickListener();
                        }
                        viewCtrlHelpCenterClick = helpCenterListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::settingsClick
                        if (settingsClickListener == null) {
                            settingsClickListener = new MineFragmentBinding.SettingsClickListener();
                        }
                        viewCtrlSettingsClick = settingsClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::userNameClick
                        if (userNameClickListener == null) {
                            userNameClickListener = new UserNameClickListener();
                        }
                        viewCtrlUserNameClick = userNameClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::signClick
                        if (signClickListener == null) {
                            signClickListener = new SignClickListener();
                        }
                        viewCtrlSignClick = signClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::billRecordClick
                        if (billRecordListener == null) {
                            billRecordListener = new MineFragmentBinding.BillRecordClickListener();
                        }
                        viewCtrlBillRecordClick = billRecordListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::integralClick
                        if (integralClickListener == null) {
                            integralClickListener = new IntegralClickListener();
                        }
                        viewCtrlIntegralClick = integralClickListener.setViewCtrl(viewCtrl);
                    }

                    if (viewCtrl != null) {
                        // read viewCtrl::inviteClick
                        if (inviteClickListener == null) {
                            inviteClickListener = new MineFragmentBinding.InviteClickListener();
                        }
                        viewCtrlInviteClick = inviteClickListener.setViewCtrl(viewCtrl);
                    }
            }


            if (viewCtrl != null) {
                // read viewCtrl.mineVM
                ViewCtrlMineVM = viewCtrl.getModel();
            }
            // Re-registers slot 0 on the current model, so if the presenter now returns a
            // different model, or null, the previous one stops feeding onFieldChange.
            updateRegistration(0, ViewCtrlMineVM);


            // 0xc3 is showMall (0x40) plus model, presenter and full-invalidation bits.
            if ((dirtyFlags & 0xc3L) != 0) {


                if (ViewCtrlMineVM != null) {
                    // read viewCtrl.mineVM.showMall
                    showMall = ViewCtrlMineVM.isShowMall();
                }


                // read !viewCtrl.mineVM.showMall
                hideMall = !showMall;
            }
            // 0x93 is avatarUrl (0x10) plus model, presenter and full-invalidation bits.
            if ((dirtyFlags & 0x93L) != 0) {


                if (ViewCtrlMineVM != null) {
                    // read viewCtrl.mineVM.avatarUrl
                    avatarUrl = ViewCtrlMineVM.getAvatarUrl();
                }
            }
            // 0x8b is messageVisible (0x8) plus model, presenter and full-invalidation bits.
            if ((dirtyFlags & 0x8bL) != 0) {


                if (ViewCtrlMineVM != null) {
                    // read viewCtrl.mineVM.messageVisible
                    messageVisible = ViewCtrlMineVM.isMessageVisible();
                }
                if ((dirtyFlags & 0x8bL) != 0) {
                    if (messageVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewCtrl.mineVM.messageVisible ? View.VISIBLE : View.INVISIBLE
                messageVisibleViewVISIBLEViewINVISIBLE = ((messageVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xa3 is nickName (0x20) plus model, presenter and full-invalidation bits.
            if ((dirtyFlags & 0xa3L) != 0) {


                if (ViewCtrlMineVM != null) {
                    // read viewCtrl.mineVM.nickName
                    nickName = ViewCtrlMineVM.getNickName();
                }
            }
            // 0x87 is message (0x4) plus model, presenter and full-invalidation bits.
            if ((dirtyFlags & 0x87L) != 0) {


                if (ViewCtrlMineVM != null) {
                    // read viewCtrl.mineVM.message
                    message = ViewCtrlMineVM.getMessage();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {
            // Each view receives either the holder bound to the current presenter or null, which
            // removes any earlier listener.
            this.avatar.setOnClickListener(viewCtrlAvatarClick);
            this.messageIcon.setOnClickListener(viewCtrlMessageClick);
            this.contactUs.setOnClickListener(viewCtrlContactUsClick);
            this.attentionWx.setOnClickListener(viewCtrlAttentionWxClick);
            this.feedback.setOnClickListener(viewCtrlFeedbackClick);
            this.helpCenter.setOnClickListener(viewCtrlHelpCenterClick);
            this.settings.setOnClickListener(viewCtrlSettingsClick);
            // A click on the nick name calls onRefreshClick, not a profile method.
            this.nickName.setOnClickListener(viewCtrlUserNameClick);
            this.signLayout.setOnClickListener(viewCtrlSignClick);
            this.billRecord.setOnClickListener(viewCtrlBillRecordClick);
            this.integral.setOnClickListener(viewCtrlIntegralClick);
            this.invite.setOnClickListener(viewCtrlInviteClick);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // ic_avatar is passed for both drawable arguments; how bindImagePath treats a null
            // avatarUrl is decided in BindingAdapters.
            BindingAdapters.bindImagePath(this.avatar, avatarUrl, getDrawableFromResource(avatar, R.drawable.ic_avatar), getDrawableFromResource(avatar, R.drawable.ic_avatar));
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // All six views take the same hideMall value, so they always change visibility
            // together.
            BindingAdapters.bindVisibility((View) this.contactUs, hideMall);
            BindingAdapters.bindVisibility((View) this.attentionWx, hideMall);
            BindingAdapters.bindVisibility((View) this.helpCenter, hideMall);
            BindingAdapters.bindVisibility(this.signLayout, hideMall);
            BindingAdapters.bindVisibility(this.mallLayout, hideMall);
            BindingAdapters.bindVisibility((View) this.invite, hideMall);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            // Text and visibility of messageText sit under separate masks, so a message change
            // never re-evaluates visibility, and a visibility change never rewrites the text.
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            this.messageText.setVisibility(messageVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            // A null nickName from a missing model is passed straight through to setText.
            TextViewBindingAdapter.setText(this.nickName, nickName);
        }
    }
    // Listener Stub Implementations

    public static class SettingsClickListener implements android.view.View.OnClickListener {
        /**
         * The presenter the click is forwarded to; replaced on each presenter change.
         */
        private MinePresenter2 value;

        /**
         * Returns this only for a non-null presenter, so the caller can hand the result straight
         * to setOnClickListener, and a null presenter clears the view's listener.
         */
        public MineFragmentBinding.SettingsClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to openSettings.
            this.value.openSettings(arg0);
        }
    }

    public static class MessageClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the message icon's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.MessageClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openMessageCenter.
            this.value.openMessageCenter(arg0);
        }
    }

    public static class ContactUsClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the contact-us row's click.
         */
        private MinePresenter2 value;

        public ContactUsClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openContactUs.
            this.value.openContactUs(arg0);
        }
    }

    public static class IntegralClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the integral card's click.
         */
        private MinePresenter2 value;

        public IntegralClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openMyIntegral.
            this.value.openMyIntegral(arg0);
        }
    }

    /**
     * Holder for the nick name's click.
     */
    public static class UserNameClickListener implements android.view.View.OnClickListener {
        private MinePresenter2 value;

        public UserNameClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onRefreshClick.
            this.value.onRefreshClick(arg0);
        }
    }

    public static class SignClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the sign layout's click.
         */
        private MinePresenter2 value;

        public SignClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openDailySign.
            this.value.openDailySign(arg0);
        }
    }

    public static class FeedbackClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the feedback row's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.FeedbackClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openFeedback.
            this.value.openFeedback(arg0);
        }
    }

    public static class InviteClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the invite row's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.InviteClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openInviteFriend.
            this.value.openInviteFriend(arg0);
        }
    }

    public static class BillRecordClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the bill record card's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.BillRecordClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openBill.
            this.value.openBill(arg0);
        }
    }

    public static class HelpCenterClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the help-center row's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.HelpCenterClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The help-center row opens through openWebPage.
            this.value.openWebPage(arg0);
        }
    }

    public static class AvatarClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the avatar's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.AvatarClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openUserInfo.
            this.value.openUserInfo(arg0);
        }
    }

    public static class AttentionWxClickListener implements android.view.View.OnClickListener {
        /**
         * Holder for the attention row's click.
         */
        private MinePresenter2 value;

        public MineFragmentBinding.AttentionWxClickListener setViewCtrl(MinePresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openAttention.
            this.value.openAttention(arg0);
        }
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates mine_fragment under the given parent and creates the binding
        // for it.
        return (MineFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.mine_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.mine_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, carrying its root tag; a view from any other
        // layout, or one with no tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/mine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full bind.
        return new MineFragmentBinding(bindingComponent, view);
    }

}
