// Stand-in for DivKit's obfuscated id predicate: matches the one key (kind 0).
package n8;

public class IdPredicate {
    public final String key;
    public final int kind;

    public IdPredicate(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    public boolean test(String id) {
        return key.equals(id);
    }
}
