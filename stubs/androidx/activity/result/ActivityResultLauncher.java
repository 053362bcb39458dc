// Stand-in for AndroidX's ActivityResultLauncher: launch starts the request.
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public abstract void launch(IntentSenderRequest request);
}
