// Stand-in for the UI library's input view: an EditText with the library's enable setter.
package k9;

import android.content.Context;
import android.widget.EditText;

public class u_2 extends EditText {
    public u_2(Context context) { super(context); }

    public void setEnabled$div_release(boolean enabled) { setEnabled(enabled); }
}
