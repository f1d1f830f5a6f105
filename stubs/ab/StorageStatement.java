// Stand-in for DivKit's obfuscated storage statement.
package ab;

public interface StorageStatement {
}
