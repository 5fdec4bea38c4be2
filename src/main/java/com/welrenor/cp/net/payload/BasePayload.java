/*
 * Common base for the response payloads: it holds an int result code and a String message that
 * every subclass inherits, plus two checks that read only the code. The code and message are set
 * only through the setters.
 */
package com.welrenor.cp.net.payload;

public class BasePayload {

    private final String HTTPSUCCESS = "ok";

    private final int PHONEFORMATERROR      = 40001;    //手机号格式错误

    private final int PHONECODEERROR        = 40002;    //验证码错误

    /**
     * Reads 0 until setCode runs. Each check below is false only for its own error code.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isPhoneCodeOk() {
        return PHONECODEERROR != code;
    }

    public boolean isPhoneFormatOk() {
        return PHONEFORMATERROR != code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
