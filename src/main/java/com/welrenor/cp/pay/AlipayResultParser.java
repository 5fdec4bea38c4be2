/*
 * Reads the text Alipay's pay call returns, resultStatus={9000};memo={...};result={...}: each
 * key's value is what stands between its braces. 9000 is paid, 8000 is being processed, anything
 * else is not paid.
 */
package com.welrenor.cp.pay;

public class AlipayResultParser {

    private String resultStatus;

    public AlipayResultParser(String raw) {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = braced(part.substring("resultStatus=".length()));
            }
        }
    }

    private static String braced(String value) {
        int open = value.indexOf('{');
        int close = value.lastIndexOf('}');
        return open >= 0 && close > open ? value.substring(open + 1, close) : value;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
