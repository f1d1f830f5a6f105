// Stand-in for ExoPlayer's obfuscated FlagSet: a holds the flags, b() counts them, a(i) gives the i-th.
package x5;

import android.util.SparseBooleanArray;

public class h_2 {
    public final SparseBooleanArray a = new SparseBooleanArray();

    public h_2(int... flags) {
        for (int flag : flags) a.append(flag, true);
    }

    public int b() {
        return a.size();
    }

    public int a(int index) {
        return a.keyAt(index);
    }
}
