/*
 * Text the page asks to place on the clipboard as plain text.
 */
package com.welrenor.cp.jsbridge.req;

public class CPWebWritePasteBoardBean {
    public String content;
}
