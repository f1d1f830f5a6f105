// Stand-in for the UI library's state layout view, known by its state path.
package k9;

import android.content.Context;
import android.widget.FrameLayout;

public class StateLayoutView extends FrameLayout {
    private final String path;

    public StateLayoutView(Context context, String path) { super(context); this.path = path; }

    public String getPath() { return path; }
}
