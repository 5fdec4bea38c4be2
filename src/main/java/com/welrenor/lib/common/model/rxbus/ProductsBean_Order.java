/*
 * A mutable holder sent over the bus: the sender sets source and the product list, and the order
 * page reads them back. Each ProductsBean is one line to order, naming product, shop, sku,
 * quantity and unit price.
 */
package com.welrenor.lib.common.model.rxbus;

import java.util.List;

/**
 * Sticky bus event for the order page: the products to order and where they come from (1: buy
 * now, 2: the cart).
 */
public class ProductsBean_Order {

    /**
     * Neither field is checked; an unset source reads 0 and an unset list reads null.
     */
    private int source;
    private List<ProductsBean> productsBeanList;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<ProductsBean> getProductsBeanList() {
        return productsBeanList;
    }

    /**
     * The list is stored as passed, not copied, so later changes by the sender show through.
     */
    public void setProductsBeanList(List<ProductsBean> productsBeanList) {
        this.productsBeanList = productsBeanList;
    }

    /**
     * Static nested, so it can be created without an enclosing ProductsBean_Order instance.
     */
    public static class ProductsBean {

        private int product_id;
        private int quantity;
        private int shop_id;
        private String sku_iid;
        private double unit_price;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getSku_iid() {
            return sku_iid;
        }

        public void setSku_iid(String sku_iid) {
            this.sku_iid = sku_iid;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }
    }
}
