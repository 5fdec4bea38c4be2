/*
 * Reacts to the dialog's close and submit events for one controller. Closing with a typed remark
 * asks for confirmation before discarding it, while closing without one resets the dialog at once.
 * Submitting turns the selected index into that option's score. It then either updates the
 * evaluation message already stored for the session or builds and sends a new evaluation
 * attachment. UpdateEvaluationCallback or SendEvaluationCallback then finishes the dialog.
 */
package com.qiyukf.unicorn.activity.evaluate;

import com.qiyukf.nim.uikit.common.ui.dialog.ConfirmDialogHelper;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.service.DataStore;
import com.qiyukf.unicorn.service.EvaluationRequestCallback;
import com.qiyukf.unicorn.service.RequestSender;

final class EvaluationListenerImpl implements EvaluationDialog.EvaluationListener {
    final EvaluationController holder;

    EvaluationListenerImpl(EvaluationController controller) {
        this.holder = controller;
    }

    @Override
    public final void onClose(int action) {
        EvaluationController controller = holder;
        // 1 means the remark was non-empty. The dialog is already cancelled at this point, so
        // DialogConfirmListener either resets it (discard) or shows it again with the remark kept.
        if (action == 1) {
            ConfirmDialogHelper.showConfirmDialog(controller.context, controller.context.getString(R.string.ysf_evaluation_dialog_message), "是", "否", new DialogConfirmListener(controller));
        } else {
            controller.dialog.reset();
        }
    }

    @Override
    public final void onSubmit(int index, String remark) {
        EvaluationController controller = holder;
        // The button is disabled and shows the submitting label before any request starts, so
        // further taps are ignored while the request runs.
        controller.dialog.setSubmitEnabled(false);
        controller.dialog.setSubmitting(true);
        controller.submitting = true;
        com.qiyukf.unicorn.UnicornCore.getDataStore().getEvaluationType();
        if (com.qiyukf.unicorn.UnicornCore.getDataStore().getEvaluationOptions() != null) {
            // index is the dialog's child position, looked up in the data store's options list.
            // For example, index 0 takes the first option's value as the score.
            int score = ((com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig.Option) com.qiyukf.unicorn.UnicornCore.getDataStore().getEvaluationOptions().get(index)).value;
            DataStore dataStore = com.qiyukf.unicorn.UnicornCore.getDataStore();
            String sessionId = controller.sessionId;
            // When the data store already holds a message for this session key, that message is
            // passed to updateEvaluation, and no new attachment is built.
            if (dataStore.evaluationMessages.containsKey(sessionId)) {
                DataStore dataStore2 = com.qiyukf.unicorn.UnicornCore.getDataStore();
                String sessionId2 = controller.sessionId;
                IMMessage message = (IMMessage) dataStore2.evaluationMessages.get(sessionId2);
                DataStore dataStore3 = com.qiyukf.unicorn.UnicornCore.getDataStore();
                String sessionId3 = controller.sessionId;
                dataStore3.updateEvaluation(sessionId3, score, remark, message, new UpdateEvaluationCallback(controller));
                return;
            }
            DataStore dataStore4 = com.qiyukf.unicorn.UnicornCore.getDataStore();
            String sessionId4 = controller.sessionId;
            SendEvaluationCallback callback = new SendEvaluationCallback(controller);
            com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment attachment = new com.qiyukf.unicorn.protocol.attach.request.EvaluationAttachment();
            attachment.score = score;
            attachment.evaluationConfig = dataStore4.getEvaluationConfig();
            attachment.remark = remark;
            attachment.platform = "android";
            // The attachment carries the session id read from preferences for this key, not the
            // key itself.
            attachment.sessionId = com.qiyukf.unicorn.storage.UnicornPreferences.getSessionId(sessionId4);
            // The local message is created already marked as successful. It is handed to
            // EvaluationRequestCallback together with the data store and session key, and that
            // callback reports to SendEvaluationCallback.
            IMMessage customMessage = MessageBuilder.createCustomMessage(sessionId4, SessionTypeEnum.Ysf, attachment);
            customMessage.setStatus(MsgStatusEnum.success);
            RequestSender.send(attachment, false).setCallback(new EvaluationRequestCallback(dataStore4, sessionId4, customMessage, callback));
        }
    }
}
