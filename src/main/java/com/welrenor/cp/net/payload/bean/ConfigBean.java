/*
 * App-wide settings of the config reply; nothing in the app reads them yet.
 */
package com.welrenor.cp.net.payload.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {

}
