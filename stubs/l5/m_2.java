// Stand-in for Material's SnackbarManager record: a the bar's callback (weakly held), b its duration, c paused.
package l5;

import java.lang.ref.WeakReference;

public final class m_2 {
    public final WeakReference<g_2> a;
    public int b;
    public boolean c;

    public m_2(int duration, g_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
