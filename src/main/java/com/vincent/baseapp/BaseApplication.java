/*
 * Keeps a process-wide reference to the running Application, set in onCreate, so static utilities
 * can reach resources and services, and holds the single loading dialog that UiUtil shows and
 * dismisses.
 */
package com.vincent.baseapp;

import android.app.Application;

import com.vincent.baseapp.util.view.LoadingView;

public class BaseApplication extends Application {

    public static String tag = "BaseApplication";

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    private LoadingView loadingView;

    public LoadingView getLoadingView() { return loadingView; }

    public void setLoadingView(LoadingView loadingView) { this.loadingView = loadingView; }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
