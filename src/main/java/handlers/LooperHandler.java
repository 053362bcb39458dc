/*
 * Creates a plain Handler on a caller-chosen looper; the kind argument is accepted and dropped.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper. The int only told merged handler kinds apart; the main-thread
 * executor's kind 2 adds nothing to Handler.
 */
public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int kind) {
        super(looper);
    }
}
