/*
 * View model for the upper part of the goods detail page. initData copies one DetailsModel
 * response into observable fields and row lists, and the on* methods raise flags or navigate when
 * the user taps the coupon, advantage, review or open-shop entry. The banner, advantage and review
 * image lists are cleared before refilling, so a repeat call does not stack rows.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.AdvantageInfoModel;
import com.welrenor.module.homepage.model.response.DetailsModel;
import com.welrenor.module.homepage.model.response.OpenShopInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：上半部分
 */

public class GoodsDetailsUpVM {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> des = new ObservableField<>();
    public final ObservableField<String> manufacturer = new ObservableField<>();
    public final ObservableInt amount = new ObservableInt();                    // 购买人数
    /**
     * Both start as "0", so bound text has a value before the first response.
     */
    public final ObservableField<String> reward = new ObservableField<>("0");   // 分享赚
    public final ObservableField<String> price = new ObservableField<>("0");    // 价格

    public final ObservableField<String> reviewsNick = new ObservableField<>();         // 评论人的名字
    public final ObservableField<String> reviewsImg = new ObservableField<>();          // 评论人的头像
    public final ObservableField<String> reviewsContent = new ObservableField<>();      // 评论内容
    public final ObservableInt reviewsCount = new ObservableInt();   // 评价总数
    public final ObservableField<String> reviewsTime = new ObservableField<>();         // 评价时间

    public final ObservableList<String> imgs = new ObservableArrayList<>();      // banner 的 img

    // 判断是否店员, 1 店员 0 不是店员
    public final ObservableInt isShopkeeper = new ObservableInt(0);

    // 判断是否显示优惠券, true 显示， false 不显示
    public final ObservableBoolean isShowCoupon = new ObservableBoolean(false);

    // 开店文案
    public final ObservableField<String> openShopDesc = new ObservableField<>();

    // 开店Url
    public final ObservableField<String> openShopUrl = new ObservableField<>();

    public final ObservableList<RecyItemData> advantageList = new ObservableArrayList<>();    // 优势减免 List
    public final ObservableList<RecyItemData> reviewImgList = new ObservableArrayList<>();    // 图片评价 List

    /**
     * Tap flags for the coupon, advantage and review entries. The on* methods only ever set them
     * to true, and ObservableBoolean notifies only on a change, so a second tap notifies only if
     * the flag was set back to false in between.
     */
    public final ObservableBoolean isCoupon = new ObservableBoolean();
    public final ObservableBoolean isAdvantage = new ObservableBoolean();
    public final ObservableBoolean isReviews = new ObservableBoolean();


    public void initData(DetailsModel detailsModel) {

        // Cleared up front because both lists are refilled with addAll further down.
        advantageList.clear();
        reviewImgList.clear();

        title.set(detailsModel.getItem_info().getTitle());

        amount.set(detailsModel.getItem_info().getAmount());

        reward.set(detailsModel.getPrice_info().getReward());

        price.set(detailsModel.getPrice_info().getPrice());

        imgs.clear();
        imgs.addAll(detailsModel.getItem_info().getImgs());

        isShopkeeper.set(detailsModel.getUser_info().getIs_shopkeeper());

        // Joins quota, express city, express company and description with full-width commas, e.g.
        // A，B，C，D.
        StringBuffer desInfo = new StringBuffer();

        desInfo.append(detailsModel.getItem_info().getQuota_good()).append("，")
                .append(detailsModel.getItem_info().getExpress_city()).append("，")
                .append(detailsModel.getItem_info().getExpress_company()).append("，")
                .append(detailsModel.getItem_info().getDesc());

        des.set(desInfo.toString());

        // getManufacturer() must be non-null; its title is used both for the label and to size the
        // subtitle indent.
        String manuStr = detailsModel.getItem_info().getManufacturer().getTitle();

        manufacturer.set(manuStr);

        // 副标题前补全角空格，为厂商标签留出位置
        int manuStr_size = manuStr.length();
        StringBuffer retractStr = new StringBuffer();

        // Adds one full-width space per character of the manufacturer title, so a 4-character
        // title puts four spaces before the subtitle.
        for (int i = 0; i < manuStr_size; i++) {
            retractStr.append("　");
        }

        retractStr.append(detailsModel.getItem_info().getSub_title());
        subTitle.set(retractStr.toString());

        int totalCount = detailsModel.getReviews().getTotal_count();
        reviewsCount.set(totalCount);

        // 评价栏目
        if (totalCount != 0) {
            // Only the first review is previewed. If the count is non-zero but the review list is
            // empty, get(0) throws before any field is set, and the catch drops reviewsCount to 0
            // to match the missing data.
            try {
                reviewsNick.set(detailsModel.getReviews().getReviews().get(0).getNick());
                reviewsImg.set(detailsModel.getReviews().getReviews().get(0).getAvatar());
                reviewsContent.set(detailsModel.getReviews().getReviews().get(0).getContent());
                reviewsTime.set(detailsModel.getReviews().getReviews().get(0).getCreated_at());

                List<RecyItemData> tempReviewImgList = new ArrayList<>();
                List<String> imgUrls = detailsModel.getReviews().getReviews().get(0).getImages();
                for (int i = 0; i < imgUrls.size(); i++) {
                    // Each image row gets its own index plus the whole URL list. For example,
                    // three images give rows 0, 1 and 2, each holding the same three URLs.
                    ReviewImgItemVM reviewImgVM = new ReviewImgItemVM(i, imgUrls);
                    RecyItemData item = new RecyItemData(BR.home_details_itemReviewImgVM, reviewImgVM, R.layout.home_details_item_review_img);
                    tempReviewImgList.add(item);
                }

                // Reached only after all first-review reads succeeded, so no partial set of rows
                // is added.
                reviewImgList.addAll(tempReviewImgList);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                reviewsCount.set(0);
            }

        }

        // 优势减免
        List<RecyItemData> tempAdvantageList = new ArrayList<>();
        // Builds one AdvantageVM row per advantage entry; the rows are added together after the
        // loop.
        for (AdvantageInfoModel model : detailsModel.getAdvantage_info()) {
            AdvantageVM advantageVM = new AdvantageVM();
            advantageVM.initData(model);
            RecyItemData item = new RecyItemData(BR.home_details_itemAdvantageVM, advantageVM, R.layout.home_details_item_advantage);
            tempAdvantageList.add(item);
        }
        advantageList.addAll(tempAdvantageList);

        // The coupon bar shows only when this response has coupons.
        isShowCoupon.set(detailsModel.getPromotion_info().getCoupon().size() > 0);

        // 开店信息
        OpenShopInfoModel openShopInfoModel = detailsModel.getOpen_shop_info();
        // Open shop info is optional; when it is absent, openShopDesc and openShopUrl keep their
        // earlier values.
        if (openShopInfoModel != null) {
            openShopDesc.set(openShopInfoModel.getDesc());
            openShopUrl.set(openShopInfoModel.getScheme());
        }
    }

    public void onCoupon() {
        isCoupon.set(true);
    }

    public void onAdvantage() {
        isAdvantage.set(true);
    }

    public void onReviews() {
        isReviews.set(true);
    }

    // 开店
    public void onOpenShop() {
        // Routes through ARouterUtil to the scheme stored by initData.
        ARouterUtil.getInstance().navigation(openShopUrl.get());
    }
}
