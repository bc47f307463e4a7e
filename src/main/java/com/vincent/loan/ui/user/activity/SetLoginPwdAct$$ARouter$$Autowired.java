/*
 * Fills SetLoginPwdAct's phone field from the "phone" string extra of its launching Intent, which
 * is null when the extra is absent; it also fetches ARouter's SerializationService.
 */
package com.vincent.loan.ui.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetLoginPwdAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SetLoginPwdAct substitute = (SetLoginPwdAct)target;
        substitute.phone = substitute.getIntent().getStringExtra("phone");
    }
}
