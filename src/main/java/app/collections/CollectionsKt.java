package app.collections;

import i6.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.collections.b_2;

public abstract class CollectionsKt extends app.collections.CollectionsBase {
    /**
     * Copies every element from the source. An empty result returns the static g_2.j, a single
     * element returns an immutable singleton, and anything larger returns the ArrayList itself.
     */
    public static final List toList(b_2 source) {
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
            return g_2.j;
        }
    }
}
