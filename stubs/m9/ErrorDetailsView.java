// Stand-in for the UI library's error details view: its text view and a close and a copy button.
package m9;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ErrorDetailsView extends LinearLayout {
    public final TextView textView;

    public ErrorDetailsView(Context context, DetailsButtonAction close, DetailsButtonAction copy) {
        super(context);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        addView(textView);
        Button closeButton = new Button(context);
        closeButton.setOnClickListener(close);
        addView(closeButton);
        Button copyButton = new Button(context);
        copyButton.setOnClickListener(copy);
        addView(copyButton);
    }
}
