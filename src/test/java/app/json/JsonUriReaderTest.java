/*
 * Tests the two readers in JsonUriReader. URI_READER parses a string field into a Uri and yields
 * null for a missing key, a JSON null or a non-string value. NULL_READER yields null even for a
 * key that holds a valid URI.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUriReaderTest {
    private final ParsingEnvironment env = new ParsingEnvironment(new ParsingErrorLogger() { });

    @Test
    public void uriReaderReadsAnOptionalUriAndNullReaderNothing() throws Exception {
        // The object holds one case of each kind: a URI string, an explicit null and a number.
        JSONObject json = new JSONObject("{\"url\":\"div-action://open?id=1\",\"none\":null,\"count\":3}");
        assertEquals(Uri.parse("div-action://open?id=1"), JsonUriReader.URI_READER.invoke("url", json, env));
        assertNull(JsonUriReader.URI_READER.invoke("missing", json, env));
        assertNull(JsonUriReader.URI_READER.invoke("none", json, env));
        // A numeric field gives null rather than throwing.
        assertNull(JsonUriReader.URI_READER.invoke("count", json, env));
        assertNull(JsonUriReader.NULL_READER.invoke("url", json, env));
    }
}
