/*
 * Registered at the degrade service route. ARouter calls onLost when a navigation finds no page,
 * and this shows a toast instead; init needs no setup.
 */
package com.vincent.loan.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.vincent.loan.router.RoutePaths;
import com.vincent.loan.util.ToastUtil;

/**
 * 默认降级处理
 *
 */
@Route(path = RoutePaths.degradeServicePath)
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        ToastUtil.show("页面不存在，敬请期待");
    }

    @Override
    public void init(Context context) {

    }
}
