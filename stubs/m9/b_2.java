// Stand-in for the UI library's error details view: the text d and a close and a copy button.
package m9;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b_2 extends LinearLayout {
    public final TextView d;

    public b_2(Context context, e_2 close, e_2 copy) {
        super(context);
        setOrientation(VERTICAL);
        d = new TextView(context);
        addView(d);
        Button closeButton = new Button(context);
        closeButton.setOnClickListener(close);
        addView(closeButton);
        Button copyButton = new Button(context);
        copyButton.setOnClickListener(copy);
        addView(copyButton);
    }
}
