// Stand-in for binding-collection-adapter 1.x (me.tatarka.bindingcollectionadapter, not served by any
// registry): factories that make a RecyclerView's layout manager.
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

public class LayoutManagers {

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
