// Stand-in for ExoPlayer's obfuscated ListenerSet.Event: invoke(listener) delivers one event.
package x5;

public interface ListenerEvent {
    void invoke(Object listener);
}
