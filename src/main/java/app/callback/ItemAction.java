/*
 * Bundles a target, an argument and a kind so one class can serve as several different callbacks;
 * setThumbnail looks only at target and kind, never at argument.
 */
package app.callback;

import android.graphics.Bitmap;

import app.ui.DirViewHolder;
import app.ui.MediaViewHolder;

/**
 * Kinds 16 and 17 put a looked-up thumbnail on a folder row or a media cell (target is the holder, argument its
 * item). As the folder list's listener, target is the MediaLoader and argument the DirPopup.
 */
public final class ItemAction {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ItemAction(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    public final void setThumbnail(Bitmap bitmap) {
        // Only kind 16 means a DirViewHolder; every other kind, 0 and 17 included, is cast to
        // MediaViewHolder, so any other target throws ClassCastException.
        switch (this.kind) {
            case 16:
                ((DirViewHolder) this.target).cover.setImageBitmap(bitmap);
                return;
            default:
                ((MediaViewHolder) this.target).thumbnail.setImageBitmap(bitmap);
                return;
        }
    }
}
