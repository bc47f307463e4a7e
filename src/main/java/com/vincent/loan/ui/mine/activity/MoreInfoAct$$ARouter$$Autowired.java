/*
 * Reads the "authId" and "loanId" string extras from the intent into a MoreInfoAct during ARouter
 * injection, after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreInfoAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreInfoAct substitute = (MoreInfoAct) target;
    // Each field is null when its own extra is absent; the two are read independently.
    substitute.authId = substitute.getIntent().getStringExtra("authId");
    substitute.loanId = substitute.getIntent().getStringExtra("loanId");
  }
}
