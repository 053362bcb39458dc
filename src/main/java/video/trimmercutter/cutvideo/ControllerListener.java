/*
 * Keeps a CutVideo and an int kind, both fixed when it is built.
 */
package video.trimmercutter.cutvideo;

/**
 * Listener that CutVideo hands to its player controller.
 */
public final class ControllerListener {
    public final CutVideo activity;
    public final int kind;

    public ControllerListener(CutVideo activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
