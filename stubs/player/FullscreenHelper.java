// Stand-in for the player's fullscreen helper.
package player;

public final class FullscreenHelper {
    public boolean fullscreen;

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    public void exitFullscreen() {
        this.fullscreen = false;
    }
}
