package app.collections;

import g4.a_2;

/**
 * Declares nothing and only places CollectionsKt under g4.a_2.
 */
public abstract class CollectionsBase extends a_2 {
}
