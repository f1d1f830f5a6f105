// Stands in for the library's shared helpers: concat joins a prefix and a possibly null value.
package shared;

public final class Helpers {
    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
