/*
 * Binds the invite screen layout to an InviteSharePresenter and the InviteViewModel it holds,
 * filling five text views and wiring two click listeners. Changes arrive in two ways: through
 * setViewCtrl, or through property-change callbacks from the view model. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the model values whose bits are set, and writes them to the matching views. The
 * view model is re-registered as observable slot 0 on each pass, so its callbacks reach
 * onFieldChange.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.ui.mine.model.InviteViewModel;
import com.vincent.loan.ui.mine.presenter.InviteSharePresenter;
import com.vincent.loan.widget.NoDoubleClickTextView;
import com.vincent.loan.widget.appbar.ToolBar;

public class InviteActBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final LinearLayout inviteRecordLl;
    @NonNull
    private final TextView inviteScoreTv;
    @NonNull
    private final TextView inviteNumTv;
    @NonNull
    private final TextView inviteRuleTv;
    @NonNull
    private final TextView firstIntegralTv;
    @NonNull
    private final TextView secondIntegralTv;
    @NonNull
    private final NoDoubleClickTextView shareTv;
    @Nullable
    private InviteSharePresenter viewCtrl;
    /**
     * Single listener instances reused across passes; executeBindings points them at the current
     * presenter instead of allocating new ones each time.
     */
    private ShareClickListener shareClickListener;
    private InviteRecordClickListener inviteRecordClickListener;
    /**
     * Pending-update bits: 1 view model changed wholesale, 2 presenter set, 4 to 64 one view-model
     * property each, 128 full refresh. Starts with every bit set until the constructor's
     * invalidateAll overwrites it with 128.
     */
    private long mDirtyFlags = -1L;

    public InviteActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots; this binding watches one, the view
        // model, in slot 0.
        super(bindingComponent, root, 1);
        // Collects the eight tagged views into an array indexed by their tag numbers; the layout
        // declares no included layouts and no id-only views, hence the two null tables.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        toolBar = (ToolBar) bindings[0];
        // Tags are cleared once the view has been looked up, so the binding markers read by
        // mapBindings don't stay on the views.
        toolBar.setTag(null);
        inviteRecordLl = (LinearLayout) bindings[1];
        inviteRecordLl.setTag(null);
        inviteScoreTv = (TextView) bindings[2];
        inviteScoreTv.setTag(null);
        inviteNumTv = (TextView) bindings[3];
        inviteNumTv.setTag(null);
        inviteRuleTv = (TextView) bindings[4];
        inviteRuleTv.setTag(null);
        firstIntegralTv = (TextView) bindings[5];
        firstIntegralTv.setTag(null);
        secondIntegralTv = (TextView) bindings[6];
        secondIntegralTv.setTag(null);
        shareTv = (NoDoubleClickTextView) bindings[7];
        shareTv.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are filled even before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask executeBindings tests, so this forces all five texts
            // and both listeners to refresh.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 157 is the id of the viewCtrl variable
        if (157 == variableId) {
            setViewCtrl((InviteSharePresenter) variable);
        } else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable InviteSharePresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // Bit 2 is in the listener mask 130 and in every text mask, so a new presenter rebinds
            // both listeners and all five texts against its view model.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public InviteSharePresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the view model registered by updateRegistration in executeBindings; it
                // is the only slot.
                return onChangeViewCtrlVm((InviteViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed property id of the view model
    private boolean onChangeViewCtrlVm(InviteViewModel viewCtrlVm, int fieldId) {
        // Field id 0 sets bit 1, which all five text masks include, so every text refreshes. Each
        // other id sets one bit that reaches a single view: id 66 sets 4, and of the masks only
        // 135 (128|4|2|1) matches it, so only inviteScoreTv is updated.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        // Unknown property ids are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondIntegralHint = null;
        String inviteNumString = null;
        Spanned ruleText = null;
        // Read once so the whole pass uses one presenter even if setViewCtrl runs meanwhile.
        InviteSharePresenter viewCtrl = this.viewCtrl;
        String viewCtrlInviteNum = null;
        OnClickListener viewCtrlShowShareDialog = null;
        InviteViewModel viewCtrlVm = null;
        String inviteScore = null;
        String inviteScoreHint = null;
        OnClickListener viewCtrlOpenIntegralDetail = null;
        // 255 covers every bit, so this block runs whenever anything is pending.
        if ((255 & dirtyFlags) != 0) {
            // 130 is bit 2 plus bit 128. With no presenter both listener locals stay null, and the
            // listeners on the two views are then cleared below.
            if ((130 & dirtyFlags) != 0 && viewCtrl != null) {
                ShareClickListener shareListener;
                if (this.shareClickListener == null) {
                    shareListener = new ShareClickListener();
                    this.shareClickListener = shareListener;
                } else {
                    shareListener = this.shareClickListener;
                }
                // setValue returns the listener itself whenever the presenter is non-null, as it
                // is here.
                viewCtrlShowShareDialog = shareListener.setValue(viewCtrl);
                InviteRecordClickListener recordListener;
                if (this.inviteRecordClickListener == null) {
                    recordListener = new InviteRecordClickListener();
                    this.inviteRecordClickListener = recordListener;
                } else {
                    recordListener = this.inviteRecordClickListener;
                }
                viewCtrlOpenIntegralDetail = recordListener.setValue(viewCtrl);
            }
            if (viewCtrl != null) {
                viewCtrlVm = viewCtrl.inviteModel;
            }
            // Runs on every pass so the observed object follows the current presenter's view
            // model; with no presenter null is passed, which drops the earlier registration.
            updateRegistration(0, viewCtrlVm);
            if ((195 & dirtyFlags) != 0) {
                if (viewCtrlVm != null) {
                    secondIntegralHint = viewCtrlVm.getSecondIntegralHint();
                }
            }
            if ((147 & dirtyFlags) != 0) {
                if (viewCtrlVm != null) {
                    ruleText = viewCtrlVm.getRuleText();
                }
            }
            // 139 is bits 128, 8, 2 and 1, so a callback for property id 64 (bit 8) refreshes only
            // the invite count.
            if ((139 & dirtyFlags) != 0) {
                if (viewCtrlVm != null) {
                    viewCtrlInviteNum = viewCtrlVm.getInviteNum();
                }
                // The count is formatted into the invite_num string resource; this runs even with
                // no view model, in which case the argument is null.
                String inviteNumTvAndroidStringInviteNum = this.inviteNumTv.getResources().getString(R.string.invite_num);
                inviteNumString = String.format(inviteNumTvAndroidStringInviteNum, new Object[]{viewCtrlInviteNum});
            }
            if ((135 & dirtyFlags) != 0) {
                if (viewCtrlVm != null) {
                    inviteScore = viewCtrlVm.getInviteScore();
                }
            }
            if ((163 & dirtyFlags) != 0) {
                if (viewCtrlVm != null) {
                    inviteScoreHint = viewCtrlVm.getScoreExInfo();
                }
            }
        }
        // Uses the same mask as the listener block above, so both clickable views get the pair
        // chosen there, or null for both.
        if ((130 & dirtyFlags) != 0) {
            this.inviteRecordLl.setOnClickListener(viewCtrlOpenIntegralDetail);
            this.shareTv.setOnClickListener(viewCtrlShowShareDialog);
        }
        if ((135 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inviteScoreTv, inviteScore);
        }
        if ((139 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inviteNumTv, inviteNumString);
        }
        if ((147 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inviteRuleTv, ruleText);
        }
        if ((163 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.firstIntegralTv, inviteScoreHint);
        }
        if ((195 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.secondIntegralTv, secondIntegralHint);
        }
    }

    @NonNull
    public static InviteActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InviteActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (InviteActBinding) DataBindingUtil.inflate(inflater, R.layout.invite_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InviteActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InviteActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.invite_act, null, false), bindingComponent);
    }

    @NonNull
    public static InviteActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InviteActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag records which layout it came from; a view from any other layout throws
        // here rather than being cast wrongly.
        if ("layout/invite_act_0".equals(view.getTag())) {
            return new InviteActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks to the presenter's openIntegralDetail; the target is swapped through
     * setValue rather than by creating new instances.
     */
    public static class InviteRecordClickListener implements OnClickListener {
        private InviteSharePresenter viewCtrl;

        public InviteRecordClickListener setValue(InviteSharePresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            // Returns null for a null presenter so the caller can set no listener at all.
            return viewCtrl == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewCtrl.openIntegralDetail(arg0);
        }
    }

    /**
     * Same pattern as InviteRecordClickListener, forwarding clicks to showShareDialog.
     */
    public static class ShareClickListener implements OnClickListener {
        private InviteSharePresenter viewCtrl;

        public ShareClickListener setValue(InviteSharePresenter viewCtrl) {
            this.viewCtrl = viewCtrl;
            return viewCtrl == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewCtrl.showShareDialog(arg0);
        }
    }
}
