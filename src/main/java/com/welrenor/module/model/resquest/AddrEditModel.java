/*
 * Carries the fields of an address to save, with the region given as three ids instead of the
 * AreaBean objects the response model holds.
 */
package com.welrenor.module.model.resquest;

/**
 * Body of a new or edited address.
 */
public class AddrEditModel {

    /**
     * Setters only; fields never set stay null, or 0 for the ints.
     */
    private String name;
    private String contact;
    private int is_default;
    private String detail_address;
    private int province_id;
    private int city_id;
    private int district_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }
}
