/*
 * Launchers registered here get their keys from a counter. Results arrive through
 * onActivityResult, which offers each one to the registry before the Activity's own handling.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import callbacks.ResultCallback;
import contracts.ResultContract;

import java.util.concurrent.atomic.AtomicInteger;

/** An Activity with the activity-result registry: launchers started here report back to their callbacks. */
public class BaseActivity extends Activity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    public final ActivityResultLauncher registerForActivityResult(ResultContract contract, ResultCallback callback) {
        // getAndIncrement gives each call its own key, for example activity_rq#0 and then
        // activity_rq#1, even when calls race.
        return activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the registry does not take go on to the base Activity.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
