/*
 * One page of manufacturers.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import java.util.List;

public class CPManufacturersPayload extends BasePayload {

    /**
     * Gson fills this from the "manufacturers" key; it is null, not empty, when the reply omits
     * it, so check before iterating.
     */
    private List<ManufacturersBean> manufacturers;

    public List<ManufacturersBean> getManufacturers() {
        return manufacturers;
    }
}
