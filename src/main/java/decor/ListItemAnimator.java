package decor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * HDResolution's list animator; the list changes without animation.
 */
public final class ListItemAnimator extends RecyclerView.ItemAnimator {
}
