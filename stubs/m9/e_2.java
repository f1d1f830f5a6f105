// Stand-in for the UI library's details-view button action: 0 closes the details, 1 copies their text.
package m9;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

public class e_2 implements View.OnClickListener {
    private final f_2 controller;
    private final int kind;

    public e_2(f_2 controller, int kind) { this.controller = controller; this.kind = kind; }

    @Override
    public void onClick(View v) {
        if (controller.f == null) return;
        if (kind == 0) {
            controller.b.removeView(controller.f);
            controller.f = null;
        } else {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("errors", controller.f.d.getText()));
        }
    }
}
