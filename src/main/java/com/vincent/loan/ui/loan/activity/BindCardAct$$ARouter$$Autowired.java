/*
 * Copies the "loanId" and "orderNo" string extras of a BindCardAct's launching Intent into its
 * fields. It implements ARouter's ISyringe, so the router's inject step calls it with the activity
 * as target.
 */
package com.vincent.loan.ui.loan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindCardAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindCardAct substitute = (BindCardAct)target;
    // getStringExtra gives null when an extra is absent, so either field may end up null.
    substitute.loanId = substitute.getIntent().getStringExtra("loanId");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
