/*
 * Plain stand-in for the activity-transition library (com.kogitune.activity_transition), which no
 * registry serves: launch starts the activity without the system's window animation, and
 * ActivityTransition on the new screen fades the target view in.
 */
package com.kogitune.activity_transition;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class ActivityTransitionLauncher {

    private final Activity activity;

    private ActivityTransitionLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ActivityTransitionLauncher with(Activity activity) {
        return new ActivityTransitionLauncher(activity);
    }

    /**
     * The view the transition starts from; the stand-in does not carry its bounds over.
     */
    public ActivityTransitionLauncher from(View view) {
        return this;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
