/*
 * Holds integer identifiers for bindable variables, one constant per name.
 */
package com.welrenor.module.addr;

public class BR {
  public static final int addrListItemVM = 3;

  public static final int addrSelectItemVM = 5;

  public static final int addrSelectVM = 6;

  public static final int dialogVM = 15;

  public static final int itemVM = 50;
}
