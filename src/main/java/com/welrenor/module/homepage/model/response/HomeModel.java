/*
 * Home page payload: lists of banners, categories, entries and hots, plus one shop info object.
 * Each is returned by its getter as held, and is null when not filled in.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class HomeModel {
    private List<BannersModel> banners;
    private List<CategoriesModel> categories;
    private List<EntriesModel> entries;
    private List<HotsModel> hots;
    private ShopInfoModel shop_info;

    public List<BannersModel> getBanners() {
        return banners;
    }

    public List<CategoriesModel> getCategories() {
        return categories;
    }

    public List<EntriesModel> getEntries() {
        return entries;
    }

    public List<HotsModel> getHots() {
        return hots;
    }

    public ShopInfoModel getShop_info() {
        return shop_info;
    }
}
