// Stand-in for the UI library's main-thread poster and its handler.
package d9;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
