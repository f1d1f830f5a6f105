// Stand-in for the UI library's ellipsized text view: keeps the ellipsis text it is given.
package ma;

import android.content.Context;
import android.widget.TextView;

public class EllipsizedTextView extends TextView {
    public CharSequence ellipsis;

    public EllipsizedTextView(Context context) { super(context); }

    public void setEllipsis(CharSequence ellipsis) { this.ellipsis = ellipsis; }
}
