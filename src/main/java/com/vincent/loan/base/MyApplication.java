/*
 * Sets up the app process. attachBaseContext installs MultiDex first. onCreate then stores the
 * instance and configures image loading, push, analytics, social keys, routing, the notice
 * database and the face scan SDK. Last, it registers lifecycle callbacks that keep ActivityUtils
 * aware of live and current activities. Once onCreate has run, other code can reach the database
 * session through the static daoSession and the application context through getContext.
 */
package com.vincent.loan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.meituan.android.walle.WalleChannelReader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rd.facecardimp.ScanManager;
import com.rd.facecardimp.bean.OperateType;
import com.rd.facecardimp.bean.ThreeType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vincent.baseapp.BaseApplication;
import com.vincent.loan.config.AppConfig;
import com.vincent.loan.config.ServerUrls;
import com.vincent.loan.greendao.ReadNoticeDaoMaster;
import com.vincent.loan.greendao.ReadNoticeDaoSession;
import com.vincent.loan.util.ActivityUtils;
import com.vincent.loan.util.AppInitializer;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class MyApplication extends BaseApplication {

    // 程序中唯一的ReadNoticeDaoSession 的实例
    public static ReadNoticeDaoSession daoSession;

    /**
     * Set first thing in onCreate; getContext reads it, so it is null until then.
     */
    public static MyApplication instance2;

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;

        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configuration);

        // Routes Glide's GlideUrl loads through an OkHttp client; Universal Image Loader above is
        // configured separately with its defaults.
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient()));

        initJPush();

        initUmeng();

        initPlatformConfig();

        /**
         * 初始ARouter
         */
        initArouter();

        AppInitializer.getInstance().init();
        initGreenDao();

        //face recognition
        ScanManager.getInstance().init(MyApplication.this, OperateType.BOTH, ThreeType.LINK_FACE, AppConfig.faceSdkParam, ServerUrls.useTestServer);

        // Created adds an activity to ActivityUtils, started marks it current and destroyed
        // removes it; the other callbacks do nothing, so the current activity stays the last one
        // started even after it stops.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityUtils.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityUtils.setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityUtils.removeActivity(activity);
            }
        });
    }



    private void initJPush() {
        // Push debug logging follows the test-server flag; the channel set below comes from
        // WalleChannelReader, the same value Umeng receives.
        JPushInterface.setDebugMode(ServerUrls.useTestServer);
        JPushInterface.init(this);

        JPushInterface.setChannel(this, WalleChannelReader.getChannel(this));
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", WalleChannelReader.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Umeng captures uncaught exceptions only when running against the production server.
        MobclickAgent.setCatchUncaughtExceptions(!ServerUrls.useTestServer);

        // When ActivityUtils reports the app being killed, Umeng is told through onKillProcess;
        // getContext works here because instance2 is already set.
        ActivityUtils.setListener(new ActivityUtils.ActivityListener() {
            @Override
            public void onActivityClosed(Activity activity) {
            }

            @Override
            public void onAppKilled() {
                MobclickAgent.onKillProcess(getContext());
            }
        });
    }


    /**
     * 初始化ARouter路由框架
     */
    private void initArouter() {
        //初始化路由
        ARouter.init(this);
    }

    /**
     * 配置 Greendao
     */
    private void initGreenDao() {

        //notice-db是数据库的名字
        ReadNoticeDaoMaster.UpgradeOpenHelper helper = new ReadNoticeDaoMaster.UpgradeOpenHelper(this, "notice-db", null);
        // Creates or upgrades the notice-db database synchronously on the main thread; the
        // resulting session is shared through the static daoSession.
        SQLiteDatabase db =helper.getWritableDatabase();
        ReadNoticeDaoMaster daoMaster = new ReadNoticeDaoMaster(db);
        daoSession = daoMaster.newSession();

    }

    //application的上下文
    public static Context getContext() {
        // Throws NullPointerException if called before onCreate has assigned instance2.
        return instance2.getApplicationContext();
    }

    /* 友盟第三方登录或分享 */
    private void initPlatformConfig() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // initializers there execute.
        MultiDex.install(this);
    }
}
