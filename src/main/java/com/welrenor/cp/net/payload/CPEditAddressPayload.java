/*
 * Holds one address record: contact details, a province, city and district, free-text address
 * lines, a default marker, a nested freight object and a local checked flag, on top of the
 * inherited code and message. Every accessor reads or replaces a single field, and no method
 * checks that fields agree with each other.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.CitiesBean;
import com.welrenor.cp.net.payload.bean.DistrictsBean;
import com.welrenor.cp.net.payload.bean.ProvincesBean;

public class CPEditAddressPayload extends BasePayload {

    /**
     * The record's own id, an int kept apart from user_id.
     */
    private int id;
    private String name;
    private String phone;
    /**
     * province, city and district use the same bean types as the lists in CPAddressConfigPayload.
     */
    private ProvincesBean province;
    private CitiesBean city;
    private DistrictsBean district;
    /**
     * detail_address and address are separate Strings, and nothing here builds one from the other.
     */
    private String detail_address;
    private String address;
    /**
     * An int rather than a boolean, and 0 when never set.
     */
    private int is_default;
    /**
     * FreightPayload is itself a BasePayload subclass, so this nested object has its own code and
     * msg besides its fee fields.
     */
    private FreightPayload shipping_cost;
    private int user_id;
    /**
     * contact_name and contact are kept apart from name and phone, and no setter copies one pair
     * into the other.
     */
    private String contact_name;
    private String contact;
    /**
     * A boolean that defaults to false. Its accessors are getChecked and setChecked rather than
     * isChecked.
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

    public FreightPayload getShipping_cost() {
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

    public void setShipping_cost(FreightPayload shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
