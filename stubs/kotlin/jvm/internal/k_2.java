// Stand-in for an obfuscated holder of Kotlin intrinsics-style stack-trace trimming; b and limitAdTracking are the exchange SDK's advertising id and limit-ad-tracking flag (Prebid AdIdManager).
package kotlin.jvm.internal;

import java.util.Arrays;

public final class k_2 {
    public static String b;
    public static boolean limitAdTracking;

    /** Drops the frames up to and including the last one of the class named, so the trace starts at its caller. */
    public static Throwable t1(String className, Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) if (className.equals(trace[i].getClassName())) last = i;
        t.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return t;
    }
}
