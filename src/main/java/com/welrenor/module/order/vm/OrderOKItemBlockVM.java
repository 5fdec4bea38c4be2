/*
 * View model for a shop block row on the order screen: setData keeps the block and exposes its
 * shop icon and block title through observable fields for binding.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.order.response.OrderOkResponseModel;

public class OrderOKItemBlockVM extends BaseActivityVM {

    public ObservableField<String> img = new ObservableField<>();//图片
    public ObservableField<String> title = new ObservableField<>();//标题
    private OrderOkResponseModel.BlocksBean blocksBean;

    public OrderOKItemBlockVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean b, NetType type) {

    }

    public void setData(OrderOkResponseModel.BlocksBean blocksBean){
        this.blocksBean = blocksBean;
        // A null block leaves img and title at their previous values, which are null before the
        // first call.
        if(this.blocksBean!=null){
            img.set(this.blocksBean.getShop_icon());
            title.set(this.blocksBean.getBlock_title());
        }
    }
}
