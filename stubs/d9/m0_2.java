// Stand-in for the UI library's main-thread poster: c is its handler.
package d9;

import android.os.Handler;
import android.os.Looper;

public class m0_2 {
    public final Handler c = new Handler(Looper.getMainLooper());
}
