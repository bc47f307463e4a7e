/*
 * Fills a ModifyLoginPwdAct's phone field from the intent's "phone" string extra during ARouter
 * injection, after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyLoginPwdAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyLoginPwdAct substitute = (ModifyLoginPwdAct) target;
    // Null when the caller sent no phone extra; no default is substituted.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
