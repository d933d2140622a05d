/*
 * Copies the launching intent's "text" extra into PosterActivity.text when ARouter injects that
 * activity.
 */
package com.mitario.translationtool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterActivity substitute = (PosterActivity)target;
    // The field's current value is the fallback when extras are null and when the key is absent,
    // so it is never cleared.
    substitute.text = substitute.getIntent().getExtras() == null ? substitute.text : substitute.getIntent().getExtras().getString("text", substitute.text);
  }
}
