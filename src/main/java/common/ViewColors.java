/*
 * Resolves a color resource through the context, then paints the view's background with it.
 */
package common;

import android.content.Context;
import android.view.View;

public final class ViewColors {
    public static void setBackgroundColor(Context context, int colorRes, View view) {
        view.setBackgroundColor(context.getResources().getColor(colorRes));
    }
}
