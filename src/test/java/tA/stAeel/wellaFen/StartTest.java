/*
 * A Robolectric smoke test that launches MainActivity, prints the view tree under frame_layout to
 * standard output and checks that the title text appears in it.
 */
package tA.stAeel.wellaFen;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opens the app as a user does and prints what the screen shows: each visible view, its id and text. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Depth-first walk that adds one line per view, indented two spaces per level; a view that is
     * not VISIBLE is skipped along with all its children.
     */
    static void print(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }

    @Test
    public void mainScreen() {
        MainActivity a = AppJobsTest.launch();
        StringBuilder out = new StringBuilder();
        print(a.findViewById(R.id.frame_layout), "", out);
        System.out.println(out);
        // Matches print's line format, the id followed by the quoted text, so changing that format
        // breaks this check.
        assertTrue(out.toString().contains("#main_title \"" + a.getString(R.string.title_name) + "\""));
    }
}
