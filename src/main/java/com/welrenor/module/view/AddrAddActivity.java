/*
 * Hosts the add/edit address screen. onCreate injects the launch arguments, binds the addr_add_act
 * layout to an AddrAddVM, seeds the default-address switch, and passes type and bean to the view
 * model. It then mirrors later switch changes into the view model. Back presses go to the view
 * model first.
 */
package com.welrenor.module.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.module.addr.R;
import com.welrenor.module.addr.databinding.AddrAddBinding;
import com.welrenor.module.model.response.AddressesModel;
import com.welrenor.module.vm.AddrAddVM;

import java.io.Serializable;

public class AddrAddActivity extends BaseActivity {
    /**
     * Field initializers run before the constructor body, so initVM below receives a non-null view
     * model.
     */
    private AddrAddVM addrAddVM = new AddrAddVM(this);
    private AddrAddBinding addrAddBinding;
    int type;
    AddressesModel.AddressesBean addressesBean;

    public AddrAddActivity() {
        initVM(addrAddVM);
    }

    @Override
    public void handleVMtoUIEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before type and addressesBean are read below, because it fills both from the
        // intent.
        ARouter.getInstance().inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        addrAddBinding = DataBindingUtil.setContentView(this, R.layout.addr_add_act);
        addrAddBinding.setAddrAddVM(addrAddVM);
        // A Serializable extra under the same key replaces whatever injection parsed from JSON. If
        // it is absent or of another type, the injected value stays.
        Serializable object = getIntent().getSerializableExtra("addressesBean");
        if (object != null && object instanceof AddressesModel.AddressesBean) {
            addressesBean = (AddressesModel.AddressesBean) object;
            addrAddBinding.switchButton.setChecked(addressesBean.getIs_default() == 1);
            addrAddVM.isDefault.set(addressesBean.getIs_default() == 1 ? true : false);
        }
        // Type 1 forces the switch on, whatever the bean says.
        if(type==1) {
            addrAddBinding.switchButton.setChecked(true);
            addrAddVM.isDefault.set(true );
        }


        // initData also copies is_default from a non-null bean into isDefault, so when a bean is
        // present that value is what the view model ends up holding.
        addrAddVM.initData(type, addressesBean);
        // Registered after the initial setChecked calls, so those seeded values do not pass
        // through this listener; the view model was set directly instead.
        addrAddBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                if (addrAddVM != null) {
                    addrAddVM.isDefault.set(isOpen);
                }
            }
        });

        LogUtil.d("AddrAddActivity",">>>"+type+">>>>"+addressesBean+"object"+object);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AddrAddVM.onVMBackPressed always returns true, so back always opens the
        // leave-confirmation dialog instead of closing the screen at once.
        if (addrAddVM == null || !addrAddVM.onVMBackPressed()) { //如果VM不拦截，则直接走默认的返回逻辑
            super.onBackPressed();
        }
    }

}
