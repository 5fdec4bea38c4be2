/*
 * Represents one selectable area in the picker. It shows the area name and remembers the level it
 * was listed at. A click reports the area with that level plus one, which tells AddrSelectVM which
 * level to fetch next or whether to finish.
 */
package com.welrenor.module.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.model.response.CityModel;

public class AddrSelectListItemVM extends BaseActivityVM {

    public ObservableField<String> name = new ObservableField<>();
    private CityModel.AreasBean areasBean = new CityModel.AreasBean();
    private int status;
    private AddrSelectVM.OnItemCallBack onItemCallBack;

    public AddrSelectListItemVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean isOnline, NetType type) {

    }

    public void setAreasBean(CityModel.AreasBean areasBean, int status, AddrSelectVM.OnItemCallBack onItemCallBack) {
        this.areasBean = areasBean;
        this.status = status;
        this.onItemCallBack = onItemCallBack;
        if (this.areasBean != null) {
            name.set(this.areasBean.getName());
        }
    }

    /**
     * With a null callback the click does nothing; a province item, listed at level 0, reports
     * level 1.
     */
    public void itemClick() {
        if (onItemCallBack != null)
            onItemCallBack.onItemClick(areasBean, status + 1);
    }
}
