/*
 * Copies the boolean "status" extra from the intent into a DailySignAct's status field when
 * ARouter injects it, after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DailySignAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailySignAct substitute = (DailySignAct) target;
    // A missing extra yields false, so only an explicit true reaches the activity as true.
    substitute.status = substitute.getIntent().getBooleanExtra("status", false);
  }
}
