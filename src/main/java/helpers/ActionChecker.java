/*
 * Reads the saved tool choice from the "action" preferences file.
 */
package helpers;

import android.content.Context;

public final class ActionChecker {

    /** The tool chosen on the home screen: 1 cut, 2 compress, 3 crop, 4 HD resolution. */
    public static int getSelectedAction(Context context) {
        // Falls back to 1 when no choice has been saved yet.
        return context.getSharedPreferences("action", 0).getInt("action", 1);
    }
}
