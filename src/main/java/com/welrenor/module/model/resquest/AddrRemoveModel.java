/*
 * Request holder with one ids string, written through setIds and never read here.
 */
package com.welrenor.module.model.resquest;

public class AddrRemoveModel {

    private String ids;

    public void setIds(String ids) {
        this.ids = ids;
    }
}
