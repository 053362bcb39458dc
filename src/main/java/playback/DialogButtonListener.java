/*
 * Handles both buttons of the rate dialog; each listener is built for a single button through its
 * kind.
 */
package playback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The players' rate dialog: kind 0 (cancel) closes it and leaves, kind 1 opens the store page. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Activity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Runs first in both branches, so the dialog is closed before the activity finishes or the
        // store opens.
        dialog.dismiss();
        if (kind == 0) {
            activity.finish();
        } else {
            // Builds the store details page for this app's package name; if no app can handle
            // ACTION_VIEW, startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
