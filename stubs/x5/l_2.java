// Stand-in for ExoPlayer's obfuscated ListenerSet.IterationFinishedEvent: a(listener, flags) after a batch of events.
package x5;

public interface l_2 {
    void a(Object listener, h_2 flags);
}
