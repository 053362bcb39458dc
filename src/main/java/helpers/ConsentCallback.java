/*
 * Passes a consent form's completion, with its FormError, on to the ConsentListener given at
 * construction.
 */
package helpers;

import ads.ConsentListener;

import com.google.android.ump.FormError;

public final class ConsentCallback {
    public final ConsentListener listener;

    public ConsentCallback(ConsentListener listener) {
        this.listener = listener;
    }

    public void onComplete(FormError error) {
        this.listener.onConsentGathered(error);
    }
}
