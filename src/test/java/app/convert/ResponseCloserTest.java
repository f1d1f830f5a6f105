/*
 * Checks that ResponseCloser's convert closes the response body and yields null, and that a null
 * body also yields null.
 */
package app.convert;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import org.junit.Test;

public class ResponseCloserTest {
    @Test
    public void closesTheBodyAndReturnsNull() {
        boolean[] closed = {false};
        // The ForwardingSource overrides close() to set a flag when the body releases its source;
        // the empty Buffer and zero length make the body empty.
        ResponseBody body = ResponseBody.create(Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        }), null, 0);
        Converter converter = new ResponseCloser();
        assertNull(converter.convert(body));
        assertTrue(closed[0]);
        assertNull(converter.convert(null));
    }
}
