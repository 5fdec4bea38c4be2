/*
 * Holds the variable id that CommProgressContentBinding.setVariable matches as 14.
 */
package com.welrenor.lib.common;

public class BR {
  public static final int comm_progressdialogVM = 14;
}
