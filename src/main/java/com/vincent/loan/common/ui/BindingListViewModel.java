/*
 * A reusable base for list view models whose rows are chosen by a subclass. Rows live in the
 * observable `items` list. For each row, `itemBinding` passes the position and item to the
 * subclass's `bindItem`. A click listener can be stored for subclasses to attach, and
 * `getItemMargin` supplies a spacing value that can be switched off.
 */
package com.vincent.loan.common.ui;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

import me.tatarka.bindingcollectionadapter.ItemView;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public abstract class BindingListViewModel<T> extends BaseObservable {
    public boolean marginEnabled = true;
    public int layoutVariant = 0;
    public final ObservableList<T> items = new ObservableArrayList<>();
    /**
     * Defers every row's view choice to `bindItem`, so subclasses only decide the layout and
     * variable for a given item.
     */
    public final ItemViewSelector<T> itemBinding = new ItemViewSelector<T>() {
        @Override
        public int viewTypeCount() {
            return 0;
        }

        @Override
        public void select(ItemView itemView, int position, T item) {
            bindItem(itemView, position, item);
        }

    };
    private ItemView.OnItemClickListener itemClickListener;

    protected abstract void bindItem(ItemView itemView, int position, T item);

    protected ItemView.OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(ItemView.OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Returns the `x20` dimension converted to pixels when `marginEnabled` is true, otherwise 0,
     * so turning the flag off collapses the spacing.
     */
    public float getItemMargin() {
        return marginEnabled ? MyApplication.getContext().getResources().getDimension(R.dimen.x20) : 0;
    }

}
