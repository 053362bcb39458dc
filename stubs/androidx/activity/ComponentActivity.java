// Stand-in for AndroidX's ComponentActivity: superOnBackPressed() is its accessor to the framework's back press.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public static void superOnBackPressed(ComponentActivity activity) {
        // Calls onBackPressed virtually, so a subclass override runs, unlike
        // super.onBackPressed().
        activity.onBackPressed();
    }
}
