package common;

import android.content.Context;
import android.view.View;

public final class CommonUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void applyColor(Context context, int colorRes, View view) {
        view.setBackgroundColor(context.getColor(colorRes));
    }
}
