/*
 * Looks up Toast's private mTN field and that field type's mHandler field once, at class load, and
 * only on API 25 (N_MR1), making both accessible. On other versions both stay null. Any lookup
 * exception is printed, and a failure after mTN is found leaves only handlerField null. toast
 * starts null.
 */
package app.ui;

import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.Field;

public abstract class ToastReflection {
    public static final Field handlerField;
    public static Toast toast = null;
    public static final Field tnField;

    static {
        Field handlerTemp = null;
        Field tnTemp = null;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                tnTemp = Toast.class.getDeclaredField("mTN");
                tnTemp.setAccessible(true);
                handlerTemp = tnTemp.getType().getDeclaredField("mHandler");
                handlerTemp.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tnField = tnTemp;
        handlerField = handlerTemp;
    }

}
