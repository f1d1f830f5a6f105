// Stand-in for ExoPlayer's obfuscated FlagSet: a holds the flags, b() counts them, a(i) gives the i-th.
package x5;

import android.util.SparseBooleanArray;

public class FlagSet {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) a.append(flag, true);
    }

    public int b() {
        return a.size();
    }

    public int a(int index) {
        return a.keyAt(index);
    }
}
