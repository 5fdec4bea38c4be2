/*
 * View model for the purchase-notice tab. From onVMCreate it listens for ItemInfoModel events on
 * the StickyRxBus sticky relay, through the host fragment's bindToLifecycle transformer, and
 * copies each non-null event's notice image into notice_img.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.module.homepage.model.response.ItemInfoModel;

import io.reactivex.functions.Consumer;

public class DetailsKnowVM extends BaseFragmentVM {

    public final ObservableField<String> notice_img = new ObservableField<>();

    public DetailsKnowVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
        init();
    }

    private void init() {
        StickyRxBus.getInstance().toRelaySticky(ItemInfoModel.class)
                .compose(baseFragment.<ItemInfoModel>bindToLifecycle())
                .subscribe(new Consumer<ItemInfoModel>() {
                    @Override
                    public void accept(ItemInfoModel itemInfoModel) throws Exception {
                        // Null events are skipped, so the last image stays shown; a later event
                        // overwrites it.
                        if (itemInfoModel != null) {
                            notice_img.set(itemInfoModel.getNotice_img());
                        }
                    }
                });
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }
}
