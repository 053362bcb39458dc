// Stand-in for AppCompat's AlertController: its handler runs a button's listener (negative what) or dismisses the dialog (what 1).
package app.util;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public final class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;
    public View positiveButton;
    public Message positiveButtonMessage;

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), (Message msg) -> {
            // Every what but 1 runs the listener; AppCompat's handler acts only on the three
            // button whats and 1.
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
            }
            return true;
        });
    }
}
