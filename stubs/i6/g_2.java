// Stand-in for Kotlin's EmptyList: the one shared empty list.
package i6;

import java.util.Collections;
import java.util.List;

public final class g_2 {
    public static final List j = Collections.emptyList();
}
