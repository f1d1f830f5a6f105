// Stand-in for an obfuscated DivKit lookup interface: c(name) gives the named value or null.
package ta;

public interface StoredValueProvider {
    Object c(String name);
}
