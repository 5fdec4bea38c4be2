/*
 * Holds one static, mutable boolean flag that starts out false.
 */
package com.welrenor.module.util;

public class Constant {
    public static boolean IS_TEST_DATA = false;
}
