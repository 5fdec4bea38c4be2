/*
 * Clickable retry text in the error tip; a tap re-runs updateSessionStatus, which may request
 * staff again and redraw the tip.
 */
package com.qiyukf.unicorn.activity;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 提示文案中嵌入的重试按钮
 */
final class RetryConnectSpan extends ClickableSpan {

    final ServiceMessageFragment fragment;

    RetryConnectSpan(ServiceMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        fragment.updateSessionStatus();
    }

}
