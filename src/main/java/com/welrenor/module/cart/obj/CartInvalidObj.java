/*
 * Wraps the invalid-item list of a cart list response as a single object. The list reference is
 * kept as passed, so a null or later-modified list shows through the getter unchanged.
 */
package com.welrenor.module.cart.obj;

import com.welrenor.module.cart.response.CartListResponseModel;

import java.util.List;

public class CartInvalidObj {

    private List<CartListResponseModel.InvalidItemsBean> invalidItemsBeanList;

    public CartInvalidObj(List<CartListResponseModel.InvalidItemsBean> invalidItemsBeanList) {
        this.invalidItemsBeanList = invalidItemsBeanList;
    }

    public List<CartListResponseModel.InvalidItemsBean> getInvalidItemsBeanList() {
        return invalidItemsBeanList;
    }

}
