package com.vincent.loan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zhangdb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom share panel: WeChat, WeChat moments, QQ, QQ zone, face to face (QR code) and cancel.
 * Every option goes to the caller's click listener, which tells them apart by view id.
 */
public class ShareDialog extends Dialog {

    private final List<View> shareViews = new ArrayList<>();

    /**
     * @param showFaceToFace 是否显示面对面分享（二维码）
     */
    public ShareDialog(Context context, View.OnClickListener listener, boolean showFaceToFace) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.widget_share_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int[] ids = {R.id.share_wechat, R.id.share_wxcircle, R.id.share_qq, R.id.share_qq_zone, R.id.share_face_to_face};
        for (int id : ids) {
            View view = findViewById(id);
            view.setOnClickListener(listener);
            shareViews.add(view);
        }
        findViewById(R.id.share_face_to_face).setVisibility(showFaceToFace ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_cancel).setOnClickListener(listener);
    }

    /**
     * The option views in panel order: WeChat, moments, QQ, QQ zone, face to face.
     */
    public List<View> getShareViews() {
        return shareViews;
    }
}
