// Stand-in for ExoPlayer's obfuscated DefaultAudioSink statics: release lock, pending count, release executor.
package h4;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object d0 = new Object();
    public static int f0;
    public static ExecutorService e0;
}
