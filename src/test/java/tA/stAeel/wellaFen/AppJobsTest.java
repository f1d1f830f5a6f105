package tA.stAeel.wellaFen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    @Test
    public void launchShowsGrid() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = a.findViewById(R.id.main_title);
        assertEquals("Wallpapers", title.getText().toString());
        RecyclerView grid = a.findViewById(R.id.main_rw);
        assertEquals(154, grid.getAdapter().getItemCount());
    }
}
