/*
 * Binds the my_integral_act layout to an IntegralListPresenter: score text, rule text, daily-sign
 * and mall cards, an empty-state layout and a recycler view. The presenter supplies an observable
 * adapter field and a ScoreListViewModel from getIntegralVM. The view model's score text and empty
 * state set the text and decide which of emptyLayout and recyclerView is shown. Each kind of
 * change sets its own bit in mDirtyFlags (0x1 adapter, 0x2 view model replaced, 0x4 presenter
 * replaced, 0x8 score text, 0x10 empty state, 0x20 full refresh). executeBindings tests bit masks
 * so that it touches only the views that depend on the taken bits, and three listener objects send
 * clicks to the presenter.
 */
package com.vincent.loan.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.rd.zhangdb.R;
import com.vincent.loan.common.binding.BindingAdapters;
import com.vincent.loan.ui.mine.model.ScoreListViewModel;
import com.vincent.loan.ui.mine.presenter.IntegralListPresenter;
import com.vincent.loan.widget.appbar.ToolBar;

public class MyIntegralActBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only no_record_iv is found by its id, at index 7; the other seven views are found by their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_record_iv, 7);
    }

    @NonNull
    public final TextView scoreText;
    @NonNull
    private final ToolBar toolBar;
    @NonNull
    private final TextView ruleText;
    @NonNull
    private final CardView dailySignCard;
    @NonNull
    private final CardView integralMallCard;
    @NonNull
    private final RelativeLayout emptyLayout;
    @NonNull
    public final ImageView noRecordImage;
    @NonNull
    public final XRecyclerView recyclerView;
    @Nullable
    private IntegralListPresenter viewCtrl;
    private DailySignClickListener dailySignListener;
    private RuleClickListener ruleListener;
    private IntegralMallClickListener integralMallListener;

    private long mDirtyFlags = -1L;
    public MyIntegralActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two local observed fields: slot 0 for the adapter field and slot 1 for the
        // view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.scoreText = (TextView) bindings[1];
        this.scoreText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.ruleText = (TextView) bindings[2];
        this.ruleText.setTag(null);
        this.dailySignCard = (CardView) bindings[3];
        this.dailySignCard.setTag(null);
        this.integralMallCard = (CardView) bindings[4];
        this.integralMallCard.setTag(null);
        this.emptyLayout = (RelativeLayout) bindings[6];
        this.emptyLayout.setTag(null);
        // This view is found by its id and not by a tag, so there is no tag to clear.
        this.noRecordImage = (ImageView) bindings[7];
        this.recyclerView = (XRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask that executeBindings tests, so this one bit refreshes
            // every view.
            mDirtyFlags = 0x20L;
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
            setViewCtrl((IntegralListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewCtrl(@Nullable IntegralListPresenter viewCtrl) {
        this.viewCtrl = viewCtrl;
        synchronized (this) {
            // 0x4 lies in the listener, adapter and view-model masks, so a new presenter re-reads
            // all three.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Nullable
    public IntegralListPresenter getViewCtrl() {
        return viewCtrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCtrlAdapter((ObservableField<BaseQuickAdapter>) object, fieldId);
            case 1 :
                // Slot 1 is the view model that executeBindings registers after reading
                // getIntegralVM.
                return onChangeViewCtrlVm((ScoreListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCtrlAdapter(ObservableField<BaseQuickAdapter> ViewCtrlAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCtrlVm(ScoreListViewModel ViewCtrlVm, int fieldId) {
        // Field id 0 marks the whole view model as replaced. Ids 117 and 35 each set a narrower
        // bit, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // only the score text depends on this flag
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // only the empty state depends on this flag
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewCtrlDailySignCardAndroidViewViewOnClickListener = null;
        View.OnClickListener viewCtrlRuleTextAndroidViewViewOnClickListener = null;
        IntegralListPresenter viewCtrl = this.viewCtrl;
        ObservableField<BaseQuickAdapter> viewCtrlAdapter = null;
        ScoreListViewModel viewCtrlVm = null;
        BaseQuickAdapter viewCtrlAdapterGet = null;
        java.lang.String viewCtrlVmScoreText = null;
        View.OnClickListener viewCtrlIntegralMallCardAndroidViewViewOnClickListener = null;
        boolean layoutEmptyLayoutAndroidBooleanTrue = false;
        boolean viewCtrlVmEmpty = false;

        // 0x3f covers all six bits; the inner masks then choose which reads to do.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x24 is the presenter bit or the full refresh. Score or empty-state changes never
            // rebuild the click listeners.
            if (((dirtyFlags & 0x24L) != 0) && (viewCtrl != null)) {
                // read viewCtrlDailySignCardAndroidViewViewOnClickListener

                viewCtrlDailySignCardAndroidViewViewOnClickListener = ((dailySignListener == null) ? (dailySignListener = new DailySignClickListener()) : dailySignListener).setViewCtrl(viewCtrl);
                // read viewCtrlRuleTextAndroidViewViewOnClickListener

                viewCtrlRuleTextAndroidViewViewOnClickListener = ((ruleListener == null) ? (ruleListener = new RuleClickListener()) : ruleListener).setViewCtrl(viewCtrl);
                // read viewCtrlIntegralMallCardAndroidViewViewOnClickListener

                viewCtrlIntegralMallCardAndroidViewViewOnClickListener = ((integralMallListener == null) ? (integralMallListener = new IntegralMallClickListener()) : integralMallListener).setViewCtrl(viewCtrl);
            }

            // 0x25 covers the adapter, presenter and full-refresh bits. A replaced view model
            // (0x2) alone leaves the adapter untouched.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewCtrl != null) {
                    // read viewCtrl.adapter
                    viewCtrlAdapter = viewCtrl.adapter;
                }
                updateRegistration(0, viewCtrlAdapter);

                if (viewCtrlAdapter != null) {
                    // read viewCtrl.adapter.get()
                    viewCtrlAdapterGet = viewCtrlAdapter.get();
                }
            }

            // 0x3e is every bit except the adapter bit. The view model is re-read and registered
            // again for any change that can affect the score or the empty state.
            if ((dirtyFlags & 0x3eL) != 0) {
                if (viewCtrl != null) {
                    // read viewCtrl.integralVM
                    viewCtrlVm = viewCtrl.getIntegralVM();
                }
                updateRegistration(1, viewCtrlVm);

                // Example: an empty-state change sets only 0x10. Since 0x10 & 0x2e is 0, the score
                // text is neither read nor set, while 0x10 & 0x36 sends the flow into the
                // empty-state branch.
                if (((dirtyFlags & 0x2eL) != 0) && (viewCtrlVm != null)) {
                    // read viewCtrl.integralVM.scoreText
                    viewCtrlVmScoreText = viewCtrlVm.getScoreText();
                }
                if ((dirtyFlags & 0x36L) != 0) {
                    if (viewCtrlVm != null) {
                        // read viewCtrl.integralVM.empty
                        viewCtrlVmEmpty = viewCtrlVm.isEmpty();
                    }
                    // read !viewCtrl.integralVM.empty
                    layoutEmptyLayoutAndroidBooleanTrue = !viewCtrlVmEmpty;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2eL) != 0) {
            // A null view model here writes null text into the score view.
            TextViewBindingAdapter.setText(this.scoreText, viewCtrlVmScoreText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.ruleText.setOnClickListener(viewCtrlRuleTextAndroidViewViewOnClickListener);
            this.dailySignCard.setOnClickListener(viewCtrlDailySignCardAndroidViewViewOnClickListener);
            this.integralMallCard.setOnClickListener(viewCtrlIntegralMallCardAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // The two views always receive opposite booleans.
            BindingAdapters.bindVisibility(this.emptyLayout, viewCtrlVmEmpty);
            BindingAdapters.bindVisibility(this.recyclerView, layoutEmptyLayoutAndroidBooleanTrue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // This runs only for the adapter, presenter or full-refresh bits.
            BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewCtrlAdapterGet);
        }
    }
    @NonNull
    public static MyIntegralActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyIntegralActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        return (MyIntegralActBinding)DataBindingUtil.inflate(inflater, R.layout.my_integral_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyIntegralActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyIntegralActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_integral_act, null, false), bindingComponent);
    }
    @NonNull
    public static MyIntegralActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyIntegralActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root view without this layout's tag is rejected before construction.
        if (!"layout/my_integral_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyIntegralActBinding(bindingComponent, view);
    }
    /**
     * Each listener's setViewCtrl returns null when given no presenter, so the view gets no
     * handler. One instance per listener is reused across passes.
     */
    public static class RuleClickListener implements android.view.View.OnClickListener{
        private IntegralListPresenter value;
        public RuleClickListener setViewCtrl(IntegralListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRuleClick(arg0);
        }
    }
    public static class DailySignClickListener implements android.view.View.OnClickListener{
        private IntegralListPresenter value;
        public DailySignClickListener setViewCtrl(IntegralListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the daily-sign card goes to the presenter's onBackClick.
            this.value.onBackClick(arg0);
        }
    }
    public static class IntegralMallClickListener implements android.view.View.OnClickListener{
        private IntegralListPresenter value;
        public IntegralMallClickListener setViewCtrl(IntegralListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the mall card goes to onMallClick.
            this.value.onMallClick(arg0);
        }
    }
}
