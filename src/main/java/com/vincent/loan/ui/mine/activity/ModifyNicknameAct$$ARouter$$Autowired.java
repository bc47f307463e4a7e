/*
 * Copies the intent's "nickName" string extra into a ModifyNicknameAct's nickName field when
 * ARouter injects it, after looking up ARouter's SerializationService.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNicknameAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNicknameAct substitute = (ModifyNicknameAct) target;
    // The key is case-sensitive: a caller sending "nickname" leaves the field null.
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
  }
}
