package callbacks;

import com.bumptech.glide.m_2;

import gallery.SelectionListener;

public final class FolderClickHandler {
    public final m_2 requestManager;
    public final SelectionListener selection;

    public FolderClickHandler(m_2 requestManager, SelectionListener selection) {
        this.requestManager = requestManager;
        this.selection = selection;
    }
}
