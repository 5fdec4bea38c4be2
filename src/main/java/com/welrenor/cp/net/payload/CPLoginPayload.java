/*
 * Reply to a login by SMS code: the user's id, phone and token (SigninPayload), or a form error
 * in the inherited code (40001 bad phone, 40002 bad code).
 */
package com.welrenor.cp.net.payload;

public class CPLoginPayload extends SigninPayload {

}
