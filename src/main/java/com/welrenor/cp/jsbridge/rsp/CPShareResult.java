/*
 * Reply data of the share handlers: result 1 done, 0 error, 2 cancelled, 3 app not installed.
 */
package com.welrenor.cp.jsbridge.rsp;

public class CPShareResult {

    private int result;

    public CPShareResult(int result) {
        this.result = result;
    }
}
