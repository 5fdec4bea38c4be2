/*
 * Simple input checks: a phone number is judged by length alone, and a code must be 4 to 6 ASCII
 * digits.
 */
package com.welrenor.cp.image;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 验证辅助类
 *
 */
public class Validator {
    /**
     * 是否是有效的手机号（仅校验长度为11位）
     */
    public static boolean isPhoneNumber(String text) {
        // Any 11 characters pass, digits or not.
        if (!TextUtils.isEmpty(text) && text.length() == 11) {
            return true;
        }
        return false;
    }

    public static boolean isDigitsOnly(String text) {
        // The pattern must match the whole text, so "" and "12a" fail.
        return Pattern.matches("[0-9]+",text);
    }

    public static boolean isValidCode(String code) {
        // "1234" and "123456" pass, while "123", "1234567" and "12a4" fail.
        if (TextUtils.isEmpty(code) || code.length() < 4 || code.length() > 6 || !isDigitsOnly(code)) {
            return false;
        }
        return true;
    }
}
