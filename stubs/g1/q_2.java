// Stand-in for an obfuscated string helper: h joins three parts.
package g1;

public final class q_2 {
    public static String h(String a, String b, String c) { return a + b + c; }
}
