// Stand-in for binding-collection-adapter 1.x (me.tatarka.bindingcollectionadapter, not served by any
// registry): picks the ItemView of each item.
package me.tatarka.bindingcollectionadapter;

public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);

    int viewTypeCount();
}
