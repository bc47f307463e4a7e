/*
 * Clickable span for agreement text. Clicking it opens the web-view route through ARouter with the
 * agreement name as title and the stored URL. Its colour and missing underline depend on which
 * view holds the span.
 */
package com.vincent.loan.util;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

/**
 * Description : 用户协议内容的点击处理类
 */

public class ProtocolSpan extends ClickableSpan {

    private String url;
    private int viewId;
    private String protocolName;

    public ProtocolSpan(String url, String protocolName, int viewId) {
        this.url = url;
        this.viewId = viewId;
        this.protocolName = protocolName;
    }

    @Override
    public void onClick(View widget) {
        // Clicks from spans built with any other view id do nothing.
        switch (viewId) {
            case R.id.register_protocol:
            case R.id.protocol_ll:
                ARouter.getInstance().build("/zdb/common/webView")
                        .withString("title", protocolName)
                        .withString("url", url)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link colour and underline first, so both are
        // overridden after it; the registration view gets its own text colour.
        super.updateDrawState(ds);
        int color = R.color.login_btn_enable;
        if (viewId == R.id.register_protocol) {                        // 注册页面
            color = R.color.text_color_262626;
        }
        ds.setColor(ContextCompat.getColor(MyApplication.getContext(), color));
        ds.setUnderlineText(false);
    }

}
