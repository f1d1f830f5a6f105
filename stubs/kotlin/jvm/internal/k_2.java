// Stands in for the exchange SDK's advertising id holder (Prebid AdIdManager): b the advertising id, c limit ad tracking.
package kotlin.jvm.internal;

public final class k_2 {
    public static String b;
    public static boolean c;
}
