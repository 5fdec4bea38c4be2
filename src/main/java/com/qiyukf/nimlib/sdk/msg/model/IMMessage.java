/*
 * Message model that extends UnicornMessage with a direction, a send status, an attachment
 * transfer status, a session identity, a sender account and an id, each typed by the constant
 * enums. Setters let the direction, both statuses, the attachment, the sender, the content and the
 * time change after the message is created. isTheSame compares the message with another one.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.api.msg.attachment.MsgAttachment;

public interface IMMessage extends UnicornMessage {
    boolean isTheSame(IMMessage msg);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direction);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum status);

    void setAttachment(MsgAttachment attachment);

    String getUuid();

    /**
     * A session is identified by this type and getSessionId together.
     */
    SessionTypeEnum getSessionType();

    String getSessionId();

    String getFromAccount();

    void setFromAccount(String fromAccount);

    void setContent(String content);

    void setTime(long time);
}
