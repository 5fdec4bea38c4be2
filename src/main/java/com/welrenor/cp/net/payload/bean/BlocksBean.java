/*
 * Describes one block: a scheme string, a title, a shipping cost, a free-shipping threshold and
 * the products it lists. All accessors are direct pass-throughs with no checks, and the product
 * list is shared by reference with whoever set it.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;
import java.util.List;

public class BlocksBean implements Serializable{

    private String block_scheme;
    private double block_shipping_cost;
    private String block_title;
    /**
     * The threshold is an int while block_shipping_cost is a double, so comparing a decimal amount
     * against it mixes types. An unset threshold reads as 0.
     */
    private int min_to_free_shipping;
    private List<ProductBean> products;

    public String getBlock_scheme() {
        return block_scheme;
    }

    public double getBlock_shipping_cost() {
        return block_shipping_cost;
    }

    public String getBlock_title() {
        return block_title;
    }

    public int getMin_to_free_shipping() {
        return min_to_free_shipping;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setBlock_scheme(String block_scheme) {
        this.block_scheme = block_scheme;
    }

    public void setBlock_shipping_cost(double block_shipping_cost) {
        this.block_shipping_cost = block_shipping_cost;
    }

    public void setBlock_title(String block_title) {
        this.block_title = block_title;
    }

    public void setMin_to_free_shipping(int min_to_free_shipping) {
        this.min_to_free_shipping = min_to_free_shipping;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }
}
