// Stand-in for an obfuscated provider interface of a Google library (Dagger-style).
package q5;

public interface c_2 {
    Object zza_2();
}
