/*
 * Drives the evaluation star. refresh derives a three-value state from the evaluated flag and a
 * stored per-session flag, then updates the icon level and text and may shake the star. The owner
 * sets evaluated and then calls refresh. Tapping the star goes through StarClickListener, which
 * opens the dialog kept in the dialog field; the listener and callbacks read and write submitting
 * and dialog here.
 */
package com.qiyukf.unicorn.activity.evaluate;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

public final class EvaluationController {
    public EvaluationDialog dialog;
    public boolean evaluated = false;
    public String sessionId;
    ImageView starIcon;
    Context context;
    /**
     * The value is 0 when evaluated is false, 1 when evaluated is true but the session preference
     * is unset, and 2 when both hold. It doubles as the star's image level.
     */
    int state = 0;
    /**
     * True from onSubmit until a successful result or a confirmed discard. The result callbacks
     * show the network error toast only while it is set.
     */
    boolean submitting = false;
    private View view;
    private TextView textView;

    public EvaluationController(Context context, View view, String sessionId) {
        this.view = view;
        this.sessionId = sessionId;
        this.context = context;
        starIcon = (ImageView) this.view.findViewById(R.id.ysf_evaluation_star);
        textView = (TextView) this.view.findViewById(R.id.ysf_evaluation_text);
        this.view.setOnClickListener(new StarClickListener(this));
    }


    public final void refresh() {
        boolean sessionEvaluated = com.qiyukf.unicorn.storage.UnicornPreferences.getBoolean("YSF_SESSION_EVALUATED/" + sessionId, false);
        int oldState = state;
        if (evaluated && sessionEvaluated) {
            state = 2;
        } else if (evaluated) {
            state = 1;
        } else {
            state = 0;
            starIcon.clearAnimation();
        }
        // Views change only on a transition. For example, going from state 0 to 1 sets image level
        // 1, enables the text and shows the plain evaluation string.
        if (oldState != state) {
            starIcon.setImageLevel(state);
            textView.setEnabled(state != 0);
            textView.setText(state == 2 ? R.string.ysf_evaluation_complete : R.string.ysf_evaluation);
        }
        // The star shakes only when the stored session state equals 4. shakeStar then overwrites
        // that state with -1, so later refreshes do not shake again unless it is set back to 4.
        int shouldShake = com.qiyukf.unicorn.storage.UnicornPreferences.getSessionState(sessionId) != 4 ? 0 : 1;
        if (evaluated && shouldShake != 0) {
            shakeStar();
        }
    }

    public final void shakeStar() {
        // The shake is skipped unless the state is 1 and no dialog is currently showing.
        if (state == 1 && (dialog == null || !dialog.isShowing())) {
            com.qiyukf.unicorn.storage.UnicornPreferences.setSessionState(sessionId, -1);
            // Rotates from 0 to -8 degrees about the icon center. CycleInterpolator(3) swings it
            // back and forth three times within 400 ms, after an 800 ms offset, and the animation
            // repeats four more times.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -8.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setInterpolator(new CycleInterpolator(3.0f));
            rotateAnimation.setDuration(400);
            rotateAnimation.setStartOffset(800);
            rotateAnimation.setRepeatCount(4);
            starIcon.startAnimation(rotateAnimation);
        }
    }
}
