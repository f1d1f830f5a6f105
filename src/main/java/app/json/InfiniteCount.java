/*
 * Count subtype holding one final InfiniteCountSpec reference, with no logic.
 */
package app.json;

public final class InfiniteCount extends Count {
    public final InfiniteCountSpec value;

    public InfiniteCount(InfiniteCountSpec value) {
        this.value = value;
    }
}
