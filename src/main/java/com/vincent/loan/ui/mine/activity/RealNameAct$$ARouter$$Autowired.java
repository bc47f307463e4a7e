/*
 * Copies the intent's "state" string extra into a RealNameAct's state field during ARouter
 * injection, after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameAct substitute = (RealNameAct) target;
    // No default is given, so a missing extra leaves state null.
    substitute.state = substitute.getIntent().getStringExtra("state");
  }
}
