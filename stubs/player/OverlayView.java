// Stand-in for the player's overlay view: controller is told when the overlay shows.
package player;

import android.content.Context;
import android.widget.FrameLayout;

public class OverlayView extends FrameLayout {
    public final OverlayController controller = new OverlayController();

    public OverlayView(Context context) {
        super(context);
    }
}
