/*
 * Passes session manager callbacks to a ServiceMessageFragment while it is registered: it
 * refreshes the evaluation entry, and on staff assignment it sets status 2, keeps the staff for
 * later requestStaff calls and redraws the tip.
 */
package com.qiyukf.unicorn.activity;

import com.qiyukf.unicorn.protocol.attach.notification.QueueAttachment.StaffInfo;
import com.qiyukf.unicorn.session.SessionManager;

final class FragmentSessionListener implements SessionManager.Listener {

    final ServiceMessageFragment fragment;

    FragmentSessionListener(ServiceMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment.evaluationHelper != null) {
            fragment.evaluationHelper.refresh();
        }
    }

    @Override
    public final void onStaffAssigned(StaffInfo staffInfo) {
        fragment.sessionStatus = 2;
        fragment.queuedStaff = staffInfo;
        fragment.refreshTopTip(null);
    }
}
