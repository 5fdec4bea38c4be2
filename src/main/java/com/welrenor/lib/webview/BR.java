/*
 * Holds the integer id that data binding uses to select the webview view-model variable.
 */
package com.welrenor.lib.webview;

public class BR {
  public static final int webviewVM = 74;
}
