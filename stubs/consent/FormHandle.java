// Stand-in for the consent SDK's form handle: the activity and callback a form is shown for, and its components and config.
package consent;

import android.app.Activity;

import helpers.ConsentCallback;

public final class FormHandle {
    public final Activity activity;
    public final ConsentCallback callback;
    public Object components;
    public FormConfig config;

    public FormHandle(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
