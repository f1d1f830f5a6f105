// Stand-in for ExoPlayer's obfuscated ListenerSet.IterationFinishedEvent: invoke(listener, flags) after a batch of events.
package x5;

public interface IterationFinishedEvent {
    void invoke(Object listener, FlagSet flags);
}
