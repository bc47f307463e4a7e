package com.vincent.loan.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rd.zhangdb.R;

/**
 * Bottom popup to choose a photo from the album or take one. Both buttons report to the listener
 * passed in; cancel and taps on the backdrop just close it.
 */
public class PhotoPopup extends PopupWindow {

    public PhotoPopup(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.photo_popup, null);
        mMenuView.findViewById(R.id.pickPhotoBtn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.takePhotoBtn).setOnClickListener(itemsOnClick);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mMenuView.findViewById(R.id.cancelPhotoBtn).setOnClickListener(closeListener);
        mMenuView.setOnClickListener(closeListener);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
