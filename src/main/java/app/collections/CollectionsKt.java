package app.collections;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public abstract class CollectionsKt extends app.collections.CollectionsBase {
    /**
     * Copies every element from the source. An empty result returns EmptyList.INSTANCE, a single
     * element returns an immutable singleton, and anything larger returns the ArrayList itself.
     */
    public static final List toList(Sequence source) {
        List arrayList = new ArrayList();
        for (Iterator iterator = source.iterator(); iterator.hasNext();) {
            arrayList.add(iterator.next());
        }
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                return arrayList;
            }
            List singleton = Collections.singletonList(arrayList.get(0));
            checks.NullChecks.checkNotNullValue("singletonList(element)", singleton);
            return singleton;
        } else {
            return EmptyList.INSTANCE;
        }
    }
}
