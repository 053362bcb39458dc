// Stand-in for the player view that can go fullscreen: fullscreenHelper keeps that state.
package player;

import android.content.Context;
import android.widget.FrameLayout;

public class FullscreenPlayerView extends FrameLayout {
    public final FullscreenHelper fullscreenHelper = new FullscreenHelper();

    public FullscreenPlayerView(Context context) {
        super(context);
    }
}
