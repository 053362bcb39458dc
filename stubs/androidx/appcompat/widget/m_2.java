// Stand-in for AppCompat's ActionMenuPresenter: l() opens the overflow menu, here only recorded.
package androidx.appcompat.widget;

public final class m_2 {
    public boolean overflowShown;

    public boolean l() {
        if (this.overflowShown) {
            return false;
        }
        this.overflowShown = true;
        return true;
    }
}
