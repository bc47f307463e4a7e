/*
 * Describes one verification entry shown as a row: a state code, a code, an app name, a target url
 * and an icon url. Calling setState also fixes the row's display color, and getStateText turns the
 * code into a label. Both map "10", "20" and "30" to fixed choices and need MyApplication's
 * context to resolve colors.
 */
package com.vincent.loan.ui.mine.model;

import android.text.TextUtils;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;

public class AuthStatusItem {

    private String state;
    private String code;
    private String appName;
    private String url;
    private String iconUrl;
    /**
     * Filled only by setState or setColor; it stays 0 until one of them is called.
     */
    private int color;

    /**
     * "10" gives "去认证" (go verify), "20" gives "认证中" (verifying) and "30" gives "已认证" (verified).
     * Any other code is returned unchanged, so "40" shows "40" and a null state returns null.
     */
    public String getStateText() {
        if (TextUtils.equals("10", state)) {
            return "去认证";
        } else if (TextUtils.equals("20", state)) {
            return "认证中";
        } else if (TextUtils.equals("30", state)) {
            return "已认证";
        }
        return state;
    }

    public String getState() {
        return state;
    }

    /**
     * The color is picked at set time rather than on read. An unknown code keeps whatever color
     * was there before, so calling setState("40") after setState("20") keeps the red from "20".
     */
    public void setState(String state) {
        this.state = state;
        if (TextUtils.equals("10", state)) {
            setColor(MyApplication.getContext().getResources().getColor(R.color.login_btn_enable));
        } else if (TextUtils.equals("20", state)) {
            setColor(MyApplication.getContext().getResources().getColor(R.color.mine_message_red));
        } else if (TextUtils.equals("30", state)) {
            setColor(MyApplication.getContext().getResources().getColor(R.color.text_color_999));
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
