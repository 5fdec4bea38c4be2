/*
 * Carries a cart edit as a list of per-product entries, each naming a shop, SKU, quantity and
 * selection state; the class has only setters, so nothing here reads the values back.
 */
package com.welrenor.module.cart.request;

import java.util.List;

public class CartEditRequestModel {

    private List<ProductsBean> products;

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class ProductsBean {
        private String shop_id;
        private String sku_iid;
        private int quantity;
        /**
         * This is an int, while the cart list response reports is_selected as a String, so it must
         * be converted when an edit is built from listed items.
         */
        private int is_selected;

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setSku_iid(String sku_iid) {
            this.sku_iid = sku_iid;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }
    }
}
