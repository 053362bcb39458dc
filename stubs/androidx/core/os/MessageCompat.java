// Stand-in for AndroidX core's MessageCompat: setAsynchronous() marks a message asynchronous or not.
package androidx.core.os;

import android.os.Message;

public final class MessageCompat {
    public static void setAsynchronous(Message message, boolean async) {
        message.setAsynchronous(async);
    }
}
