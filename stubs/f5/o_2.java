// Stand-in for an obfuscated player helper: the synthetic accessor stores a value.
package f5;

public class o_2 {
    public Object value;

    public static void _access$300(o_2 target, Object value) {
        target.value = value;
    }
}
