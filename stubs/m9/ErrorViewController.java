// Stand-in for the UI library's error-view controller: the last model, the root, the counter
// container and the details view; detailsRequested is set by a click on the counter.
package m9;

import android.view.ViewGroup;

public class ErrorViewController {
    public ErrorViewModel lastModel;
    public final ViewGroup root;
    public ViewGroup counterContainer;
    public ErrorDetailsView detailsView;
    public boolean detailsRequested;

    public ErrorViewController(ViewGroup root) { this.root = root; }
}
