/*
 * Holds the address list as plain fields, one AddressesBean per address, each naming its province,
 * city and district as AreaBean pairs of id and name. Both nested classes are Serializable, so an
 * AddressesBean can travel whole, areas included, as an intent extra.
 */
package com.welrenor.module.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressesModel {

    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<AddressesBean> addresses;

    public AddressesModel() {
    }

    public List<AddressesBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressesBean> addresses) {
        this.addresses = addresses;
    }

    /**
     * One address; Serializable because it is handed to the edit page as an intent extra.
     */
    public static class AddressesBean implements Serializable {

        private int id;
        private String name;
        private String contact;
        /**
         * An int flag rather than a boolean; this class gives no meaning to its values.
         */
        private int is_default;
        private String detail_address;
        /**
         * The id and the three areas have getters only, so this class offers no way to change an
         * address's region once the object is built.
         */
        private AreaBean province;
        private AreaBean city;
        private AreaBean district;

        public AddressesBean() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public AreaBean getProvince() {
            return province;
        }

        public AreaBean getCity() {
            return city;
        }

        public AreaBean getDistrict() {
            return district;
        }
    }

    /**
     * A province, city or district of an address.
     */
    public static class AreaBean implements Serializable {

        /**
         * AreaBean must be Serializable too, because serializing an AddressesBean also writes its
         * areas, and a non-serializable one would throw NotSerializableException.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
