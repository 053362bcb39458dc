// Stand-in for the library type that q.AtomicHelper.g() returns; only its name is used.
package t5;

public final class a_2 {
}
