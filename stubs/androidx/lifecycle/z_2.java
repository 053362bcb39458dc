// Stand-in for AndroidX's LiveData: a posted value waits in f (k_3 when none) under lock a until e() sets it.
package androidx.lifecycle;

public class z_2 {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;
    public Object value;

    public void e(Object value) {
        this.value = value;
    }
}
