/*
 * Integer ids that name binding variables. OrderCouponSelectItemVMBinding compares setVariable's
 * variableId with orderCouponSelectItemVM and reports changes to the view model under the same id.
 */
package com.welrenor.module.order;

public class BR {
  public static final int helpDialogVM = 20;

  public static final int orderCouponSelectItemVM = 62;

  public static final int orderCouponSelectVM = 63;

  public static final int orderOKItemAddrVM = 64;

  public static final int orderOKItemBlockVM = 65;

  public static final int orderOKItemHeaderVM = 66;

  public static final int orderOKItemInfoVM = 67;

  public static final int orderOKItemPackageVM = 68;

  public static final int orderOKItemProductVM = 69;
}
