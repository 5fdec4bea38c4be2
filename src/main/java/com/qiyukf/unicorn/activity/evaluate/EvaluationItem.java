/*
 * Pairs an entry's label text with its icon drawable resource while the dialog builds its row of
 * entries.
 */
package com.qiyukf.unicorn.activity.evaluate;

public final class EvaluationItem {
    String content;
    int iconRes;


    public EvaluationItem(String content, int iconRes) {
        this.content = content;
        this.iconRes = iconRes;
    }
}
