// Stand-in for an obfuscated Google library type that a provider returns.
package providers;

public class ProvidedValue {
}
