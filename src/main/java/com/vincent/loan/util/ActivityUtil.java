package com.vincent.loan.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Description : 由View查找所在Activity
 */

public class ActivityUtil {

    private ActivityUtil() { }

    /**
     * 沿ContextWrapper向上查找Activity，找不到返回null
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 有Activity时返回Activity，否则返回View自身的Context
     */
    public static Context getContext(View view) {
        Activity activity = getActivity(view);
        return activity != null ? activity : view.getContext();
    }
}
