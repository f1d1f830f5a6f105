// Stand-in for ExoPlayer's obfuscated ListenerSet.IterationFinishedEvent: a(listener, flags) after a batch of events.
package x5;

public interface IterationFinishedEvent {
    void a(Object listener, FlagSet flags);
}
