// Stand-in for AndroidX's ActivityResultRegistry: hands out launchers and routes each result to its callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import callbacks.ResultCallback;
import contracts.ResultContract;

public final class ActivityResultRegistry {
    public final Activity activity;
    // A callback's index is its request code.
    public final ArrayList<ResultCallback> callbacks = new ArrayList<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Registers callback under key for owner's lifetime (= the activity's here). */
    public ActivityResultLauncher register(String key, Activity owner, ResultContract contract, ResultCallback callback) {
        // key and owner are ignored, and request codes are list indexes 0, 1, 2 in register order.
        // The real registry picks random codes and unregisters when the owner is destroyed.
        callbacks.add(callback);
        int requestCode = callbacks.size() - 1;
        // Starts the request under its registered request code.
        return new ActivityResultLauncher() {
            @Override
            public void launch(IntentSenderRequest request) {
                contract.launch(activity, requestCode, request);
            }
        };
    }

    /** False when requestCode was not handed out here. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < 0 || requestCode >= callbacks.size()) {
            return false;
        }
        callbacks.get(requestCode).onActivityResult(resultCode, data);
        return true;
    }
}
