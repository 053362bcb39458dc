/*
 * Adapts the form loader's failure listener to a ConsentCallback, so a form load error reaches the
 * same callback that JobRunnable kind 18 also completes with null when no form is needed.
 */
package ads;

import com.google.android.ump.FormError;

import consent.FormLoadListener;
import helpers.ConsentCallback;

/**
 * Hands a form load failure to the consent callback, which then completes with that error.
 */
public final class ConsentErrorForwarder implements FormLoadListener {
    public final int kind;
    public final ConsentCallback callback;

    public ConsentErrorForwarder(int kind, ConsentCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onFailure(FormError error) {
        this.callback.onComplete(error);
    }
}
