/*
 * Dialog text from the page: title, message body and confirm-button label.
 */
package com.welrenor.cp.jsbridge.req;

public class CPDialogBean {
    public String title;
    public String content;
    public String btnOkText;
}
