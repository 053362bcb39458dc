// Stand-in for AppCompat's ActionMenuPresenter: showOverflowMenu() opens the overflow menu, here only recorded.
package androidx.appcompat.widget;

public final class ActionMenuPresenter {
    public boolean overflowShown;

    public boolean showOverflowMenu() {
        if (this.overflowShown) {
            return false;
        }
        this.overflowShown = true;
        return true;
    }
}
