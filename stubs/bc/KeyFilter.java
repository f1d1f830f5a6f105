// Stand-in for the UI library's key filter.
package bc;

public interface KeyFilter {
    boolean matches(Object key);
}
