package com.vincent.loan.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vincent.baseapp.util.PrefsUtil;
import com.vincent.loan.router.RouteConfig;
import com.vincent.loan.router.RoutePaths;

/**
 * 登录拦截器
 *
 * @description 需要登录才能访问的路由
 *
 */

@Interceptor(name = "登录拦截器", priority = 1)
public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Only postcards whose getExtra() equals loginRequired are checked; all others continue unchanged.
        // Each branch calls the callback exactly once, so a navigation is never left pending.
        if (RouteConfig.loginRequired == postcard.getExtra()) { //若是2则需要登录拦截
            // "login_state" counts as logged out when it was never stored.
            if (PrefsUtil.getBooleanWithDefault("login_state", false)) {
                callback.onContinue(postcard);
            } else {
                // The blocked request is dropped and not resumed after login.
                ARouter.getInstance().build(RoutePaths.fastLoginPath).navigation();
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
    }

}
