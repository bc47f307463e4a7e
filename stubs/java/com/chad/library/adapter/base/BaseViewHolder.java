// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by any registry): the row holder.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }
}
