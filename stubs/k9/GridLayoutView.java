// Stand-in for the UI library's grid view.
package k9;

import android.content.Context;
import android.widget.GridLayout;

public class GridLayoutView extends GridLayout {
    public GridLayoutView(Context context) { super(context); }
}
