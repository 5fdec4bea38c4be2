/*
 * Integer ids for data-binding variables; setVariable matches on them, e.g. dialogVM 15.
 */
package com.welrenor.module.mine;

public class BR {
  public static final int dialogVM = 15;

  public static final int mineItemFirstVM = 56;

  public static final int mineItemLoginVM = 57;

  public static final int mineItemNoLoginVM = 58;

  public static final int mineItemSecondChildVM = 59;

  public static final int mineItemSecondVM = 60;
}
