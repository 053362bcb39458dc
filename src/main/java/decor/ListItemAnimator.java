package decor;

import recycler.ItemAnimator;

/**
 * HDResolution's list animator; the list changes without animation.
 */
public final class ListItemAnimator extends ItemAnimator {
}
