/*
 * Runnable that applies a StatusNotice to a ServiceMessageFragment by calling applyStatusChange,
 * so the change can be posted and run later.
 */
package com.qiyukf.unicorn.activity;

import com.qiyukf.unicorn.protocol.attach.notification.StatusNotice;

final class SessionStatusTask implements Runnable {

    final ServiceMessageFragment fragment;

    final StatusNotice status;

    SessionStatusTask(ServiceMessageFragment fragment, StatusNotice status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public final void run() {
        fragment.applyStatusChange(status);
    }
}
