// Stand-in for the consent SDK's form web view: no page ever loads, so a load ends in the 10 s timeout (i_2 case 16).
package consent;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.i_2;

import java.util.concurrent.atomic.AtomicReference;

public final class FormWebController {
    public final AtomicReference<FormLoadListener> pendingListener = new AtomicReference<>();
    public final FormBridge bridge = new FormBridge();

    public void loadForm(FormHandle handle, FormLoadListener listener) {
        this.pendingListener.set(listener);
        new Handler(Looper.getMainLooper()).postDelayed(new i_2(16, this), 10000L);
    }
}
