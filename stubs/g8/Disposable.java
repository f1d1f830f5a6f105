// Stand-in for the UI library's disposable subscription.
package g8;

public interface Disposable extends java.io.Closeable {
    @Override void close();
}
