// Stand-in for the UI library's error-view binding: its binder holds the collectors, the observer and its subscription.
package m9;

public class ErrorViewBinding {
    public static class Binder {
        public Object subscription;
        public Object collectors;
        public Object observer;
    }

    public final Binder binder = new Binder();
}
