// Stand-in for the UI library's ellipsized text view: keeps the ellipsis text it is given.
package ma;

import android.content.Context;
import android.widget.TextView;

public class g_2 extends TextView {
    public CharSequence ellipsis;

    public g_2(Context context) { super(context); }

    public void setEllipsis(CharSequence ellipsis) { this.ellipsis = ellipsis; }
}
