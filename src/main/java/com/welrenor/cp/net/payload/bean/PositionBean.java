/*
 * Where a product sits in a list; nothing in the app reads it.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class PositionBean implements Serializable {

}
