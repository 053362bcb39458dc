// Stand-in for AndroidX core's MessageCompat: b() marks a message asynchronous.
package b0;

import android.os.Message;

public final class f_2 {
    public static void b(Message message) {
        message.setAsynchronous(true);
    }
}
