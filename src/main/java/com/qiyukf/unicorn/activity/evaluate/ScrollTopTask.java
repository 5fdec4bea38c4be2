/*
 * A Runnable that the dialog posts after the keyboard hides. It smoothly scrolls the dialog's
 * scroll view back to its top.
 */
package com.qiyukf.unicorn.activity.evaluate;

final class ScrollTopTask implements Runnable {
    final EvaluationDialog dialog;

    ScrollTopTask(EvaluationDialog evaluationDialog) {
        this.dialog = evaluationDialog;
    }

    @Override
    public final void run() {
        dialog.scrollView.setSmoothScrollingEnabled(true);
        dialog.scrollView.smoothScrollTo(0, 0);
    }
}
