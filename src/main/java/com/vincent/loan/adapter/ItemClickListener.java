/*
 * Callback for a clicked list item, given the item's view and its adapter position.
 */
package com.vincent.loan.adapter;

import android.view.View;

/**
 * 点击事件接口
 */
public interface ItemClickListener {
    void onItemClick(View view, int pos);
}
