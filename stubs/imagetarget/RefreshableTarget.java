// Stand-in for a Glide target that can be refreshed.
package imagetarget;

public interface RefreshableTarget {
    void refresh();
}
