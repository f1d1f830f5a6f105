// Stand-in for DivKit's obfuscated storage statement wrapper: a the wrapped action or value, b its kind.
package ab;

public class l_2 implements j_2 {
    public final Object a;
    public final int b;

    public l_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
