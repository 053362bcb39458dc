// Stand-in for AndroidX's ActivityResultLauncher; C is its launch under the name the code calls.
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public abstract void C(IntentSenderRequest request);
}
