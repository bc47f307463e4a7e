// Stand-in for binding-collection-adapter 1.x (me.tatarka.bindingcollectionadapter, not served by any
// registry): the binding variable and layout that one item is shown with.
package me.tatarka.bindingcollectionadapter;

import android.view.View;

public final class ItemView {

    /** Told when an item's view is clicked. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private int bindingVariable;
    private int layoutRes;

    public static ItemView of(int bindingVariable, int layoutRes) {
        return new ItemView().set(bindingVariable, layoutRes);
    }

    public ItemView set(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    public int layoutRes() {
        return layoutRes;
    }
}
