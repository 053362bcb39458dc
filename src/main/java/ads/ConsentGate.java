/*
 * Holds the activity that JobRunnable kind 18 reads when it checks consent and loads the form.
 */
package ads;

import android.app.Activity;

/**
 * Asks for ad consent on behalf of one activity.
 */
public final class ConsentGate {
    public final Activity activity;

    public ConsentGate(Activity activity) {
        this.activity = activity;
    }
}
