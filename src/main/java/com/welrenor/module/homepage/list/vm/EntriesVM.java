/*
 * Fills three fixed entry slots from the first three entries of a list. Each slot exposes an image
 * URL for binding and keeps a scheme, which its own openDetails method passes to ARouterUtil for
 * navigation.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.module.homepage.model.response.EntriesModel;

import java.util.List;

public class EntriesVM extends BaseFragmentVM {

    public final ObservableField<String> imgUrl1 = new ObservableField<>();
    public final ObservableField<String> imgUrl2 = new ObservableField<>();
    public final ObservableField<String> imgUrl3 = new ObservableField<>();

    private String scheme1, scheme2, scheme3;

    public EntriesVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean onNetwork, NetType type) {

    }

    public void initData(List<EntriesModel> list) {
        // All three images are read before any scheme. With only two entries, reading the third
        // image throws: imgUrl1 and imgUrl2 are set, and every scheme keeps its old value. Entries
        // past the third are ignored.
        try {
            imgUrl1.set(list.get(0).getImage());
            imgUrl2.set(list.get(1).getImage());
            imgUrl3.set(list.get(2).getImage());

            scheme1 = list.get(0).getScheme();
            scheme2 = list.get(1).getScheme();
            scheme3 = list.get(2).getScheme();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            LogUtil.i(e.toString());
        }

    }

    public void openDetails1() {
        ARouterUtil.getInstance().navigation(scheme1);
    }

    public void openDetails2() {
        ARouterUtil.getInstance().navigation(scheme2);
    }

    public void openDetails3() {
        ARouterUtil.getInstance().navigation(scheme3);
    }

}
