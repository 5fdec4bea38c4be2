/*
 * Maps attachment transfer states to integer codes and back.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def(0),  // 默认状态
    transferring(1),  // 传输中
    transferred(2),  // 传输成功
    fail(3);  // 传输失败

    private int value;

    AttachStatusEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static AttachStatusEnum statusOfValue(int value) {
        for (AttachStatusEnum ase : values()) {
            if (ase.getValue() == value) {
                return ase;
            }
        }
        // Unknown codes fall back to def rather than null, so a code of 7 reads as def.
        return AttachStatusEnum.def;
    }
}
