// Stand-in for the UI library's grid view.
package k9;

import android.content.Context;
import android.widget.GridLayout;

public class q_2 extends GridLayout {
    public q_2(Context context) { super(context); }
}
