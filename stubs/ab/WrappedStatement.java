// Stand-in for DivKit's obfuscated storage statement wrapper: the wrapped action or value and its kind.
package ab;

public class WrappedStatement implements StorageStatement {
    public final Object wrapped;
    public final int kind;

    public WrappedStatement(Object wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}
