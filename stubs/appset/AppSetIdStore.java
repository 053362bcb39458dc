// Stand-in for Play services' app set ID store: context holds its preferences.
package appset;

import android.content.Context;

public final class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }
}
