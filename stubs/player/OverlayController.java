// Stand-in for the player's UI controller: it keeps whether the overlay is shown.
package player;

public final class OverlayController {
    public boolean overlayShown;

    public void setOverlayShown(boolean shown) {
        this.overlayShown = shown;
    }
}
