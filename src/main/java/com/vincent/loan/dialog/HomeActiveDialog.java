/*
 * Shows an image for a home pop-up item: tapping the image follows the item's link and closes the
 * dialog, and the close icon only closes it. The constructor stores the item and image path before
 * initView, which reads filePath to load a rounded image with Glide. openLink sends links with one
 * fixed prefix to openQqGroup and all others to a web view page built from the item id.
 */
package com.vincent.loan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.rd.zhangdb.R;
import com.vincent.baseapp.util.glide.GlideRoundTransform;
import com.vincent.baseapp.util.ScreenUtil;
import com.vincent.loan.common.ui.WebViewActivity;
import com.vincent.loan.ui.home.dataModel.receive.HomePopItemRec;

public class HomeActiveDialog extends Dialog implements View.OnClickListener {

    ImageView activeImage;
    ImageView activeClose;
    /**
     * May be null, in which case openLink does nothing and an image tap only closes the dialog.
     */
    private HomePopItemRec popItem;
    private String filePath;

    public HomeActiveDialog(@NonNull Context context, HomePopItemRec homePopBean, String filePath) {
        super(context, R.style.MyCustomDialog);
        popItem = homePopBean;
        this.filePath = filePath;
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.home_active_dialog, null);
        activeImage = rootView.findViewById(R.id.active_image);
        activeClose = rootView.findViewById(R.id.active_close);
        activeImage.setOnClickListener(this);
        activeClose.setOnClickListener(this);
        setCanceledOnTouchOutside(false);

        // With a null or empty path nothing is loaded, so the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(filePath)) {
            Glide.with(getContext())
                    .load(filePath)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 10)})
                    .error(R.drawable.image_default)
                    .into(activeImage);
        }

        Window window = getWindow();
        window.setContentView(rootView);
        int padding = ScreenUtil.getInstance(context).dpToPx(30);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.HomeActivityDialogAnim);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.active_image:
                openLink();
                dismiss();
                break;
            case R.id.active_close:
                dismiss();
                break;
        }
    }

    private void openLink() {
        if (popItem != null) {
            String link = popItem.getLink();
            if (!TextUtils.isEmpty(link) && link.startsWith("https://jq.qq.com")) { // qq群
                openQqGroup();
                return;
            }

            // The page URL is built from the item id, not from the link text; the link is read
            // only for the prefix test above.
            ARouter.getInstance().build("/zdb/common/webView")
                    .withString("url", WebViewActivity.buildDefaultLoanUrl(popItem.getId(), 4))
                    .navigation();
        }
    }

    // 打开QQ群
    private void openQqGroup() {
        final String key = "YOUR_QQ_GROUP_KEY";
        Intent intent = new Intent();
        // The intent carries no action, only this URI, made by appending key to a fixed prefix, so
        // whichever installed app resolves that scheme handles it.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no app resolves the first URI; the catch then switches to
        // ACTION_VIEW on a fixed https address, and an exception from that second start is not
        // caught.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://imtt.dd.qq.com/16891/3AFA21F3690FB27C82A6AB6024E56852.apk?fsname=com.tencent.mobileqq_7.1.8_718.apk&csr=1bbd"));
            getContext().startActivity(intent);
        }
    }
}
