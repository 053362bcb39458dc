// Stand-in for AndroidX's LiveData: a posted value waits in mPendingData (NOT_SET when none) under mDataLock until setValue() sets it.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public Object mData;

    public void setValue(Object value) {
        // Only stores the value; the real setValue also notifies active observers.
        this.mData = value;
    }
}
