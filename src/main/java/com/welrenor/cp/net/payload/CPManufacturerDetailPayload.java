/*
 * Wraps a single ManufacturersBean, the same type that CPHomePayload lists, on top of the
 * inherited code and message.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ManufacturersBean;

public class CPManufacturerDetailPayload extends BasePayload {

    private ManufacturersBean manufacturer;

    public ManufacturersBean getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(ManufacturersBean manufacturer) {
        this.manufacturer = manufacturer;
    }
}
