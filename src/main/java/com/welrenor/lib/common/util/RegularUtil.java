package com.welrenor.lib.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks on mainland mobile numbers: 11 digits, "1" then 3 to 9.
 */
public class RegularUtil {

    private static final Pattern MOBILE_TYPE = Pattern.compile("^1[3-9]\\d$");
    private static final Pattern MOBILE_NUM = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether a 3-digit prefix can start a mobile number.
     */
    public static boolean isMobileType(String prefix) {
        return prefix != null && MOBILE_TYPE.matcher(prefix).matches();
    }

    public static boolean isMobileNum(String phone) {
        return phone != null && MOBILE_NUM.matcher(phone).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number: 13812345678 gives 138****5678. Other
     * text comes back as it is.
     */
    public static String mobileHide(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
