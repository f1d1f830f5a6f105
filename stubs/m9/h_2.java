// Stand-in for the UI library's error-view binding: c holds the collectors a, the observer g and its subscription f.
package m9;

public class h_2 {
    public static class Binder {
        public Object f;
        public Object a;
        public Object g;
    }

    public final Binder c = new Binder();
}
