// Stand-in for the consent SDK's form load failure listener.
package consent;

import com.google.android.ump.FormError;

public interface FormLoadListener {
    void onFailure(FormError error);
}
