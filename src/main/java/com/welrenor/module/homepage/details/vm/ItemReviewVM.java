/*
 * Backs one review row. initData copies the reviewer's nickname, avatar, text, time and sku text
 * into bound fields. It also turns the review's image URLs into list items, each bound to a
 * ReviewImgItemVM with the home_details_item_review_img layout.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.ReviewsItemModel;

import java.util.ArrayList;
import java.util.List;

public class ItemReviewVM {
    public final ObservableField<String> reviewsNick = new ObservableField<>();
    public final ObservableField<String> reviewsImg = new ObservableField<>();
    public final ObservableField<String> reviewsContent = new ObservableField<>();
    public final ObservableField<String> reviewsTime = new ObservableField<>();
    public final ObservableField<String> sku = new ObservableField<>();
    public final ObservableList<RecyItemData> reviewImgList = new ObservableArrayList<>();

    public ItemReviewVM() {
    }

    public void initData(ReviewsItemModel itemModel) {
        reviewsNick.set(itemModel.getNick());
        reviewsImg.set(itemModel.getAvatar());
        reviewsContent.set(itemModel.getContent());
        reviewsTime.set(itemModel.getCreated_at());
        sku.set(itemModel.getSku_info());

        // Items are gathered first and then added with one addAll, so list observers get one
        // change instead of one per image.
        List<RecyItemData> tempReviewImgList = new ArrayList<>();
        List<String> imgUrls = itemModel.getImages();

        for (int i = 0; i < imgUrls.size(); i++) {
            // Each image VM receives the whole URL list plus its own index, so a tap can open the
            // preview at that image.
            ReviewImgItemVM reviewImgVM = new ReviewImgItemVM(i, imgUrls);
            RecyItemData item = new RecyItemData(BR.home_details_itemReviewImgVM, reviewImgVM, R.layout.home_details_item_review_img);
            tempReviewImgList.add(item);
        }

        // addAll appends, so a second initData on the same instance adds another set of images
        // after the first.
        reviewImgList.addAll(tempReviewImgList);
    }

}
