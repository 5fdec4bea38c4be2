/*
 * Carries one address record: flat text fields, nested province, city and district objects, and a
 * local isChecked flag. Getters and setters pass values straight through, and the nested beans are
 * kept by reference, so a caller that mutates the object returned by getCity changes this address
 * too. Serializing an instance also writes the nested beans, so their types must be serializable
 * as well.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private String address;
    private CitiesBean city;
    private String contact;
    private String contact_name;
    private String detail_address;
    private DistrictsBean district;
    private int id;
    /**
     * is_default is an int flag kept apart from isChecked; setting one never changes the other,
     * and an unset value reads as 0.
     */
    private int is_default;
    private String name;
    private String phone;
    private ProvincesBean province;
    /**
     * shipping_cost is held as text rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    private String shipping_cost;
    private int user_id;
    /**
     * The only boolean field. It defaults to false and is reached through getChecked and
     * setChecked rather than an isChecked accessor.
     */
    private boolean isChecked;

    public String getAddress() {
        return address;
    }

    public boolean getChecked() {
        return isChecked;
    }

    public CitiesBean getCity() {
        return city;
    }

    public String getContact() {
        return contact;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public DistrictsBean getDistrict() {
        return district;
    }

    public int getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public ProvincesBean getProvince() {
        return province;
    }

    public String getShipping_cost() {
        return shipping_cost;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(CitiesBean city) {
        this.city = city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setDistrict(DistrictsBean district) {
        this.district = district;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(ProvincesBean province) {
        this.province = province;
    }

    public void setShipping_cost(String shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
