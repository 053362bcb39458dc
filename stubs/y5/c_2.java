// Stand-in for RxJava's EmptyDisposable: the disposable with nothing to dispose.
package y5;

import w5.b_2;

public enum c_2 implements b_2 {
    INSTANCE;

    @Override
    public void a() {
    }
}
