/*
 * Copies four string extras of a LoanDetailAct's launching Intent into its name, indexId, loanId
 * and h5LogJs fields, using the key names given in the activity's @Autowired annotations. Absent
 * extras leave the field null.
 */
package com.vincent.loan.ui.loan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoanDetailAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoanDetailAct substitute = (LoanDetailAct)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.indexId = substitute.getIntent().getStringExtra("indexId");
    substitute.loanId = substitute.getIntent().getStringExtra("loanId");
    // The key is "h5_log_js", the @Autowired name on the field, not the Java field name.
    substitute.h5LogJs = substitute.getIntent().getStringExtra("h5_log_js");
  }
}
