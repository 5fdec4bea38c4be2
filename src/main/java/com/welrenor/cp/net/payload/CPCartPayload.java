package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.net.payload.bean.BlocksBean;
import com.welrenor.cp.net.payload.bean.CouponBean;
import com.welrenor.cp.net.payload.bean.PromotionsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Models one cart response: an address, item blocks, coupons, promotions, three price figures, a
 * free-shipping threshold, a status, and a help title, text and url. Each getter returns its field
 * unchanged. Each setter overwrites its field with no checks, so the object holds whatever was
 * last assigned. The class is Serializable and its fields are all primitives, Strings or Lists, so
 * every bean type in the lists must also be Serializable for Java serialization of an instance to
 * succeed.
 */
public class CPCartPayload extends BasePayload implements Serializable {

    private AddressBean address;
    /**
     * A single String here, while CPProductDetailPayload keeps a field of the same name as a
     * List<String>.
     */
    private String advantage_info;
    /**
     * An int with no unit stated; it stays 0 when never set, so a caller must decide what 0 means.
     */
    private int api_interval;
    private List<BlocksBean> blocks;
    private List<CouponBean> coupons;
    /**
     * grand_total_price, shipping_cost and sub_total_price are stored separately and are never
     * derived from one another in this class.
     */
    private float grand_total_price;
    /**
     * An int, unlike the float price fields, so the threshold is a whole number.
     */
    private int min_to_free_shipping;
    private float shipping_cost;
    /**
     * A String status, unlike the int status in CheckOrderStatusPayload.
     */
    private String status;
    private float sub_total_price;
    /**
     * help_title, help_content and help_url are independent Strings, and any of them may be null
     * when never set.
     */
    private String help_title;
    private String help_content;
    private String help_url;
    /**
     * Uses the same PromotionsBean type as CPAppBuyPayload.
     */
    private List<PromotionsBean> promotions;

    public AddressBean getAddress() {
        return address;
    }

    public String getAdvantage_info() {
        return advantage_info;
    }

    public int getApi_interval() {
        return api_interval;
    }

    public List<BlocksBean> getBlocks() {
        return blocks;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public float getGrand_total_price() {
        return grand_total_price;
    }

    public String getHelp_content() {
        return help_content;
    }

    public String getHelp_title() {
        return help_title;
    }

    public String getHelp_url() {
        return help_url;
    }

    public int getMin_to_free_shipping() {
        return min_to_free_shipping;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public float getShipping_cost() {
        return shipping_cost;
    }

    public String getStatus() {
        return status;
    }

    public float getSub_total_price() {
        return sub_total_price;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setAdvantage_info(String advantage_info) {
        this.advantage_info = advantage_info;
    }

    public void setApi_interval(int api_interval) {
        this.api_interval = api_interval;
    }

    public void setBlocks(List<BlocksBean> blocks) {
        this.blocks = blocks;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    public void setGrand_total_price(float grand_total_price) {
        this.grand_total_price = grand_total_price;
    }

    public void setHelp_content(String help_content) {
        this.help_content = help_content;
    }

    public void setHelp_title(String help_title) {
        this.help_title = help_title;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setMin_to_free_shipping(int min_to_free_shipping) {
        this.min_to_free_shipping = min_to_free_shipping;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
    }

    public void setShipping_cost(float shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Like the other setters, this one does no recalculation, so updating the subtotal leaves
     * grand_total_price unchanged.
     */
    public void setSub_total_price(float sub_total_price) {
        this.sub_total_price = sub_total_price;
    }
}
