/*
 * Integer ids naming the main module's data-binding variables, such as its login and dialog
 * view-models.
 */
package com.welrenor.main;

public class BR {
  public static final int dialogVM = 15;
  public static final int main_inputCodeVM = 51;
  public static final int main_inputPhoneVM = 52;
  public static final int main_launchVM = 53;
  public static final int main_loginVM = 54;
  public static final int main_wechatDialogVM = 55;
}
