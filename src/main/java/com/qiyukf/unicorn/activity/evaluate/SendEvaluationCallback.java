/*
 * Finishes sending a new evaluation. On code 200 it resets and closes the dialog and clears the
 * submitting flag. On any other code it re-enables the submit button and restores its label; if a
 * submit is still marked in progress, it also shows a network error toast.
 */
package com.qiyukf.unicorn.activity.evaluate;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ToastUtil;

final class SendEvaluationCallback extends RequestCallbackWrapper {
    final EvaluationController holder;

    SendEvaluationCallback(EvaluationController controller) {
        this.holder = controller;
    }

    @Override
    public final void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            this.holder.dialog.reset();
            this.holder.dialog.cancel();
            this.holder.submitting = false;
            return;
        }
        this.holder.dialog.setSubmitEnabled(true);
        this.holder.dialog.setSubmitting(false);
        if (this.holder.submitting) {
            ToastUtil.showToast(this.holder.context.getString(R.string.ysf_evaluation_submit_net_error_text));
        }
    }
}
