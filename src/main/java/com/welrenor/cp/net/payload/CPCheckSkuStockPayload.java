/*
 * Stock check of a SKU and quantity: r is 1 when that many can be bought, 0 when not.
 */
package com.welrenor.cp.net.payload;


public class CPCheckSkuStockPayload extends BasePayload {

    private int r;

    public int getR() {
        return r;
    }
}
