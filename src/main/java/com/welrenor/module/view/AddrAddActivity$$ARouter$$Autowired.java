/*
 * Copies launch arguments from the intent into an AddrAddActivity. The int extra "type" defaults
 * to 0. The string extra "addressesBean" is parsed as JSON into an AddressesBean through ARouter's
 * SerializationService. This must run before the activity reads those fields.
 */
package com.welrenor.module.view;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.module.model.response.AddressesModel;

public class AddrAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddrAddActivity substitute = (AddrAddActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
    // Without a registered SerializationService, the bean field keeps its prior value and only an
    // error is logged.
    if (null != serializationService) {
      substitute.addressesBean = serializationService.json2Object(substitute.getIntent().getStringExtra("addressesBean"), AddressesModel.AddressesBean.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'addressesBean' in class 'AddrAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
