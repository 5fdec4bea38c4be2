/*
 * One product of a list page, as parsed in OtherGoodsListVM. It holds titles, image, scheme,
 * manufacturer name, a multi_price integer and float price and reward. The price and reward are
 * returned as text through a DecimalFormat, and isShopkeeper is set by the view model rather than
 * read per product.
 */
package com.welrenor.module.homepage.model.response;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ProductsModel {
    private String title;
    private String sub_title;
    private float price;
    private float reward;
    private int multi_price;
    private String image;
    private String scheme;
    private String manufacturer_name;
    //是否是代理商
    private int isShopkeeper;
    //设置价格保留两位小数
    private NumberFormat numberFormat = new DecimalFormat("#.##");

    public String getImage() {
        return image;
    }

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros. For example, 12.5f
     * gives "12.5", 12.0f gives "12" and 3.456f gives "3.46".
     */
    public String getPrice() {
        return numberFormat.format(price);
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public String getScheme() {
        return scheme;
    }

    public int getMulti_price() {
        return multi_price;
    }

    /**
     * Uses the same two-decimal formatting as getPrice, so a reward of 8.0f is shown as "8".
     */
    public String getReward() {
        return numberFormat.format(reward);
    }

    public int getIsShopkeeper() {
        return isShopkeeper;
    }

    /**
     * OtherGoodsListVM calls this with the page-level is_shopkeeper before building each row.
     */
    public void setIsShopkeeper(int isShopkeeper) {
        this.isShopkeeper = isShopkeeper;
    }
}
