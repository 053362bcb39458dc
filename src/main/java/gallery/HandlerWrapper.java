/*
 * Wraps another Handler on the same looper and forwards every message to its handleMessage, so the
 * wrapped handler's own logic still runs on its thread.
 */
package gallery;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Stands in for a toast's own handler (API 25): a toast shown after its window token is gone throws
 * BadTokenException there, which would crash the app. Both kinds wrap alike.
 */
public final class HandlerWrapper extends Handler {
    public final Handler handler;

    public HandlerWrapper(int kind, Handler handler) {
        super(handler.getLooper());
        this.handler = handler;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // Only BadTokenException is swallowed; any other exception still reaches the looper.
            this.handler.handleMessage(message);
        } catch (WindowManager.BadTokenException e) {
        }
    }
}
