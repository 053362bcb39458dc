// Stand-in for the consent SDK's form web view: no page ever loads, so a load ends in the 10 s timeout (JobRunnable case 16).
package consent;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.JobRunnable;

import java.util.concurrent.atomic.AtomicReference;

public final class FormWebController {
    public final AtomicReference<FormLoadListener> pendingListener = new AtomicReference<>();
    public final FormBridge bridge = new FormBridge();

    public void loadForm(FormHandle handle, FormLoadListener listener) {
        this.pendingListener.set(listener);
        new Handler(Looper.getMainLooper()).postDelayed(new JobRunnable(16, this), 10000L);
    }
}
