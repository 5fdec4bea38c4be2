/*
 * Maps message direction to integer codes and back.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static MsgDirectionEnum directionOfValue(int value) {
        for (MsgDirectionEnum mde : values()) {
            if (mde.getValue() == value) {
                return mde;
            }
        }
        // Any code other than 0 or 1 (for example 5) is read as Out, so the result is never null.
        return MsgDirectionEnum.Out;
    }
}
