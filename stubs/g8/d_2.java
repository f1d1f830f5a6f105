// Stand-in for the UI library's disposable subscription.
package g8;

public interface d_2 extends java.io.Closeable {
    @Override void close();
}
