// Stand-in for the UI library's details-view button action: 0 closes the details, 1 copies their text.
package m9;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

public class DetailsButtonAction implements View.OnClickListener {
    private final ErrorViewController controller;
    private final int kind;

    public DetailsButtonAction(ErrorViewController controller, int kind) { this.controller = controller; this.kind = kind; }

    @Override
    public void onClick(View v) {
        if (controller.detailsView == null) return;
        if (kind == 0) {
            controller.root.removeView(controller.detailsView);
            controller.detailsView = null;
        } else {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("errors", controller.detailsView.textView.getText()));
        }
    }
}
