// Stand-in for an obfuscated Google library type that a provider returns.
package p5;

public class e_2 {
}
