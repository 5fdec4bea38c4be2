/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: told when the unread count changes. The stand-in's chat gets no messages, so the count
 * stays 0 and this is never called.
 */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
