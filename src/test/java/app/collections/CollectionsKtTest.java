/*
 * Checks CollectionsKt.toList on Iterable lambdas. An empty source yields the shared EmptyList, a
 * single element yields a list that rejects add, and a longer source yields a mutable copy that
 * accepts a fourth element.
 */
package app.collections;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;

import org.junit.Test;

public class CollectionsKtTest {
    @Test
    public void toListCopiesEmptySingleAndLongerSources() {
        assertSame(EmptyList.INSTANCE, CollectionsKt.toList(Collections::emptyIterator));

        List one = CollectionsKt.toList(() -> List.of("a").iterator());
        assertEquals(List.of("a"), one);
        assertThrows(UnsupportedOperationException.class, () -> one.add("b"));

        List<Integer> source = List.of(1, 2, 3);
        List many = CollectionsKt.toList(source::iterator);
        assertEquals(source, many);
        many.add(4);
        assertEquals(4, many.size());
    }
}
