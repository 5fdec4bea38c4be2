/*
 * Adds nothing to BasePayload, so an instance carries only the inherited code and message.
 */
package com.welrenor.cp.net.payload;

public class CPEmptyPayload extends BasePayload {

}
