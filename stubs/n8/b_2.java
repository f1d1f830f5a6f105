// Stand-in for DivKit's obfuscated id predicate: matches the one key (kind 0).
package n8;

public class b_2 {
    public final String key;
    public final int kind;

    public b_2(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    public boolean test(String id) {
        return key.equals(id);
    }
}
