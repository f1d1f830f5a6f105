// Stand-in for an obfuscated unit helper: z converts dp to pixels.
package fd;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class e_2 {
    public static int z(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
