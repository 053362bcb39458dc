// Stand-in for RxJava's Disposable: a() disposes.
package w5;

public interface b_2 {
    void a();
}
