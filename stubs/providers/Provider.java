// Stand-in for a Google library's obfuscated (Dagger-style) provider interface: get() gives the provided object.
package providers;

public interface Provider {
    Object get();
}
