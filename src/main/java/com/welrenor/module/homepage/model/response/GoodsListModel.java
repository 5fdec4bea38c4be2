/*
 * Payload of one product list page, which OtherGoodsListVM parses with Gson. It holds the products
 * plus a single is_shopkeeper flag that the view model copies onto each product.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class GoodsListModel {
    private List<ProductsModel> products;
    //是否代理商 1是 0否
    private int is_shopkeeper;

    public List<ProductsModel> getProducts() {
        return products;
    }

    public int getIs_shopkeeper() {
        return is_shopkeeper;
    }
}
