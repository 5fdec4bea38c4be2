/*
 * Reply data of readPasteBoardService: the clipboard's text.
 */
package com.welrenor.cp.jsbridge.rsp;

public class CPPasteBoard {

    private String content;

    public CPPasteBoard(String content) {
        this.content = content;
    }
}
