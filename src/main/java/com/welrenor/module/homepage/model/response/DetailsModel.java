/*
 * Groups the product details payload into sub-objects: item info, cart SKU quantity, promotions,
 * prices, SKU choices, stock, reviews, share info, user info, two advantage lists and open-shop
 * info. The class only exposes these through getters and never assigns the fields itself, so any
 * part not filled in comes back null, and the cart quantity comes back 0.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class DetailsModel {
    //折叠面板
    private ItemInfoModel item_info;
    //购物车数量
    private int cart_sku_quantity;

    public ItemInfoModel getItem_info() {
        return item_info;
    }

    public int getCart_sku_quantity() {
        return cart_sku_quantity;
    }

    //优惠信息
    private PromotionInfoModel promotion_info;
    //商品金额
    private PriceInfoModel price_info;
    //选择规格
    private SkuInfoModel sku_info;
    //库存
    private StockInfoModel stock_info;
    //评论列表
    private ReviewsModelX reviews;
    //详情分享
    private ShareInfoModel share_info;
    //用户信息
    private UserInfoModel user_info;
    /**
     * Name and description pairs, each an AdvantageDetailInfoModel.
     */
    private List<AdvantageDetailInfoModel> advantage_detail_info;
    /**
     * Name and icon pairs, each an AdvantageInfoModel.
     */
    private List<AdvantageInfoModel> advantage_info;
    /**
     * Description and scheme pair, held as an OpenShopInfoModel.
     */
    private OpenShopInfoModel open_shop_info;

    public PromotionInfoModel getPromotion_info() {
        return promotion_info;
    }

    public PriceInfoModel getPrice_info() {
        return price_info;
    }

    public SkuInfoModel getSku_info() {
        return sku_info;
    }

    public StockInfoModel getStock_info() {
        return stock_info;
    }

    public ReviewsModelX getReviews() {
        return reviews;
    }

    public ShareInfoModel getShare_info() {
        return share_info;
    }

    public UserInfoModel getUser_info() {
        return user_info;
    }

    public List<AdvantageDetailInfoModel> getAdvantage_detail_info() {
        return advantage_detail_info;
    }

    public List<AdvantageInfoModel> getAdvantage_info() {
        return advantage_info;
    }

    public OpenShopInfoModel getOpen_shop_info() {
        return open_shop_info;
    }
}
