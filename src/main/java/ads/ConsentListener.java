/*
 * Receives the outcome of the consent flow started by JobRunnable kind 18.
 */
package ads;

import com.google.android.ump.FormError;

public interface ConsentListener {
    /** error is null when consent gathering ended without one. */
    void onConsentGathered(FormError error);
}
