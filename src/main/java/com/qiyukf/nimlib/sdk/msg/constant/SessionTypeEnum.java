/*
 * Maps session kinds to integer codes and back.
 */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1),
    P2P(0),
    Team(1),
    Ysf(2),
    System(10001);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum ste : values()) {
            if (ste.getValue() == value) {
                return ste;
            }
        }
        // Unknown codes fall back to P2P rather than None: a code of 3 reads as P2P.
        return P2P;
    }
}
