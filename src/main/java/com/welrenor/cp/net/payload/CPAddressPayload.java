/*
 * The user's addresses.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.AddressBean;
import java.util.List;

public class CPAddressPayload extends BasePayload {

    /**
     * Gson fills this from the payload's "addresses" key; it stays null when the key is missing,
     * as with an absent payload.
     */
    private List<AddressBean> addresses;

    public List<AddressBean> getAddresses() {
        return addresses;
    }
}
