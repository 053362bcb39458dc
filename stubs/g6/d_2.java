// Stand-in for an RxJava background scheduler holder: shares g6.a_2's scheduler.
package g6;

import u5.f_2;

public final class d_2 {
    public static final f_2 a = a_2.a;
}
