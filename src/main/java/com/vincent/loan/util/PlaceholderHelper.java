/*
 * Maps a status code onto a PlaceholderLayout through one shared instance holding a context
 * obtained from MyApplication.
 */
package com.vincent.loan.util;

import android.content.Context;

import com.rd.zhangdb.R;
import com.vincent.loan.base.MyApplication;
import com.vincent.loan.widget.PlaceholderLayout;

/**
 * Description : 占位图帮助类
 */

public class PlaceholderHelper {

    public static final int STATUS_EMPTY = 0x101;
    public static final int STATUS_ERROR = 0x102;
    public static final int STATUS_LOADING = 0x103;
    public static final int STATUS_NO_NETWORK = 0x104;
    public static final int STATUS_TIMEOUT = 0x105;
    public static final int STATUS_SUCCESS = 0x106;
    public static final int STATUS_CUSTOM = 0x107;

    private Context context;

    private PlaceholderHelper() {
        // The context is read once, on the first getInstance, and kept for resolving the
        // placeholder string.
        context = MyApplication.getContext();
    }

    public static PlaceholderHelper getInstance() {
        return PlaceholderHelperHolder.instance;
    }

    private static class PlaceholderHelperHolder {
        static PlaceholderHelper instance = new PlaceholderHelper();
    }

    public void applyStatus(PlaceholderLayout placeholderLayout, int status) {

        // Only 0, 2, 3 and 4 pass straight to the layout. Any other value, including every STATUS_
        // constant declared above, shows the empty-list text and image and sets status 1.
        switch(status) {

            case 0:
            case 2:
            case 3:
            case 4:
                placeholderLayout.setStatus(status);
                break;

        // 其余状态显示空列表占位
        default:
            placeholderLayout.setPlaceholderText(context.getString(R.string.placeholder_empty));
            placeholderLayout.setPlaceholderImage(R.drawable.placeholder_empty);
            placeholderLayout.setStatus(1);
            break;
        }
    }

}
