/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: the chat screen's look. The stand-in's chat screen uses titleBackgroundColor and
 * msgBackgroundColor (when set) and rightAvatar; the other fields are kept as given.
 */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean hideAudio;
    public String leftAvatar;
    public String rightAvatar;
    public int titleBarStyle;
    public boolean titleCenter;
    public int titleBackgroundColor;
    public int msgBackgroundColor;
    public int msgListViewDividerHeight;
    public int avatarShape;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public float textMsgSize;
    public float inputTextSize;
    public int screenOrientation;
}
