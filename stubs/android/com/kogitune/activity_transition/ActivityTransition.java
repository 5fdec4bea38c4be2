/*
 * Plain stand-in for the activity-transition library (com.kogitune.activity_transition), which no
 * registry serves: on a fresh start (no saved state) the target view fades in over the duration.
 */
package com.kogitune.activity_transition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityTransition {

    private View toView;
    private int duration = 300;

    private ActivityTransition() {
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition();
    }

    public ActivityTransition to(View toView) {
        this.toView = toView;
        return this;
    }

    public ActivityTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public void start(Bundle savedInstanceState) {
        if (savedInstanceState != null || toView == null) {
            return;
        }
        toView.setAlpha(0f);
        toView.animate().alpha(1f).setDuration(duration).start();
    }
}
