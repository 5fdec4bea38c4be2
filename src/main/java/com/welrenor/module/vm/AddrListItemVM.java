/*
 * Holds the display state of one saved address row. setData copies the name, a masked phone, a
 * joined address line and the default flag into observable fields for the layout, and keeps the
 * bean and the list's callback. A row tap forwards the bean to that callback. The edit action
 * opens the add-address route with type 2 and the bean, while the list's add action sends type 1
 * with no bean.
 */
package com.welrenor.module.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.RegularUtil;
import com.welrenor.module.addr.R;
import com.welrenor.module.model.response.AddressesModel;

public class AddrListItemVM extends BaseActivityVM {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> addr = new ObservableField<>();
    public ObservableBoolean isDefault = new ObservableBoolean();

    private AddressesModel.AddressesBean addressesBean;
    private AddrListVM.OnItemCallBack onItemCallBack;

    public AddrListItemVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean isOnline, NetType type) {

    }

    /**
     * A null bean stores nothing, so the fields keep their earlier values. Missing region parts
     * become empty strings before joining: province "P", no city, district "D" and detail "X" give
     * "PDX".
     */
    public void setData(AddressesModel.AddressesBean addressesBean, AddrListVM.OnItemCallBack onItemCallBack) {
        this.addressesBean = addressesBean;
        this.onItemCallBack = onItemCallBack;
        if (this.addressesBean != null) {
            name.set(this.addressesBean.getName());
            String phoneStr = RegularUtil.mobileHide(this.addressesBean.getContact());
            phone.set(phoneStr);

            String city = (this.addressesBean.getCity() == null ? "" : this.addressesBean.getCity().getName());
            String district = (this.addressesBean.getDistrict() == null ? "" : this.addressesBean.getDistrict().getName());
            String province = (this.addressesBean.getProvince() == null ? "" : this.addressesBean.getProvince().getName());
            addr.set(province + city + district + this.addressesBean.getDetail_address());
            // Only an is_default of exactly 1 marks the row as default; 0 or any other value
            // clears the flag.
            isDefault.set(this.addressesBean.getIs_default() == 1);
        }
    }

    public void editAddrAction() {
        ARouter.getInstance().build("/addr/add")
                .withInt("type", 2)
                .withSerializable("addressesBean", addressesBean)
                .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                .navigation();
    }

    public void itemAction() {
        if (onItemCallBack != null) {
            onItemCallBack.onItemClick(addressesBean);
        }
    }
}
