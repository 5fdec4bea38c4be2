/*
 * Main product record of the details payload: id, title, subtitle, sale status, amount, quota,
 * express city and company, notice image, manufacturer, description, images, labelled content rows
 * and attributes. Every getter returns its field unchanged.
 */
package com.welrenor.module.homepage.model.response;

import java.util.List;

public class ItemInfoModel {
    private int id;
    private String title;
    private String sub_title;
    private int sale_status;
    private int amount;
    private String quota_good;
    private String express_city;
    private String express_company;
    private String notice_img;
    /**
     * Nested object whose only exposed value is its title.
     */
    private ManufacturerModel manufacturer;
    private String desc;
    /**
     * Image strings, kept in list order.
     */
    private List<String> imgs;
    /**
     * Label and content rows, each a ContentModel.
     */
    private List<ContentModel> content;
    /**
     * Title and content rows, each an AttributesModel.
     */
    private List<AttributesModel> attributes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getAmount() {
        return amount;
    }

    public String getQuota_good() {
        return quota_good;
    }

    public String getExpress_city() {
        return express_city;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getNotice_img() {
        return notice_img;
    }

    public ManufacturerModel getManufacturer() {
        return manufacturer;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<ContentModel> getContent() {
        return content;
    }

    public List<AttributesModel> getAttributes() {
        return attributes;
    }
}
