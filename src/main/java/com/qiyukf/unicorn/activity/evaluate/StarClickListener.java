/*
 * Handles taps on the evaluation star. It first hides the soft keyboard of the hosting Activity.
 * In state 2 it shows a toast saying evaluation is already complete; in state 1 it opens a new
 * EvaluationDialog wired to EvaluationListenerImpl; in state 0 it does nothing.
 */
package com.qiyukf.unicorn.activity.evaluate;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ToastUtil;

final class StarClickListener implements View.OnClickListener {
    final EvaluationController holder;

    StarClickListener(EvaluationController controller) {
        this.holder = controller;
    }

    @Override
    public final void onClick(View view) {
        EvaluationController controller = this.holder;
        // Only an Activity context exposes a focused view whose window token can be used to hide
        // the keyboard.
        if ((controller.context instanceof Activity) && ((Activity) controller.context).getCurrentFocus() != null) {
            ((InputMethodManager) controller.context.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) controller.context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        EvaluationController controller2 = this.holder;
        if (controller2.state == 2) {
            ToastUtil.showToast(R.string.ysf_evaluation_complete_tips);
        } else if (controller2.state == 1) {
            // Stops the attention shake before the dialog opens.
            controller2.starIcon.clearAnimation();
            // A new dialog is built on every tap, using the data store config because no
            // attachment is passed. It replaces any earlier instance in the controller.
            controller2.dialog = new EvaluationDialog(controller2.context, controller2.sessionId);
            // Touches outside the dialog do not dismiss it, so closing always goes through the
            // close button and its onClose handling.
            controller2.dialog.setCanceledOnTouchOutside(false);
            EvaluationDialog evaluationDialog = controller2.dialog;
            evaluationDialog.listener = new EvaluationListenerImpl(controller2);
            controller2.dialog.show();
        }
    }
}
