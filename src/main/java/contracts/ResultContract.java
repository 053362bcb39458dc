/*
 * Passes the request's sender, fill-in intent and flags straight to the activity. If the sender is
 * refused, the failure is only logged, so the caller gets neither a result nor an error.
 */
package contracts;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;

/** Starts an IntentSenderRequest (such as the system's delete prompt) for a result. */
public final class ResultContract {
    public void launch(Activity activity, int requestCode, IntentSenderRequest request) {
        try {
            activity.startIntentSenderForResult(request.intentSender, requestCode, request.fillInIntent, request.flagsMask, request.flagsValues, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e("ResultContract", "==" + e);
        }
    }
}
