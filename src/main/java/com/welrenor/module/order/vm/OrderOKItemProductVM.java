/*
 * Exposes one ordered product's image, title, SKU text, unit price and quantity as observable
 * strings for binding. setData copies them from an item bean, and a null item is stored without
 * touching the fields.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.order.R;
import com.welrenor.module.order.response.OrderOkResponseModel;

import java.text.DecimalFormat;

public class OrderOKItemProductVM extends BaseActivityVM {

    private OrderOkResponseModel.BlocksBean.GroupsBean.ItemsBean itemsBean;

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> sku_info = new ObservableField<>();
    public ObservableField<String> price = new ObservableField<>();
    public ObservableField<String> num = new ObservableField<>();

    public OrderOKItemProductVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType netType) {

    }

    public void setData(OrderOkResponseModel.BlocksBean.GroupsBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
        if(this.itemsBean!=null){
            image.set(this.itemsBean.getImage());
            title.set(this.itemsBean.getProduct_title());
            sku_info.set(this.itemsBean.getSku_info());
            // The unit price is parsed with parseDouble, so a non-numeric string throws; "19.90"
            // shows as the currency flag plus "19.9".
            price.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(this.itemsBean.getUnit_price())));
            // The quantity is shown after the multiply flag, so a quantity of 2 reads as that flag
            // followed by "2".
            num.set(baseActivity.getString(R.string.comm_multiple_flag) + this.itemsBean.getQuantity());
        }
    }

    /**
     * Same "#.##" format as the summary; it is initialized before the constructor body, so setData
     * can use it.
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.##");

}
