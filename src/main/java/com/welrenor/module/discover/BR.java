/*
 * Integer ids that select which variable setVariable assigns.
 */
package com.welrenor.module.discover;

public class BR {
    public static final int disCoverItemTitleVM = 16;
    public static final int disCoverItemVM = 17;
}
