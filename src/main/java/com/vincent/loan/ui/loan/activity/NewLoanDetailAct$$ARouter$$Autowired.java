/*
 * Reads the "name", "indexId" and "loanId" string extras of the launching Intent into the matching
 * NewLoanDetailAct fields. Unlike LoanDetailAct's counterpart, it reads no h5_log_js extra. A
 * missing extra leaves its field null.
 */
package com.vincent.loan.ui.loan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewLoanDetailAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewLoanDetailAct substitute = (NewLoanDetailAct)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.indexId = substitute.getIntent().getStringExtra("indexId");
    substitute.loanId = substitute.getIntent().getStringExtra("loanId");
  }
}
