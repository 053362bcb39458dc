// Stand-in for AndroidX's ComponentActivity: i() is its accessor to the framework's back press.
package androidx.activity;

import android.app.Activity;

public class m_2 extends Activity {
    public static void i(m_2 activity) {
        activity.onBackPressed();
    }
}
