/*
 * Groups the bindable state of a list screen in one place: the adapter, swipe listener, nested
 * binding view model, paging info, placeholder visibility and refresh flag. It has no behaviour of
 * its own, so subclasses fill these fields and the layout observes them.
 */
package com.vincent.loan.common.ui;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vincent.loan.bean.other.PageMo;
import com.vincent.loan.common.BaseSwipeListener;
import com.vincent.loan.common.TaggedClickListener;
import com.vincent.loan.widget.PlaceholderLayout;

public abstract class ListViewModel {
    public TaggedClickListener clickListener;
    public PlaceholderLayout.PlaceholderListener placeholderListener;
    public ObservableField<BindingListViewModel> bindingViewModel = new ObservableField<>();
    public ObservableField<BaseQuickAdapter> adapter = new ObservableField<>();
    public ObservableField<BaseSwipeListener> swipeListener = new ObservableField<>();
    public PageMo pageMo = new PageMo();
    /**
     * The placeholder starts hidden and is shown only when something sets this to another
     * visibility.
     */
    public ObservableInt placeholderVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);

}
