package app.puzzle;

/**
 * The host of an AlbumAdapter; MediaClickListener casts it back to PuzzleSelectorActivity.
 */
public interface SelectionListener {
}
