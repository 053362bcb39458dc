package app.collections;

import androidx.customview.widget.ViewDragHelper;

/**
 * Declares nothing and only places CollectionsKt under ViewDragHelper.Callback.
 */
public abstract class CollectionsBase extends ViewDragHelper.Callback {
}
