package app.puzzle;

/**
 * The host of a PhotoAdapter; MediaClickListener casts it back to PuzzleSelectorActivity.
 */
public interface Listener {
}
