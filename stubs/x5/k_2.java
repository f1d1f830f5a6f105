// Stand-in for ExoPlayer's obfuscated ListenerSet.Event: invoke(listener) delivers one event.
package x5;

public interface k_2 {
    void invoke(Object listener);
}
