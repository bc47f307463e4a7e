package com.vincent.loan.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : Activity栈管理
 */

public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<>();
    private static Activity currentActivity;
    private static ActivityListener listener;

    private ActivityUtils() { }

    public static void setListener(ActivityListener activityListener) {
        listener = activityListener;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * 最后启动（onStart）的Activity
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Activity销毁时移出栈；最后一个移出后通知应用已退出
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
        if (listener != null) {
            listener.onActivityClosed(activity);
            if (activities.isEmpty()) {
                listener.onAppKilled();
            }
        }
    }

    /**
     * 结束全部Activity，退出应用
     */
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public interface ActivityListener {
        void onActivityClosed(Activity activity);

        void onAppKilled();
    }
}
