// Stand-in for an obfuscated one-method function interface (androidx.arch.core Function): apply.
package m;

public interface a_2 {
    Object apply(Object input);
}
