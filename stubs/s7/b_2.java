// Stand-in for Glide's RequestOptions: when a is set, the picture is cropped to the size b.
package s7;

import android.graphics.Point;

public final class b_2 {
    public boolean a;
    public final Point b = new Point();
}
