/*
 * Checks that RtlMirror's JSON holds only its type tag, that hash() stores its result in typeHash,
 * and that two separate instances hash alike.
 */
package app.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtlMirrorTest {
    @Test
    public void writesItsTypeAndCachesItsHash() throws Exception {
        RtlMirror mirror = new RtlMirror();
        assertEquals("{\"type\":\"rtl_mirror\"}", mirror.toJson().toString());
        int hash = mirror.hash();
        assertEquals(Integer.valueOf(hash), mirror.typeHash);
        assertEquals(hash, new RtlMirror().hash());
    }
}
