/*
 * A full-screen popup with a dimmed background and a menu of edit, mark-paid and cancel buttons.
 * Every button and the menu layout itself forward clicks to the single listener the caller
 * supplies, which must tell them apart by view id and dismiss the popup itself. A touch released
 * above the menu closes it.
 */
package com.vincent.loan.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rd.zhangdb.R;

public class RepayMenuPopup extends PopupWindow {

    private LinearLayout menuLayout;

    public RepayMenuPopup(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.repay_popup_window, null);
        menuLayout = mMenuView.findViewById(R.id.layout);
        mMenuView.findViewById(R.id.edit_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.mark_paid_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.cancel_btn).setOnClickListener(itemsOnClick);
        // Being clickable, the menu layout consumes taps on its own area, so they reach the caller
        // rather than the dismiss check below.
        menuLayout.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x80000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 点击菜单区域上方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getTop is the menu's top edge in the root's coordinates, the same frame as
                // event.getY(); with the top at 1200px, a release at y=800 dismisses and one at
                // 1300 does not.
                int height = menuLayout.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root is consumed, but only ACTION_UP is acted on; down and
                // move events do nothing.
                return true;
            }
        });
    }
}
