// Stands in for the library's shared helpers: lerp, the linear step from c by t times (a - b).
package shared;

public final class Helpers {
    public static float lerp(float a, float b, float t, float c) {
        return c + t * (a - b);
    }
}
