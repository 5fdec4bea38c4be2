/*
 * Maps message send and read states to integer codes and back.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft(-1),  // 草稿
    sending(0),  // 发送中
    success(1),  // 发送成功
    fail(2),  // 发送失败
    read(3),  // 已读
    unread(4);  // 未读

    private int value;

    MsgStatusEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static MsgStatusEnum statusOfValue(int value) {
        for (MsgStatusEnum mse : values()) {
            if (mse.getValue() == value) {
                return mse;
            }
        }
        // Unknown codes fall back to sending, not draft: a code of 9 reads as sending (0).
        return MsgStatusEnum.sending;
    }
}
