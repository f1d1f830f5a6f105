// Stand-in for the UI library's key filter.
package bc;

public interface d_2 {
    boolean a(Object key);
}
