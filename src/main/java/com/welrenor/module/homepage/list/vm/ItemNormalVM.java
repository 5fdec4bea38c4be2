/*
 * Binds one product in the goods list and keeps its shopkeeper flag current. initData copies the
 * product fields into observable fields and stores the scheme that openDetails uses for navigation
 * through ARouterUtil. From construction until the fragment's DESTROY event, each login result
 * event sets isShopkeeper to 1 when logged in and 0 otherwise. The flag therefore starts from the
 * product model and then follows login state.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.model.rxbus.RxLoginResult;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.module.homepage.model.response.ProductsModel;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

public class ItemNormalVM extends BaseFragmentVM {

    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> imgUrl = new ObservableField<>();
    public final ObservableField<String> manufacturer_name = new ObservableField<>();
    public final ObservableField<String> reward = new ObservableField<>();
    public final ObservableInt multi_price = new ObservableInt();
    /**
     * Int flag, 1 or 0 as set by the login handler; its first value is whatever the product model
     * carries.
     */
    public final ObservableInt isShopkeeper = new ObservableInt();

    private String scheme;

    public ItemNormalVM(BaseFragment baseFragment) {
        super(baseFragment);
        // Subscribed in the constructor, so each item instance holds its own subscription until
        // the fragment's DESTROY event.
        initRxBus();
    }

    @Override
    protected void onNetworkChange(Boolean onNetwork, NetType type) {

    }


    private void initRxBus() {

        RelayRxBus.getInstance().toRelay(RxLoginResult.class)
                .compose(baseFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RxLoginResult>() {
                    @Override
                    public void accept(RxLoginResult rxLoginResult) throws Exception {
                        if (rxLoginResult.isLogin()) {
                            isShopkeeper.set(1);
                        } else {
                            isShopkeeper.set(0);
                        }

                    }
                });

    }

    public void initData(ProductsModel list) {

        scheme = list.getScheme();
        price.set(list.getPrice());
        title.set(list.getTitle());
        imgUrl.set(list.getImage());
        subTitle.set(list.getSub_title());
        manufacturer_name.set(list.getManufacturer_name());
        reward.set(list.getReward());
        multi_price.set(list.getMulti_price());
        // Overwrites any value set by an earlier login event. MainGoodsListVM sets this field on
        // the model from the list response before calling initData.
        isShopkeeper.set(list.getIsShopkeeper());

    }

    public void openDetails() {
        ARouterUtil.getInstance().navigation(scheme);
    }

}
