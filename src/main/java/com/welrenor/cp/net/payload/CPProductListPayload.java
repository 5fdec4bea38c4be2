/*
 * One page of a product list (of a category and sub-category, or of a manufacturer): the
 * category's name, its sub-categories as a strip of tabs, and the page's products.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ProductBean;

import java.util.List;

public class CPProductListPayload extends BasePayload {

    private String category_name;
    private List<CategoriesBean> sub_categories;
    private List<ProductBean> products;

    public String getCategory_name() {
        return category_name;
    }

    public List<CategoriesBean> getSub_categories() {
        return sub_categories;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    /**
     * A sub-category tab: name, icon, is_selected 1 for the one the list was asked for, and the
     * QLink URL whose category_id and sub_category_id select it.
     */
    public static class CategoriesBean {

        private String name;
        private String icon;
        private int is_selected;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public String getUrl() {
            return url;
        }
    }
}
