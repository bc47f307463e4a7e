/*
 * Generated ARouter injector for UploadLivePhotoAct: inject casts the target and copies the
 * "id_num" and "name" string extras of its launch intent into the idNum and name fields, which end
 * up null when those extras are absent.
 */
package com.vincent.loan.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UploadLivePhotoAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadLivePhotoAct substitute = (UploadLivePhotoAct)target;
    substitute.idNum = substitute.getIntent().getStringExtra("id_num");
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
