// Stand-in for the UI library's frame container view.
package ma;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameContainerLayout extends FrameLayout {
    public FrameContainerLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
