/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: a product card sent along with a consult source. The app only passes one through.
 */
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
