package com.welrenor.lib.common.model.rxbus;

/**
 * Bus flags: HOME asks the main tabs to show the home page.
 */
public enum RxFlag {
    HOME
}
