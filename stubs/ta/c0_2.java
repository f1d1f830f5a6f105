// Stand-in for an obfuscated DivKit lookup interface: c(name) gives the named value or null.
package ta;

public interface c0_2 {
    Object c(String name);
}
