// Stand-in for an obfuscated DivKit lookup interface: get(name) gives the named value or null.
package ta;

public interface StoredValueProvider {
    Object get(String name);
}
