/*
 * Request body that carries a list of request-side ProductsModel cart lines.
 */
package com.welrenor.module.homepage.model.request;

import java.util.List;

public class AddCartModel {
    private List<ProductsModel> products;

    public void setProducts(List<ProductsModel> products) {
        this.products = products;
    }
}
