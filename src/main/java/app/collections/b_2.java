package app.collections;

import java.util.Iterator;

/**
 * A sequence of elements that can be walked from its start.
 */
public interface b_2 {
    Iterator iterator();
}
