// Stands in for the library's shared helpers: lerp, the linear step from c by t times (a - b); concat joins a prefix and a possibly null value.
package shared;

public final class Helpers {
    public static float lerp(float a, float b, float t, float c) {
        return c + t * (a - b);
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
