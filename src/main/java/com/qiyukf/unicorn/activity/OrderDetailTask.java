/*
 * Does nothing when the fragment has no consult source; otherwise it sends the product card only
 * if the session's order id differs from the static lastSentOrderId, then records that id.
 */
package com.qiyukf.unicorn.activity;

import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.ProductDetail;

/**
 * Post后发送商品消息
 */
final class OrderDetailTask implements Runnable {

    final ServiceMessageFragment fragment;

    OrderDetailTask(ServiceMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.consultSource == null) {
            return;
        }
        // For example, with 5 last sent and a current order of 5 nothing is sent; a current order
        // of 6 sends and stores 6.
        if (UnicornImpl.getSessionManager().getOrderId(fragment.sessionId) != ServiceMessageFragment.lastSentOrderId) {
            ProductDetail productDetail = fragment.consultSource.productDetail;
            fragment.sendOrderDetailMessage(productDetail);
            ServiceMessageFragment.lastSentOrderId = UnicornImpl.getSessionManager().getOrderId(fragment.sessionId);
        }
    }
}
