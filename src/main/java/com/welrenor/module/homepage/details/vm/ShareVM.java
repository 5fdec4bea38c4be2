/*
 * Fills the share popup from the parent's share_info: its title, its image URL, and one
 * ItemShareVM row per share type string. Each row receives the activity as Context together with
 * the whole share info. Without a parent, nothing is set.
 */
package com.welrenor.module.homepage.details.vm;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.vm.BasePopupVM;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.ShareInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面VM
 */
public class ShareVM extends BasePopupVM<GoodsDetailsVM> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> img_url = new ObservableField<>();

    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();

    public ShareVM(GoodsDetailsVM baseVM) {
        super(baseVM);
        initData();
    }

    private void initData() {
        if (baseVM != null) {
            Context context = baseVM.baseActivity;
            ShareInfoModel shareInfoModel = baseVM.detailsModel.getShare_info();

            title.set(shareInfoModel.getTitle());
            img_url.set(shareInfoModel.getImg_url());

            // Rows go in through one addAll, so the bound list is notified only once.
            List<RecyItemData> tempList = new ArrayList<>();
            for (String msg : shareInfoModel.getTypes()) {
                ItemShareVM itemVM = new ItemShareVM(context, shareInfoModel);
                itemVM.initData(msg);
                RecyItemData item = new RecyItemData(BR.home_itemShareVM, itemVM, R.layout.home_details_item_share);
                tempList.add(item);
            }
            list.addAll(tempList);
        }
    }

}
