/*
 * A hybrid command that launches the app named in packname if it is installed, and otherwise opens
 * a fixed download address with ACTION_VIEW.
 */
package com.vincent.loan.bean.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vincent.loan.hybrid.HybridUrlBean;
import com.vincent.loan.util.VersionUtil;

/**
 * 微信相关
 */
public class NavigateToBrowser extends HybridUrlBean {


    public NavigateToBrowser(String input) {
        super(input, NavigateToBrowser.class);
    }

    @Override
    public boolean executeDo(Activity currentAct) {

        PackageManager packageManager = currentAct.getPackageManager();

        String packname = "com.tencent.mm";
        // If installed, the package's launcher activity starts; if not, the hard-coded installer
        // address is viewed, typically in a browser. Both branches return true.
        if (VersionUtil.isAppInstalled(currentAct,packname)){
            Intent it = packageManager.getLaunchIntentForPackage(packname);
            currentAct.startActivity(it);
        }else {
            // 未安装微信时打开安装包下载地址
            Intent wxIntent = new Intent();
            wxIntent.setAction(Intent.ACTION_VIEW);
            Uri launchAppDetailsActions = Uri.parse("https://imtt.dd.qq.com/16891/9A7F5C1EE54E3C5BC84070C21E9B5B49.apk?fsname=com.tencent.mm_6.5.13_1100.apk&csr=1bbd");
            wxIntent.setData(launchAppDetailsActions);
            currentAct.startActivity(wxIntent);
        }
        return true;
    }
}
