/*
 * Holds one product line of the kind listed by the cart, block, scene and order beans in this
 * package, with ids, titles, images, stock counts and pricing fields plus a local check flag.
 * Every getter and setter passes its value straight through and no field is derived from another,
 * so the caller must keep related fields in step. Unset ints read as 0, strings as null, and check
 * starts false.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class ProductBean implements Serializable{

    /**
     * amount, quantity, total_amount, limit and sku_stock_amount are five separate counts. None is
     * clamped against another, so a quantity above limit, for example, is stored exactly as given.
     */
    private int amount;
    /**
     * delta and direction are plain ints stored as set; nothing here applies delta or reads
     * direction.
     */
    private int delta;
    private int direction;
    /**
     * Identity is spread over id, pid, product_id, sku_id and sku_iid. The first two are ints and
     * the rest are strings, and they are never cross-checked, so setting one does not update the
     * others.
     */
    private int id;
    /**
     * image and img are independent string fields; a value written to one is not visible through
     * the other.
     */
    private String image;
    private String img;
    /**
     * The is_ flags are ints, so an unset flag reads as 0. is_selected in particular is separate
     * from the boolean check field below.
     */
    private int is_invalid;
    private int is_new;
    private int is_notice;
    private int is_soldout;
    private int is_selected;
    private int limit;
    /**
     * Plain strings held on the product itself, with no link to any ManufacturersBean object.
     */
    private String manufacturer_name;
    private String manufacturer_url;
    private int pid;
    private int plan_id;
    private int plan_type;
    /**
     * Kept by reference. Serializing a product also serializes this object, so PositionBean must
     * be serializable.
     */
    private PositionBean position;
    /**
     * price is text while unit_price is a float; neither is computed from the other, so changing
     * one leaves the other as it was.
     */
    private String price;

    private String product_id;
    private String product_title;
    private int quantity;
    private String scheme;
    private String sku_id;
    private String sku_iid;
    private String sku_info;
    private int sku_stock_amount;
    private String tip_icon;
    private String tag;
    private String title;
    private int total_amount;
    private float unit_price;
    private String url;

    /**
     * These are stored exactly as given, with no parsing; a colour string is not checked for
     * format.
     */
    private String prefix_title;
    private String prefix_color;
    private String invalid_info;

    /**
     * Independent of the int is_selected, so code that wants the two to agree has to set both.
     */
    private boolean check = false;

    public int getAmount() {
        return amount;
    }

    public int getDelta() {
        return delta;
    }

    public int getDirection() {
        return direction;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getInvalid_info() {
        return invalid_info;
    }

    public int getIs_invalid() {
        return is_invalid;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_notice() {
        return is_notice;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public int getIs_soldout() {
        return is_soldout;
    }

    public int getLimit() {
        return limit;
    }

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public String getManufacturer_url() {
        return manufacturer_url;
    }

    public int getPid() {
        return pid;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public PositionBean getPosition() {
        return position;
    }

    public String getPrefix_color() {
        return prefix_color;
    }

    public String getPrefix_title() {
        return prefix_title;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_title() {
        return product_title;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getScheme() {
        return scheme;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_iid() {
        return sku_iid;
    }


    public String getSku_info() {
        return sku_info;
    }

    public int getSku_stock_amount() {
        return sku_stock_amount;
    }

    public String getTag() {
        return tag;
    }

    public String getTip_icon() {
        return tip_icon;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public float getUnit_price() {
        return unit_price;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDelta(int delta) {
        this.delta = delta;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInvalid_info(String invalid_info) {
        this.invalid_info = invalid_info;
    }

    public void setIs_invalid(int is_invalid) {
        this.is_invalid = is_invalid;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public void setIs_soldout(int is_soldout) {
        this.is_soldout = is_soldout;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public void setManufacturer_url(String manufacturer_url) {
        this.manufacturer_url = manufacturer_url;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public void setPrefix_color(String prefix_color) {
        this.prefix_color = prefix_color;
    }

    public void setPrefix_title(String prefix_title) {
        this.prefix_title = prefix_title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_iid(String sku_iid) {
        this.sku_iid = sku_iid;
    }


    public void setSku_info(String sku_info) {
        this.sku_info = sku_info;
    }

    public void setSku_stock_amount(int sku_stock_amount) {
        this.sku_stock_amount = sku_stock_amount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTip_icon(String tip_icon) {
        this.tip_icon = tip_icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public void setUnit_price(float unit_price) {
        this.unit_price = unit_price;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
