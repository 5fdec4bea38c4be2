/*
 * Integer ids for the bindable view-model variables, matched against ids in the binding classes'
 * setVariable switches.
 */
package com.welrenor.module.cart;

public class BR {
  public static final int cartItemBlockVM = 8;

  public static final int cartItemInvalidProductVM = 10;

  public static final int cartItemInvalidVM = 11;

  public static final int cartItemProductVM = 12;

  public static final int dialogVM = 15;
}
