/*
 * Copies the intent's "orderNo" string extra into a RepayDetailAct's orderNo field during ARouter
 * injection, after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepayDetailAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepayDetailAct substitute = (RepayDetailAct) target;
    // Null when the extra is absent.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
