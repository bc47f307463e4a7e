/*
 * Sets a MyOrderAct's index field from the intent's "index" int extra during ARouter injection,
 * after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderAct substitute = (MyOrderAct) target;
    // 0 when the extra is missing, which later selects the first tab.
    substitute.index = substitute.getIntent().getIntExtra("index", 0);
  }
}
