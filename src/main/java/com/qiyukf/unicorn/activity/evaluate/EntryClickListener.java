/*
 * Handles a tap on one rating entry. It pulses the entry's icon, checks that entry and unchecks
 * all the others, then records its position as the dialog's selectedIndex so the submit button can
 * be enabled.
 */
package com.qiyukf.unicorn.activity.evaluate;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

final class EntryClickListener implements View.OnClickListener {
    final EvaluationDialog dialog;
    final EvaluationEntryView view;

    EntryClickListener(EvaluationDialog evaluationDialog, EvaluationEntryView evaluationEntryView) {
        this.dialog = evaluationDialog;
        this.view = evaluationEntryView;
    }

    @Override
    public final void onClick(View view) {
        EvaluationEntryView entryView = this.view;
        // Stops any pulse still running from an earlier tap before starting a new one.
        entryView.icon.clearAnimation();
        long duration = 250;
        // The pivot is the icon's center. The grow to 1.2x and the shrink back, which starts when
        // the grow ends, are combined in one set that shares its interpolator; each lasts 250 ms.
        ScaleAnimation grow = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(duration);
        grow.setFillAfter(true);
        ScaleAnimation shrink = new ScaleAnimation(1.0f, 1.0f / 1.2f, 1.0f, 1.0f / 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(duration);
        shrink.setStartOffset(duration);
        shrink.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(grow);
        animationSet.addAnimation(shrink);
        entryView.icon.startAnimation(animationSet);
        for (int i = 0; i < dialog.radioGroup.getChildCount(); i++) {
            View childAt = dialog.radioGroup.getChildAt(i);
            if (childAt instanceof EvaluationEntryView) {
                // Entries are matched by label text. If two labels were equal, both would be
                // checked and selectedIndex would end at the later one.
                boolean equals = ((EvaluationEntryView) childAt).getText().equals(((EvaluationEntryView) view).getText());
                ((EvaluationEntryView) childAt).setChecked(equals);
                if (equals) {
                    dialog.selectedIndex = i;
                }
            }
        }
        // Only a found match enables submit; this listener never disables the button.
        if (dialog.selectedIndex != 5) {
            dialog.submitButton.setEnabled(true);
        }
    }
}
