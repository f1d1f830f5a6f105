// Stand-in for the UI library's error-view controller: g the last model, b the root, d the counter
// container, f the details view; detailsRequested is set by a click on the counter.
package m9;

import android.view.ViewGroup;

public class f_2 {
    public g_2 g;
    public final ViewGroup b;
    public ViewGroup d;
    public b_2 f;
    public boolean detailsRequested;

    public f_2(ViewGroup root) { b = root; }
}
