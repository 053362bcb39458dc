/*
 * Pairs one Folder with the media items found in it.
 */
package gallery;

import java.util.List;

public final class FolderGroup {
    public Folder folder;
    public List<MediaItem> items;
}
