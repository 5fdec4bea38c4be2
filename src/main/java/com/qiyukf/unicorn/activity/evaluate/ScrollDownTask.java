/*
 * A Runnable that the dialog posts after the keyboard appears. It smoothly scrolls the dialog's
 * scroll view down by its own height, which brings the bottom content into view.
 */
package com.qiyukf.unicorn.activity.evaluate;

final class ScrollDownTask implements Runnable {
    final EvaluationDialog dialog;

    ScrollDownTask(EvaluationDialog evaluationDialog) {
        this.dialog = evaluationDialog;
    }

    @Override
    public final void run() {
        dialog.scrollView.setSmoothScrollingEnabled(true);
        dialog.scrollView.smoothScrollBy(0, dialog.scrollView.getHeight());
    }
}
