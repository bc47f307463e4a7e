/*
 * Binds a profile screen to a ProfilePresenter and the observable UserProfile it returns from
 * getProfileVM. Tapping the container calls pickAvatar and tapping the nickname row calls
 * modifyNickname. The nickname, phone and avatar URL are shown in their own views. Dirty bits are
 * 0x1 for the whole model, 0x2 for the presenter, 0x4, 0x8 and 0x10 for single model fields, and
 * 0x20 for a full rebind. Each view refreshes only when its field bit, the model bit, the
 * presenter bit or the full bit is set. Model property changes arrive through onFieldChange,
 * because executeBindings registers the current model in local slot 0.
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

import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.UserProfile;
import com.vincent.loan.ui.mine.presenter.ProfilePresenter;
import com.vincent.loan.widget.AvatarImageView;
import com.vincent.loan.widget.LeftRightLayout;
import com.vincent.loan.widget.appbar.ToolBar;

public class UserInfoActBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The arrow image has no binding expression and is found only by its id, in slot 5. Its tag is
     * therefore not cleared the way the bound views' tags are.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow_img, 5);
    }
    @NonNull
    public final ImageView arrowImg;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final LeftRightLayout nicknameLayout;
    @NonNull
    private final LeftRightLayout phoneLayout;
    @NonNull
    public final AvatarImageView avatarImg;
    @NonNull
    public final RelativeLayout container;
    
    private NicknameClickListener nicknameClickListener;
    private AvatarClickListener avatarClickListener;  
    @Nullable
    private ProfilePresenter viewCtrl;

    public UserInfoActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument gives one observable local field, slot 0, which holds the UserProfile
        // registered in executeBindings.
        super(bindingComponent, root, 1);
        // Six slots: 0 is the toolbar, 1 the container, 2 the avatar, 3 the nickname row, 4 the
        // phone row and 5 the arrow.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.arrowImg = (ImageView) bindings[5];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.nicknameLayout = (LeftRightLayout) bindings[3];
        this.nicknameLayout.setTag(null);
        this.phoneLayout = (LeftRightLayout) bindings[4];
        this.phoneLayout.setTag(null);
        this.avatarImg = (AvatarImageView) bindings[2];
        this.avatarImg.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-rebind bit, and it is contained in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x20L;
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
        if (157 == variableId) {
            setViewCtrl((ProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewCtrl(@Nullable ProfilePresenter ViewCtrl) {
        this.viewCtrl = ViewCtrl;
        synchronized(this) {
            // Bit 0x2 marks a new presenter. It falls within masks 0x22, 0x27, 0x2b and 0x33, so
            // the listeners and all three values are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public ProfilePresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. A change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewCtrlVmChanged((UserProfile) object, fieldId);
        }
        return false;
    }
    private boolean onViewCtrlVmChanged(UserProfile ViewCtrlVm, int fieldId) {
        // Field id 0 sets the whole-model bit 0x1. From the masks below, field 10 sets 0x4 and
        // drives the avatar (0x27), field 89 sets 0x8 and drives the nickname (0x2b), and field 99
        // sets 0x10 and drives the phone (0x33).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids report no change, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewCtrlVmNickname = null;
        String viewCtrlVmAvatarUrl = null;
        String viewCtrlVmPhone = null;
        android.view.View.OnClickListener viewCtrlNicknameClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewCtrlAvatarClickAndroidViewViewOnClickListener = null;
        ProfilePresenter viewCtrl = this.viewCtrl;
        UserProfile viewCtrlVm = null;

        // 0x3f covers all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Listeners depend only on the presenter, so they are rebuilt just for bit 0x2 or
            // 0x20, not when a single model field changes.
            if ((dirtyFlags & 0x22L) != 0) {

                if (viewCtrl != null) {
                    // read viewCtrl::pickAvatar(android.view.View)
                    viewCtrlAvatarClickAndroidViewViewOnClickListener = (((avatarClickListener == null) ? (avatarClickListener = new AvatarClickListener()) : avatarClickListener).setViewCtrl(viewCtrl));
                    // read viewCtrl::modifyNickname(android.view.View)
                    viewCtrlNicknameClickAndroidViewViewOnClickListener = (((nicknameClickListener == null) ? (nicknameClickListener = new NicknameClickListener()) : nicknameClickListener).setViewCtrl(viewCtrl));
                }
            }


                // The model is fetched again on every pass and registered in slot 0. A presenter
                // that now returns a different model therefore moves the observation to the new
                // object.
                if (viewCtrl != null) {
                    // read viewCtrl.getProfileVM()
                    viewCtrlVm = viewCtrl.getProfileVM();
                }
                updateRegistration(0, viewCtrlVm);


                // For example, when only field 10 changed, the flags are 0x4: 0x4 and 0x27 is
                // non-zero, while the masks 0x33 and 0x2b give zero, so only the avatar URL is
                // read.
                if ((dirtyFlags & 0x27L) != 0) {
                        if (viewCtrlVm != null) {
                            // read viewCtrl.getProfileVM().avatarUrl
                            viewCtrlVmAvatarUrl = viewCtrlVm.getAvatarUrl();
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {
                        if (viewCtrlVm != null) {
                            // read viewCtrl.getProfileVM().phone
                            viewCtrlVmPhone = viewCtrlVm.getPhone();
                        }
                }
                if ((dirtyFlags & 0x2bL) != 0) {
                        if (viewCtrlVm != null) {
                            // read viewCtrl.getProfileVM().nickname
                            viewCtrlVmNickname = viewCtrlVm.getNickname();
                        }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // With no presenter both listeners are null, and these calls remove any earlier click
            // handlers.
            this.nicknameLayout.setOnClickListener(viewCtrlNicknameClickAndroidViewViewOnClickListener);
            this.container.setOnClickListener(viewCtrlAvatarClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            BindingAdapters.bindRightText(this.nicknameLayout, viewCtrlVmNickname);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            BindingAdapters.bindRightText(this.phoneLayout, viewCtrlVmPhone);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Both drawable arguments are ic_avatar. A null URL, which occurs when there is no
            // presenter or no model, is passed through to BindingAdapters.bindImagePath unchanged.
            BindingAdapters.bindImagePath(this.avatarImg, viewCtrlVmAvatarUrl, getDrawableFromResource(avatarImg, R.drawable.ic_avatar), getDrawableFromResource(avatarImg, R.drawable.ic_avatar));
        }
    }

    @NonNull
    public static UserInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UserInfoActBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.user_info_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserInfoActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoActBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.user_info_act, null, false), bindingComponent);
    }

    @NonNull
    public static UserInfoActBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserInfoActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the user_info_act root tag is accepted. Any other tag throws before a binding is
        // created.
        if (!"layout/user_info_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserInfoActBinding(bindingComponent, view);
    }

    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private ProfilePresenter viewCtrl;
        public AvatarClickListener setViewCtrl(ProfilePresenter value) {
            this.viewCtrl = value;
            // A null presenter yields a null listener, so the view is left without a click
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Not null-checked, because executeBindings attaches this listener only after giving
            // it a non-null presenter.
            this.viewCtrl.pickAvatar(arg0);
        }
    }
    public static class NicknameClickListener implements android.view.View.OnClickListener{
        private ProfilePresenter viewCtrl;
        public NicknameClickListener setViewCtrl(ProfilePresenter value) {
            this.viewCtrl = value;
            // Works like the avatar listener: it returns null for a null presenter, and otherwise
            // returns itself, ready for setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewCtrl.modifyNickname(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
