// Stand-in for ExoPlayer's obfuscated DefaultAudioSink statics: release lock, pending count, release executor.
package h4;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
