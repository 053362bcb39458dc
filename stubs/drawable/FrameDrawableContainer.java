// Stand-in for the framework's DrawableContainer fade: this one has no fade, so animate() shows the current frame fully.
package drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

public final class FrameDrawableContainer extends DrawableContainer {
    public void animate(boolean schedule) {
        Drawable current = getCurrent();
        if (current != null) {
            current.setAlpha(255);
        }
    }
}
