/*
 * Models a cart list result: products grouped into blocks with a title, subtotal and selection
 * state, plus a separate list of invalid items with a reason text. The classes have getters only
 * and never set their fields, so any unset field reads as null for lists and strings and 0 for
 * numbers. Field names keep underscore keys such as sub_total_price and sku_iid, and getters
 * mirror them, for example getSub_total_price.
 */
package com.welrenor.module.cart.response;

import java.util.List;

public class CartListResponseModel {

    private List<BlocksBean> blocks;
    /**
     * Kept apart from blocks; CartInvalidObj wraps a list of this element type.
     */
    private List<InvalidItemsBean> invalid_items;

    public List<BlocksBean> getBlocks() {
        return blocks;
    }

    public List<InvalidItemsBean> getInvalid_items() {
        return invalid_items;
    }

    public static class BlocksBean {
        private String block_title;
        private double sub_total_price;
        /**
         * Selection state is a String here and on each product, not a boolean or int.
         */
        private String is_selected;

        private List<ProductsBean> products;

        public String getBlock_title() {
            return block_title;
        }

        public double getSub_total_price() {
            return sub_total_price;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * This is a different type from CartEditRequestModel.ProductsBean despite the shared name,
         * and it adds display data such as title, image, price and limit.
         */
        public static class ProductsBean {
            private int id;
            private String shop_id;
            private int limit;
            private int product_id;
            private String is_selected;
            private String product_title;
            private String sku_iid;
            private int quantity;
            /**
             * unit_price is a double, as is the block's sub_total_price, and nothing here derives
             * the subtotal from quantity and unit price.
             */
            private double unit_price;
            private String sku_info;
            private String detail_scheme;
            private String image;

            public int getId() {
                return id;
            }

            public String getDetail_scheme() {
                return detail_scheme;
            }

            public String getImage() {
                return image;
            }

            public String getIs_selected() {
                return is_selected;
            }

            public int getLimit() {
                return limit;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getProduct_title() {
                return product_title;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getSku_iid() {
                return sku_iid;
            }

            public String getSku_info() {
                return sku_info;
            }

            public double getUnit_price() {
                return unit_price;
            }


        }
    }

    /**
     * Holds only display data and the invalid_info text, with no quantity, price, shop or SKU id.
     */
    public static class InvalidItemsBean {
        private String sku_info;
        private String product_title;
        private int id;
        private String invalid_info;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getInvalid_info() {
            return invalid_info;
        }

        public String getProduct_title() {
            return product_title;
        }

        public String getSku_info() {
            return sku_info;
        }


    }
}
