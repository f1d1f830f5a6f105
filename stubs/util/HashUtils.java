// Stands in for the R8 hash helper of an unboxed enum value (the int's own hash).
package util;

public final class HashUtils {
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
