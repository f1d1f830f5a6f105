// Stand-in for DivKit's obfuscated storage statement wrapper: a the wrapped action or value, b its kind.
package ab;

public class WrappedStatement implements StorageStatement {
    public final Object a;
    public final int b;

    public WrappedStatement(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
