// Stand-in for RxJava's ExceptionHelper.wrapOrThrow: errors are thrown, other throwables come back unchecked.
package f6;

public final class c_2 {
    public static RuntimeException a(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
