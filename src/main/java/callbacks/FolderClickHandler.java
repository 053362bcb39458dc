/*
 * Lets a tap on a folder row reach both the popup that shows the list and the gallery's selection
 * listener.
 */
package callbacks;

import com.bumptech.glide.FolderPopup;

import gallery.SelectionListener;

public final class FolderClickHandler {
    public final FolderPopup popup;
    public final SelectionListener selection;

    public FolderClickHandler(FolderPopup popup, SelectionListener selection) {
        this.popup = popup;
        this.selection = selection;
    }
}
