// Stand-in for ExoPlayer's obfuscated FlagSet: bits holds the flags, size() counts them, get(i) gives the i-th.
package x5;

import android.util.SparseBooleanArray;

public class FlagSet {
    public final SparseBooleanArray bits = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) bits.append(flag, true);
    }

    public int size() {
        return bits.size();
    }

    public int get(int index) {
        return bits.keyAt(index);
    }
}
