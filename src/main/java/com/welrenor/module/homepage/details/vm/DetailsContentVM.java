/*
 * View model for the product content tab that fills two observable row lists, one of attributes
 * and one of images, from ItemInfoModel events on the StickyRxBus sticky relay. The subscription
 * starts from onVMCreate and passes through the host fragment's bindToLifecycle transformer. Every
 * non-null event rebuilds both lists and may switch on the attribute section.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.AttributesModel;
import com.welrenor.module.homepage.model.response.ContentModel;
import com.welrenor.module.homepage.model.response.ItemInfoModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DetailsContentVM extends BaseFragmentVM {

    /**
     * Each entry pairs a ContentAttrVM with the home_content_item_attr layout under the
     * home_itemAttrVM variable.
     */
    public final ObservableList<RecyItemData> attributesList = new ObservableArrayList<>();
    /**
     * Holds only content entries labelled "img", each as a ContentImgVM row.
     */
    public final ObservableList<RecyItemData> imgList = new ObservableArrayList<>();

    /**
     * Starts false and is set to true only when an event yields at least one attribute; nothing in
     * this class sets it back.
     */
    public final ObservableBoolean isShowAttr = new ObservableBoolean();

    public DetailsContentVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
        init();
    }

    private void init() {
        // baseFragment is the one passed to the constructor, so the subscription belongs to the
        // fragment that created this VM.
        StickyRxBus.getInstance().toRelaySticky(ItemInfoModel.class)
                .compose(baseFragment.<ItemInfoModel>bindToLifecycle())
                .subscribe(new Consumer<ItemInfoModel>() {
                    @Override
                    public void accept(ItemInfoModel itemInfoModel) throws Exception {
                        // Null events are ignored, leaving both lists as they were.
                        if (itemInfoModel != null) {
                            List<RecyItemData> tempAttributesList = new ArrayList<>();
                            for (AttributesModel model : itemInfoModel.getAttributes()) {
                                ContentAttrVM itemVM = new ContentAttrVM();
                                itemVM.initData(model);
                                RecyItemData item = new RecyItemData(BR.home_itemAttrVM, itemVM, R.layout.home_content_item_attr);
                                tempAttributesList.add(item);
                            }
                            // Each new item replaces the rows of the one before.
                            attributesList.clear();
                            // The new rows go in with one addAll, so the bound list sees a single
                            // insert rather than one per attribute.
                            attributesList.addAll(tempAttributesList);
                            if (attributesList.size() != 0) {
                                isShowAttr.set(true);
                            }

                            // Entries whose label is not "img" are skipped. For example, three
                            // content entries of which two are labelled img give two image rows.
                            List<RecyItemData> tempImgList = new ArrayList<>();
                            for (ContentModel model : itemInfoModel.getContent()) {
                                if ("img".equals(model.getLabel())) {
                                    ContentImgVM itemVM = new ContentImgVM();
                                    itemVM.initData(model);
                                    RecyItemData item = new RecyItemData(BR.home_itemImgVM, itemVM, R.layout.home_content_item_img);
                                    tempImgList.add(item);
                                }
                            }
                            // Cleared before refilling, so each event replaces the previous images
                            // rather than appending to them.
                            imgList.clear();
                            imgList.addAll(tempImgList);
                        }
                    }
                });
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }
}
