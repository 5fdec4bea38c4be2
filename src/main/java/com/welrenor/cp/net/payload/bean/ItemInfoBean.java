/*
 * Describes one item in full: stock counts, sale and plan codes, title texts, a manufacturer, a
 * list of content entries and a list of image strings. Every accessor is a direct pass-through, so
 * the lists and the manufacturer are shared by reference with whoever set them, and unset values
 * read as 0 or null. Serializing an instance also serializes the manufacturer and each content
 * element, so those types must be serializable too.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class ItemInfoBean implements Serializable{

    /**
     * amount and total_amount are stored independently; nothing here keeps one within the other.
     */
    private int amount;
    private int id;
    private int is_baoyou;
    /**
     * This field has no private modifier, so classes in this package can read or replace it
     * directly, bypassing the getter and setter.
     */
    ManufacturersBean manufacturer;
    private int plan_id;
    /**
     * plan_type, sale_status and sale_type are raw int codes whose meanings this class does not
     * define. An absent value reads as 0.
     */
    private int plan_type;
    private int sale_status;
    private int sale_type;
    private int sku_item;
    /**
     * Kept as text, so any comparison with the current time needs parsing first.
     */
    private String start_sale_time;
    private String sub_title;
    private String tag;
    private String title;
    private int total_amount;
    private String desc;
    private List<ContentBean> content;
    /**
     * The image list is null if it was never set, so callers that iterate over it must check for
     * null first.
     */
    private List<String> imgs;


    public int getAmount() {
        return amount;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getIs_baoyou() {
        return is_baoyou;
    }

    public ManufacturersBean getManufacturer() {
        return manufacturer;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getSale_type() {
        return sale_type;
    }

    public int getSku_item() {
        return sku_item;
    }

    public String getStart_sale_time() {
        return start_sale_time;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIs_baoyou(int is_baoyou) {
        this.is_baoyou = is_baoyou;
    }

    public void setManufacturer(ManufacturersBean manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public void setSku_item(int sku_item) {
        this.sku_item = sku_item;
    }

    public void setStart_sale_time(String start_sale_time) {
        this.start_sale_time = start_sale_time;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

}
