/*
 * Binds the views of the mine_new_frag layout to a MineHomePresenter and the MineViewModel that
 * the presenter returns from getModel, using one long as a dirty mask. setViewCtrl and the model's
 * property notifications set bits in that mask under the object lock and request a rebind.
 * executeBindings then takes a copy of the mask, clears it, reads only the model values whose bits
 * are set, and writes text, visibility, drawables and click listeners to the views. Fourteen
 * nested listener classes forward taps to presenter methods, and six shared callback listeners
 * send taps on six other views through _internalCallbackOnClick to openMyOrder with an index from
 * 0 to 5.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.MineViewModel;
import com.vincent.loan.ui.mine.presenter.MineHomePresenter;
import com.vincent.loan.widget.AvatarImageView;
import com.vincent.loan.widget.NoDoubleClickTextView;

/**
 * Implements the callback Listener interface so that the six shared OnClickListener instances
 * built in the constructor can call back into _internalCallbackOnClick with their source id.
 */
public class MineNewFragBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts; it is passed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Holds the two views that mapBindings finds by resource id rather than by binding tag, and
     * the array slot each one fills (28 and 29).
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 28 and 29 sit after the tagged views in slots 0 to 27, so the 30-slot array in the
        // constructor covers all of them.
        viewIds = new SparseIntArray();
        viewIds.put(com.rd.zhangdb.R.id.sign_hint_tv, 28);
        viewIds.put(com.rd.zhangdb.R.id.invite_hint_tv, 29);
    }

    @NonNull
    public final AvatarImageView avatar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView messageIcon;
    @NonNull
    private final TextView repayCountTv;
    @NonNull
    private final TextView noLoanCountTv;
    @NonNull
    private final TextView unConfirmedCountTv;
    @NonNull
    private final TextView unBindCardCountTv;
    @NonNull
    private final TextView unReviewedCountTv;
    @NonNull
    private final TextView messageTv;
    @NonNull
    private final NoDoubleClickTextView certificationTv;
    @NonNull
    private final NoDoubleClickTextView billRecordTv;
    @NonNull
    private final NoDoubleClickTextView feedbackTv;
    @NonNull
    private final NoDoubleClickTextView helpCenterTv;
    @NonNull
    private final NoDoubleClickTextView attentionWxTv;
    @NonNull
    private final NoDoubleClickTextView contactUsTv;
    @NonNull
    private final NoDoubleClickTextView settingsTv;
    @NonNull
    private final TextView helpCenterHintTv;
    @NonNull
    private final NoDoubleClickTextView realNameTv;
    @NonNull
    private final NoDoubleClickTextView integralTv;
    @NonNull
    private final RelativeLayout signLayout;
    @NonNull
    private final RelativeLayout inviteLayout;
    @NonNull
    private final NoDoubleClickTextView depositTv;
    @NonNull
    public final NoDoubleClickTextView nicknameTv;
    @NonNull
    public final NoDoubleClickTextView serviceTv;
    @NonNull
    public final NoDoubleClickTextView loanTv;
    @NonNull
    public final TextView signHintTv;
    @NonNull
    public final NoDoubleClickTextView cardTv;
    @NonNull
    public final TextView inviteHintTv;
    @NonNull
    public final NoDoubleClickTextView bankCardTv;
    @NonNull
    public final NoDoubleClickTextView loanDetailTv;
    /**
     * The only bindable variable, and the source of both the model and the tap targets; it may be
     * null, and then every model-driven view falls back to empty or hidden values.
     */
    @Nullable
    private MineHomePresenter viewCtrl;
    /**
     * Cached listener objects, created on the first bind that has a presenter and reused
     * afterwards; a later presenter only replaces the reference each one holds.
     */
    private AttentionWxClickListener attentionWxListener;
    private HelpCenterClickListener helpCenterListener;
    private SettingsClickListener settingsListener;
    private ContactUsClickListener contactUsListener;
    private NicknameClickListener nicknameListener;
    private CertificationCenterClickListener certificationListener;
    private IntegralClickListener integralListener;
    private SignClickListener signListener;
    private FeedbackClickListener feedbackListener;
    private InviteClickListener inviteListener;
    private AvatarClickListener avatarListener;
    private MessageClickListener messageListener;
    private BillRecordClickListener billRecordListener;
    private RealNameClickListener realNameListener;
    /**
     * Fixed for the life of the binding because each one reads this.viewCtrl only when tapped, so
     * none of them needs rebuilding when the presenter changes.
     */
    @Nullable
    private final android.view.View.OnClickListener contactUsClickListener;
    @Nullable
    private final android.view.View.OnClickListener integralClickListener;
    @Nullable
    private final android.view.View.OnClickListener certificationClickListener;
    @Nullable
    private final android.view.View.OnClickListener serviceClickListener;
    @Nullable
    private final android.view.View.OnClickListener helpCenterClickListener;
    @Nullable
    private final android.view.View.OnClickListener depositClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll, which replaces the value with 0x40000.
     */
    private long dirtyFlags = -1L;

    /**
     * Requires a root view that has the layout's binding tags, because mapBindings depends on them
     * to fill the view array.
     */
    public MineNewFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which executeBindings fills with
        // the current MineViewModel through updateRegistration.
        super(bindingComponent, root, 1);
        // Fills a 30-slot array: the tagged views at the indexes read below, plus the two
        // id-mapped hint views at 28 and 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includes, viewIds);
        // Views found through their binding tag have the tag cleared once they are fetched;
        // signHintTv and inviteHintTv come from viewIds, so their tags are left as they are.
        this.avatar = ((AvatarImageView) bindings[3]);
        this.avatar.setTag(null);
        this.inviteHintTv = ((TextView) bindings[29]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.messageIcon = ((ImageView) bindings[1]);
        this.messageIcon.setTag(null);
        this.repayCountTv = ((TextView) bindings[11]);
        this.repayCountTv.setTag(null);
        this.noLoanCountTv = ((TextView) bindings[13]);
        this.noLoanCountTv.setTag(null);
        this.unConfirmedCountTv = ((TextView) bindings[15]);
        this.unConfirmedCountTv.setTag(null);
        this.unBindCardCountTv = ((TextView) bindings[17]);
        this.unBindCardCountTv.setTag(null);
        this.unReviewedCountTv = ((TextView) bindings[19]);
        this.unReviewedCountTv.setTag(null);
        this.messageTv = ((TextView) bindings[2]);
        this.messageTv.setTag(null);
        this.certificationTv = ((NoDoubleClickTextView) bindings[20]);
        this.certificationTv.setTag(null);
        this.billRecordTv = ((NoDoubleClickTextView) bindings[21]);
        this.billRecordTv.setTag(null);
        this.feedbackTv = ((NoDoubleClickTextView) bindings[22]);
        this.feedbackTv.setTag(null);
        this.helpCenterTv = ((NoDoubleClickTextView) bindings[23]);
        this.helpCenterTv.setTag(null);
        this.attentionWxTv = ((NoDoubleClickTextView) bindings[24]);
        this.attentionWxTv.setTag(null);
        this.contactUsTv = ((NoDoubleClickTextView) bindings[25]);
        this.contactUsTv.setTag(null);
        this.settingsTv = ((NoDoubleClickTextView) bindings[26]);
        this.settingsTv.setTag(null);
        this.helpCenterHintTv = ((TextView) bindings[27]);
        this.helpCenterHintTv.setTag(null);
        this.realNameTv = ((NoDoubleClickTextView) bindings[5]);
        this.realNameTv.setTag(null);
        this.integralTv = ((NoDoubleClickTextView) bindings[6]);
        this.integralTv.setTag(null);
        this.signLayout = ((RelativeLayout) bindings[7]);
        this.signLayout.setTag(null);
        this.inviteLayout = ((RelativeLayout) bindings[8]);
        this.inviteLayout.setTag(null);
        this.depositTv = ((NoDoubleClickTextView) bindings[9]);
        this.depositTv.setTag(null);
        this.nicknameTv = ((NoDoubleClickTextView) bindings[4]);
        this.nicknameTv.setTag(null);
        this.serviceTv = ((NoDoubleClickTextView) bindings[12]);
        this.serviceTv.setTag(null);
        this.loanTv = ((NoDoubleClickTextView) bindings[10]);
        this.loanTv.setTag(null);
        this.signHintTv = ((TextView) bindings[28]);
        this.cardTv = ((NoDoubleClickTextView) bindings[16]);
        this.cardTv.setTag(null);
        this.bankCardTv = ((NoDoubleClickTextView) bindings[18]);
        this.bankCardTv.setTag(null);
        this.loanDetailTv = ((NoDoubleClickTextView) bindings[14]);
        this.loanDetailTv.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // listeners
        contactUsClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Source ids matter: _internalCallbackOnClick turns id n into openMyOrder(view, n - 1), so
        // this listener with id 5 opens index 4.
        integralClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        certificationClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        serviceClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        helpCenterClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        depositClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come after the listener fields are assigned, because the first executeBindings pass
        // attaches them when bit 0x40000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against property notifications that may arrive on another
        // thread while a bind is being scheduled.
        synchronized (this) {
            // 0x40000 marks a full rebind
            dirtyFlags = 262144L;
        }
        // Only schedules executeBindings; the views keep their old state until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means executeBindings still has work to apply.
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id other than 157, so a caller can tell that the variable does not
     * belong to this layout; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (157 == variableId) {
            setViewCtrl((MineHomePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which makes the next bind clear all fourteen presenter listeners and fall back
     * to empty or hidden model values.
     */
    public void setViewCtrl(@Nullable MineHomePresenter viewCtrl) {
        // The field is written before the bit is set, so a bind triggered by the bit always sees
        // the new presenter.
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // Bit 0x2 is part of every mask in executeBindings except the 0x40000-only block, so
            // changing the presenter refreshes all listeners and all model-derived values.
            dirtyFlags |= 0x2L;
        }
        // Lets code that observes this binding learn that variable 157 changed.
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public MineHomePresenter getViewCtrl() {
        return viewCtrl;
    }

    /**
     * Returning true asks the library to rebind; local field 0 is the only slot, registered with
     * the presenter's model in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewCtrlVm((MineViewModel) object, fieldId);
        }
        return false;
    }

    // Each observable property of the view model marks its own dirty bit
    private boolean onChangeViewCtrlVm(MineViewModel viewCtrlVm, int fieldId) {
        // Field id 0 sets bit 0x1, which every model-driven mask in executeBindings includes, so a
        // notification with id 0 refreshes every model-derived view at once.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Unknown field ids leave the mask unchanged and report that no rebind is needed.
        return false;
    }

    /**
     * Runs one pass for everything marked dirty: it reads presenter and model values into locals
     * first, then writes only to the views whose mask test passes. Locals keep their defaults
     * (null, false, 0) when the presenter or model is null, so those views are cleared rather than
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a copy and zeroing the mask under the lock means that notifications arriving
        // during the pass set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener billRecordClick = null;
        String integral = null;
        android.view.View.OnClickListener helpCenterClick = null;
        int unConfirmVisibility = 0;
        android.view.View.OnClickListener avatarClick = null;
        String noRepayCount = null;
        // Read once into a local so the whole pass uses one presenter even if setViewCtrl runs at
        // the same time.
        MineHomePresenter viewCtrl = this.viewCtrl;
        boolean realName = false;
        int unBindCardVisibility = 0;
        MineViewModel viewCtrlVm = null;
        android.view.View.OnClickListener attentionWxClick = null;
        int messageVisibility = 0;
        Drawable realNameBackground = null;
        android.view.View.OnClickListener settingsClick = null;
        String unConfirmedCount = null;
        String nickName = null;
        android.view.View.OnClickListener messageClick = null;
        Drawable realNameIcon = null;
        boolean unConfirmVisible = false;
        boolean repayVisible = false;
        boolean unBindCardVisible = false;
        int unReviewedVisibility = 0;
        String avatarUrl = null;
        String unBindCardCount = null;
        int loanVisibility = 0;
        android.view.View.OnClickListener contactUsClick = null;
        int realNameTextColor = 0;
        boolean messageVisible = false;
        String message = null;
        android.view.View.OnClickListener nicknameClick = null;
        android.view.View.OnClickListener realNameClick = null;
        String realNameText = null;
        String noLoanCount = null;
        boolean unReviewedVisible = false;
        android.view.View.OnClickListener certificationCenterClick = null;
        android.view.View.OnClickListener integralClick = null;
        int repayVisibility = 0;
        String unReviewedCount = null;
        boolean loanVisible = false;
        android.view.View.OnClickListener signClick = null;
        android.view.View.OnClickListener feedbackClick = null;
        android.view.View.OnClickListener inviteClick = null;

        // 0x7ffff covers bits 0x1 through 0x40000, which are all the bits this class ever sets, so
        // the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // click handlers only depend on viewCtrl itself
            if ((dirtyFlags & 0x40002L) != 0 && viewCtrl != null) {
                // Each setViewCtrl call returns the listener itself for a non-null presenter; when
                // viewCtrl is null this block is skipped and every click local stays null.
                billRecordClick = (billRecordListener == null ? (billRecordListener = new BillRecordClickListener()) : billRecordListener).setViewCtrl(viewCtrl);
                helpCenterClick = (helpCenterListener == null ? (helpCenterListener = new HelpCenterClickListener()) : helpCenterListener).setViewCtrl(viewCtrl);
                avatarClick = (avatarListener == null ? (avatarListener = new AvatarClickListener()) : avatarListener).setViewCtrl(viewCtrl);
                attentionWxClick = (attentionWxListener == null ? (attentionWxListener = new AttentionWxClickListener()) : attentionWxListener).setViewCtrl(viewCtrl);
                settingsClick = (settingsListener == null ? (settingsListener = new SettingsClickListener()) : settingsListener).setViewCtrl(viewCtrl);
                messageClick = (messageListener == null ? (messageListener = new MessageClickListener()) : messageListener).setViewCtrl(viewCtrl);
                contactUsClick = (contactUsListener == null ? (contactUsListener = new ContactUsClickListener()) : contactUsListener).setViewCtrl(viewCtrl);
                nicknameClick = (nicknameListener == null ? (nicknameListener = new NicknameClickListener()) : nicknameListener).setViewCtrl(viewCtrl);
                realNameClick = (realNameListener == null ? (realNameListener = new RealNameClickListener()) : realNameListener).setViewCtrl(viewCtrl);
                certificationCenterClick = (certificationListener == null ? (certificationListener = new CertificationCenterClickListener()) : certificationListener).setViewCtrl(viewCtrl);
                integralClick = (integralListener == null ? (integralListener = new IntegralClickListener()) : integralListener).setViewCtrl(viewCtrl);
                signClick = (signListener == null ? (signListener = new SignClickListener()) : signListener).setViewCtrl(viewCtrl);
                feedbackClick = (feedbackListener == null ? (feedbackListener = new FeedbackClickListener()) : feedbackListener).setViewCtrl(viewCtrl);
                inviteClick = (inviteListener == null ? (inviteListener = new InviteClickListener()) : inviteListener).setViewCtrl(viewCtrl);
            }
            // The model is read again on every pass, so if the presenter hands out a different
            // MineViewModel, the pass picks it up.
            if (viewCtrl != null) {
                viewCtrlVm = viewCtrl.getModel();
            }
            // Moves the slot 0 subscription to the current model, or drops it when the model is
            // null, so notifications come only from the model shown on screen.
            updateRegistration(0, viewCtrlVm);
            // Mask 0x40083 is a full rebind (0x40000), field id 62 (0x80), a presenter change
            // (0x2) or a field id 0 notification (0x1).
            if ((dirtyFlags & 0x40083L) != 0 && viewCtrlVm != null) {
                integral = viewCtrlVm.getIntegral();
            }
            if ((dirtyFlags & 0x40103L) != 0 && viewCtrlVm != null) {
                noRepayCount = viewCtrlVm.getNoRepayCount();
            }
            // Bit 0x40, set by field id 108, governs all four real-name attributes together, so
            // they always change as a set.
            if ((dirtyFlags & 0x40043L) != 0) {
                if (viewCtrlVm != null) {
                    realName = viewCtrlVm.isNameVerified();
                }
                if ((dirtyFlags & 0x40043L) != 0) {
                    if (realName) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L | 0x400000000L | 0x1000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L | 0x200000000L | 0x800000000L;
                    }
                }
                // A verified name gives the enabled background, the ic_real_name icon, blue text
                // and the mine_real_name_done string; an unverified name or a null model gives the
                // disabled background, no left icon, white text and mine_real_name.
                realNameBackground = realName
                        ? getDrawableFromResource(this.realNameTv, com.rd.zhangdb.R.drawable.bg_mine_real_name_enable)
                        : getDrawableFromResource(this.realNameTv, com.rd.zhangdb.R.drawable.bg_mine_real_name_disable);
                realNameIcon = realName ? getDrawableFromResource(this.realNameTv, com.rd.zhangdb.R.drawable.ic_real_name) : null;
                realNameTextColor = realName
                        ? getColorFromResource(this.realNameTv, com.rd.zhangdb.R.color.blue_356ff9)
                        : getColorFromResource(this.realNameTv, com.rd.zhangdb.R.color.white);
                realNameText = realName
                        ? this.realNameTv.getResources().getString(com.rd.zhangdb.R.string.mine_real_name_done)
                        : this.realNameTv.getResources().getString(com.rd.zhangdb.R.string.mine_real_name);
            }
            if ((dirtyFlags & 0x41003L) != 0 && viewCtrlVm != null) {
                unConfirmedCount = viewCtrlVm.getUnConfirmedCount();
            }
            if ((dirtyFlags & 0x40023L) != 0 && viewCtrlVm != null) {
                nickName = viewCtrlVm.getNickName();
            }
            if ((dirtyFlags & 0x42003L) != 0) {
                if (viewCtrlVm != null) {
                    unConfirmVisible = viewCtrlVm.isHasUnConfirmed();
                }
                if ((dirtyFlags & 0x42003L) != 0) {
                    if (unConfirmVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Count badges use GONE when hidden, so they take no room in the layout; with a
                // null model every badge is hidden.
                unConfirmVisibility = unConfirmVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40203L) != 0) {
                if (viewCtrlVm != null) {
                    repayVisible = viewCtrlVm.isHasNoRepay();
                }
                if ((dirtyFlags & 0x40203L) != 0) {
                    if (repayVisible) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                repayVisibility = repayVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x48003L) != 0) {
                if (viewCtrlVm != null) {
                    unBindCardVisible = viewCtrlVm.isHasUnBindCard();
                }
                if ((dirtyFlags & 0x48003L) != 0) {
                    if (unBindCardVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                unBindCardVisibility = unBindCardVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40013L) != 0 && viewCtrlVm != null) {
                avatarUrl = viewCtrlVm.getAvatarUrl();
            }
            if ((dirtyFlags & 0x44003L) != 0 && viewCtrlVm != null) {
                unBindCardCount = viewCtrlVm.getUnBindCardCount();
            }
            // 0x4000b pairs bit 0x8 (field id 82) with the common 0x1, 0x2 and 0x40000 bits; it
            // controls only the message view's visibility, not its text.
            if ((dirtyFlags & 0x4000bL) != 0) {
                if (viewCtrlVm != null) {
                    messageVisible = viewCtrlVm.isMessageVisible();
                }
                if ((dirtyFlags & 0x4000bL) != 0) {
                    if (messageVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // INVISIBLE, unlike the badges' GONE, keeps the message view's space in the layout
                // while it is hidden.
                messageVisibility = messageVisible ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x40007 uses bit 0x4 (field id 81), so a change to the message text does not
            // recompute its visibility, and the reverse holds too.
            if ((dirtyFlags & 0x40007L) != 0 && viewCtrlVm != null) {
                message = viewCtrlVm.getMessage();
            }
            if ((dirtyFlags & 0x40403L) != 0 && viewCtrlVm != null) {
                noLoanCount = viewCtrlVm.getNoLoanCount();
            }
            if ((dirtyFlags & 0x60003L) != 0) {
                if (viewCtrlVm != null) {
                    unReviewedVisible = viewCtrlVm.isHasUnReviewed();
                }
                if ((dirtyFlags & 0x60003L) != 0) {
                    if (unReviewedVisible) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                unReviewedVisibility = unReviewedVisible ? View.VISIBLE : View.GONE;
            }
            // The unreviewed count text (0x10000, field id 154) and its visibility (0x20000, field
            // id 155) come from separate bits, like the other badges, so either one can refresh
            // alone.
            if ((dirtyFlags & 0x50003L) != 0 && viewCtrlVm != null) {
                unReviewedCount = viewCtrlVm.getUnReviewedCount();
            }
            if ((dirtyFlags & 0x40803L) != 0) {
                if (viewCtrlVm != null) {
                    loanVisible = viewCtrlVm.isHasNoLoan();
                }
                if ((dirtyFlags & 0x40803L) != 0) {
                    if (loanVisible) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                loanVisibility = loanVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Reached only on a full rebind or a presenter change; with a null presenter every
        // listener below is set to null, which clears the earlier ones.
        if ((dirtyFlags & 0x40002L) != 0) {
            this.avatar.setOnClickListener(avatarClick);
            this.messageIcon.setOnClickListener(messageClick);
            // messageIcon and messageTv share one MessageClickListener, so a tap on either opens
            // the message center.
            this.messageTv.setOnClickListener(messageClick);
            this.certificationTv.setOnClickListener(certificationCenterClick);
            this.billRecordTv.setOnClickListener(billRecordClick);
            this.feedbackTv.setOnClickListener(feedbackClick);
            this.helpCenterTv.setOnClickListener(helpCenterClick);
            this.attentionWxTv.setOnClickListener(attentionWxClick);
            this.contactUsTv.setOnClickListener(contactUsClick);
            this.settingsTv.setOnClickListener(settingsClick);
            // The help-center hint shares helpCenterTv's listener, so both open the web page
            // handler.
            this.helpCenterHintTv.setOnClickListener(helpCenterClick);
            this.realNameTv.setOnClickListener(realNameClick);
            this.integralTv.setOnClickListener(integralClick);
            this.signLayout.setOnClickListener(signClick);
            this.inviteLayout.setOnClickListener(inviteClick);
            this.nicknameTv.setOnClickListener(nicknameClick);
        }
        if ((dirtyFlags & 0x40013L) != 0) {
            // The same ic_avatar drawable is passed for both drawable arguments of the project
            // adapter, together with a URL that is null when there is no model.
            BindingAdapters.bindImagePath(this.avatar, avatarUrl, getDrawableFromResource(this.avatar, com.rd.zhangdb.R.drawable.ic_avatar), getDrawableFromResource(this.avatar, com.rd.zhangdb.R.drawable.ic_avatar));
        }
        // The text and visibility of each badge are written under separate masks, following the
        // bit pairs set in onChangeViewCtrlVm.
        if ((dirtyFlags & 0x40103L) != 0) {
            TextViewBindingAdapter.setText(this.repayCountTv, noRepayCount);
        }
        if ((dirtyFlags & 0x40203L) != 0) {
            this.repayCountTv.setVisibility(repayVisibility);
        }
        if ((dirtyFlags & 0x40403L) != 0) {
            TextViewBindingAdapter.setText(this.noLoanCountTv, noLoanCount);
        }
        if ((dirtyFlags & 0x40803L) != 0) {
            this.noLoanCountTv.setVisibility(loanVisibility);
        }
        if ((dirtyFlags & 0x41003L) != 0) {
            TextViewBindingAdapter.setText(this.unConfirmedCountTv, unConfirmedCount);
        }
        if ((dirtyFlags & 0x42003L) != 0) {
            this.unConfirmedCountTv.setVisibility(unConfirmVisibility);
        }
        if ((dirtyFlags & 0x44003L) != 0) {
            TextViewBindingAdapter.setText(this.unBindCardCountTv, unBindCardCount);
        }
        if ((dirtyFlags & 0x48003L) != 0) {
            this.unBindCardCountTv.setVisibility(unBindCardVisibility);
        }
        if ((dirtyFlags & 0x50003L) != 0) {
            TextViewBindingAdapter.setText(this.unReviewedCountTv, unReviewedCount);
        }
        if ((dirtyFlags & 0x60003L) != 0) {
            this.unReviewedCountTv.setVisibility(unReviewedVisibility);
        }
        if ((dirtyFlags & 0x40007L) != 0) {
            TextViewBindingAdapter.setText(this.messageTv, message);
        }
        // Field id 82 alone changes this visibility; message text updates go through the 0x40007
        // block above.
        if ((dirtyFlags & 0x4000bL) != 0) {
            this.messageTv.setVisibility(messageVisibility);
        }
        // All four real-name writes share mask 0x40043, so background, icon, text and color never
        // fall out of step.
        if ((dirtyFlags & 0x40043L) != 0) {
            ViewBindingAdapter.setBackground(this.realNameTv, realNameBackground);
            TextViewBindingAdapter.setDrawableLeft(this.realNameTv, realNameIcon);
            TextViewBindingAdapter.setText(this.realNameTv, realNameText);
            this.realNameTv.setTextColor(realNameTextColor);
        }
        if ((dirtyFlags & 0x40083L) != 0) {
            TextViewBindingAdapter.setText(this.integralTv, integral);
        }
        // Tested against 0x40000 alone, so these six listeners are attached only on a full rebind;
        // a presenter change does not need them because they read this.viewCtrl when tapped.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.depositTv.setOnClickListener(depositClickListener);
            this.serviceTv.setOnClickListener(serviceClickListener);
            // The callback field names do not follow the view: loanTv gets the id 2 listener
            // (index 1), cardTv id 5 (index 4), bankCardTv id 6 (index 5) and loanDetailTv id 4
            // (index 3).
            this.loanTv.setOnClickListener(helpCenterClickListener);
            this.cardTv.setOnClickListener(integralClickListener);
            this.bankCardTv.setOnClickListener(contactUsClickListener);
            this.loanDetailTv.setOnClickListener(certificationClickListener);
        }
        // Nickname text uses bit 0x20 (field id 88); the nickname click listener changes only
        // under 0x40002.
        if ((dirtyFlags & 0x40023L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameTv, nickName);
        }
    }

    /**
     * Reads this.viewCtrl when the tap happens and does nothing if it is null, so a tap before
     * setViewCtrl or after clearing it is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewCtrlJavaLangObjectNull = false;
        MineHomePresenter viewCtrl = null;

        // Source id n calls openMyOrder with index n - 1; for example a tap on bankCardTv carries
        // id 6 and opens index 5.
        switch (sourceId) {
            case 1: {
                viewCtrl = this.viewCtrl;
                viewCtrlJavaLangObjectNull = (viewCtrl) != null;
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrl.openMyOrder(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                viewCtrl = this.viewCtrl;
                viewCtrlJavaLangObjectNull = (viewCtrl) != null;
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrl.openMyOrder(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                viewCtrl = this.viewCtrl;
                viewCtrlJavaLangObjectNull = (viewCtrl) != null;
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrl.openMyOrder(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                viewCtrl = this.viewCtrl;
                viewCtrlJavaLangObjectNull = (viewCtrl) != null;
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrl.openMyOrder(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                viewCtrl = this.viewCtrl;
                viewCtrlJavaLangObjectNull = (viewCtrl) != null;
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrl.openMyOrder(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                viewCtrl = this.viewCtrl;
                viewCtrlJavaLangObjectNull = (viewCtrl) != null;
                if (viewCtrlJavaLangObjectNull) {
                    viewCtrl.openMyOrder(callbackArg_0, 5);
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static MineNewFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates mine_new_frag and returns the binding for it, which this
     * method casts to this class.
     */
    @NonNull
    public static MineNewFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineNewFragBinding) DataBindingUtil.inflate(inflater, com.rd.zhangdb.R.layout.mine_new_frag, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent; the caller must attach the root view itself.
     */
    @NonNull
    public static MineNewFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineNewFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns the layout's own root, which bind
        // then checks and wraps.
        return bind(inflater.inflate(com.rd.zhangdb.R.layout.mine_new_frag, null, false), bindingComponent);
    }

    @NonNull
    public static MineNewFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the layout marker, so a view from another layout fails
     * fast instead of being mapped with the wrong indexes.
     */
    @NonNull
    public static MineNewFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/mine_new_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps all 30 views and schedules the first full bind through
        // invalidateAll.
        return new MineNewFragBinding(bindingComponent, view);
    }

    /**
     * Each nested listener keeps one presenter reference. Its setViewCtrl returns null for a null
     * presenter, so executeBindings can pass the result straight to setOnClickListener and clear
     * the view's listener. This one, on inviteLayout, calls openInviteFriend.
     */
    public static class InviteClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public InviteClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // viewCtrl is non-null here whenever the listener is attached, because executeBindings
            // sets it on a view only after setViewCtrl returned this for a non-null presenter.
            viewCtrl.openInviteFriend(arg0);
        }
    }

    /**
     * Attached to feedbackTv; a tap calls openFeedback on the presenter stored by the last
     * setViewCtrl.
     */
    public static class FeedbackClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public FeedbackClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openFeedback(arg0);
        }
    }

    /**
     * Attached to signLayout; a tap calls openDailySign on the stored presenter.
     */
    public static class SignClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public SignClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openDailySign(arg0);
        }
    }

    /**
     * Attached to integralTv only; cardTv gets the separate shared callback named
     * integralClickListener.
     */
    public static class IntegralClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public IntegralClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openMyIntegral(arg0);
        }
    }

    /**
     * Attached to certificationTv; a tap calls openCertification on the stored presenter.
     */
    public static class CertificationCenterClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public CertificationCenterClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openCertification(arg0);
        }
    }

    /**
     * Attached to realNameTv; a tap calls openRealName whatever the verified state that decides
     * the view's look.
     */
    public static class RealNameClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public RealNameClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openRealName(arg0);
        }
    }

    /**
     * Attached to nicknameTv; a tap calls openUserInfoFromAvatar, while taps on the avatar use
     * AvatarClickListener and openUserInfo.
     */
    public static class NicknameClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public NicknameClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openUserInfoFromAvatar(arg0);
        }
    }

    /**
     * Attached to contactUsTv only; bankCardTv uses the shared callback named
     * contactUsClickListener, which opens order index 5.
     */
    public static class ContactUsClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public ContactUsClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openContactUs(arg0);
        }
    }

    /**
     * One instance serves both messageIcon and messageTv, calling openMessageCenter.
     */
    public static class MessageClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public MessageClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openMessageCenter(arg0);
        }
    }

    /**
     * Attached to settingsTv; a tap calls openSettings on the stored presenter.
     */
    public static class SettingsClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public SettingsClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openSettings(arg0);
        }
    }

    /**
     * Attached to attentionWxTv; a tap calls openAttention on the stored presenter.
     */
    public static class AttentionWxClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public AttentionWxClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openAttention(arg0);
        }
    }

    /**
     * Attached to the avatar image; a tap calls openUserInfo on the stored presenter.
     */
    public static class AvatarClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public AvatarClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openUserInfo(arg0);
        }
    }

    /**
     * Shared by helpCenterTv and helpCenterHintTv, both calling openWebPage; loanTv uses the
     * separate shared callback named helpCenterClickListener.
     */
    public static class HelpCenterClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public HelpCenterClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openWebPage(arg0);
        }
    }

    /**
     * Attached to billRecordTv; a tap calls openBill on the presenter stored by the last
     * setViewCtrl.
     */
    public static class BillRecordClickListener implements android.view.View.OnClickListener {
        private MineHomePresenter viewCtrl;

        public BillRecordClickListener setViewCtrl(MineHomePresenter value) {
            this.viewCtrl = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewCtrl.openBill(arg0);
        }
    }
}
