// Stand-in for the UI library's frame container view.
package ma;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
