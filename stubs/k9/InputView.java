// Stand-in for the UI library's input view: an EditText with the library's enable setter.
package k9;

import android.content.Context;
import android.widget.EditText;

public class InputView extends EditText {
    public InputView(Context context) { super(context); }

    public void setEnabled$div_release(boolean enabled) { setEnabled(enabled); }
}
