/*
 * Holds the display text for one package group on the order confirmation screen. setData copies
 * the group's title and shipping cost title into two observable fields for binding.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.order.response.OrderOkResponseModel;

public class OrderOKItemPackageVM extends BaseActivityVM {

    private OrderOkResponseModel.BlocksBean.GroupsBean groupsBean;

    public ObservableField<String> packageName = new ObservableField<>();
    public ObservableField<String> postage = new ObservableField<>();

    public OrderOKItemPackageVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType netType) {

    }

    /**
     * A null group is stored, but both fields keep their earlier values.
     */
    public void setData(OrderOkResponseModel.BlocksBean.GroupsBean groupsBean) {
        this.groupsBean = groupsBean;
        if(this.groupsBean!=null){
            packageName.set(this.groupsBean.getTitle());
            postage.set(this.groupsBean.getGroup_shipping_cost_title());
        }
    }
}
