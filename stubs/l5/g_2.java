// Stand-in for Material's SnackbarManager.Callback of a bar: the manager shows (a) and dismisses (b) the bar through it.
package l5;

public final class g_2 {
    public final j_2 bar;

    public g_2(j_2 bar) {
        this.bar = bar;
    }

    public void a() {
        bar.f();
    }

    public void b(int event) {
        bar.g(event);
    }
}
