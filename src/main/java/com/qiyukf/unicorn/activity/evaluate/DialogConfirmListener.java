/*
 * Answers the discard confirmation shown when a dialog with a typed remark is closed. Confirming
 * clears the dialog and the submitting flag; cancelling shows the same dialog again with its
 * contents intact.
 */
package com.qiyukf.unicorn.activity.evaluate;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialogHelper;

final class DialogConfirmListener implements ConfirmDialogHelper.ConfirmListener {
    final EvaluationController holder;

    DialogConfirmListener(EvaluationController controller) {
        this.holder = controller;
    }

    @Override
    public final void onConfirm() {
        if (this.holder.dialog != null) {
            this.holder.dialog.reset();
        }
        this.holder.submitting = false;
    }

    @Override
    public final void onCancel() {
        if (this.holder.dialog != null) {
            this.holder.dialog.show();
        }
    }
}
