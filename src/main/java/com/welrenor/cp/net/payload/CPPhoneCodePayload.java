/*
 * Reply to a request for an SMS login code; only the inherited code and message are read.
 */
package com.welrenor.cp.net.payload;


public class CPPhoneCodePayload extends BasePayload {

}
