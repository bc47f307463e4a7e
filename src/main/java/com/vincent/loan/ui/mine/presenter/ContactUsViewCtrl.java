package com.vincent.loan.ui.mine.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vincent.loan.util.ToastUtil;

/**
 * 联系我们：加入 QQ 群、复制客服号
 */
public class ContactUsViewCtrl {

    /**
     * 打开 QQ 加群页面，未安装 QQ 时提示
     */
    public void onJoinQqClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=" + Uri.encode("https://qm.qq.com/")));
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showText("请先安装QQ");
        }
    }

    /**
     * 复制客服号到剪贴板
     */
    public void onCopyClick(View view) {
        new ClipboardHelper().copyToClipboard(view);
    }
}
