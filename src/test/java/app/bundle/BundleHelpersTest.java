/*
 * Checks that the BundleBinders and BundleSizes helpers store values that Bundle's own typed
 * getters can read back, and that storing null still creates the key.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleHelpersTest {
    @Test
    public void putsBindersAndSizesKeepingNullEntries() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        BundleBinders.putBinder(bundle, "binder", binder);
        // A null binder is still written under its key, which containsKey confirms below.
        BundleBinders.putBinder(bundle, "noBinder", null);
        BundleSizes.putSize(bundle, "size", new Size(3, 4));
        BundleSizes.putSizeF(bundle, "sizeF", new SizeF(1.5f, 2f));
        BundleSizes.putSize(bundle, "noSize", null);
        assertSame(binder, bundle.getBinder("binder"));
        assertEquals(new Size(3, 4), bundle.getSize("size"));
        assertEquals(new SizeF(1.5f, 2f), bundle.getSizeF("sizeF"));
        assertTrue(bundle.containsKey("noBinder") && bundle.containsKey("noSize"));
        // The null Size entry exists but reads back as null.
        assertNull(bundle.getSize("noSize"));
    }
}
