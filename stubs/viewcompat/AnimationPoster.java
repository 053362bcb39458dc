// Stand-in for AndroidX's ViewCompat.postOnAnimation.
package viewcompat;

import android.view.View;

public final class AnimationPoster {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
