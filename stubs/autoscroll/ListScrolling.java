// Stand-in for AndroidX's ListViewCompat.scrollListBy.
package autoscroll;

import android.widget.ListView;

public final class ListScrolling {
    /**
     * Calls ListView.scrollListBy directly, without the AndroidX fallback for API levels below 19.
     */
    public static void scrollListBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
