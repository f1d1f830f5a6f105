package com.velvovik.adapters.exchange.rendering.bidding.data.bid;

import static org.junit.Assert.*;

import com.google.gson.JsonIOException;
import java.util.ArrayList;
import java.util.Arrays;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import org.conscrypt.Conscrypt;
import org.junit.Test;

/**
 * The constructor string means something different to each call: a package to match for
 * matchesSocket, a separator for appendJoined, a message for construct.
 */
public class ConscryptSocketAdapterTest {
    @Test
    public void conscryptAdapterMatchesByPackageJoinsAndThrows() throws Exception {
        SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        tls.init(null, null, null);
        SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket();
        assertTrue(new ConscryptSocketAdapter("org.conscrypt").matchesSocket(socket));
        // "org.conscryp" is a plain string prefix of the socket's package, yet it must not match,
        // so matching cannot be a bare startsWith.
        assertFalse(new ConscryptSocketAdapter("org.conscryp").matchesSocket(socket));
        assertTrue(new ConscryptSocketAdapter().create(socket) instanceof AndroidSocketAdapter);
        StringBuilder joined = new StringBuilder();
        // Elements of mixed types are joined by their string form.
        new ConscryptSocketAdapter(", ").appendJoined(joined, new ArrayList<>(Arrays.asList("a", 1, 'c')));
        assertEquals("a, 1, c", joined.toString());
        // construct must throw JsonIOException whose message is the constructor string.
        assertEquals("p", assertThrows(JsonIOException.class, () -> new ConscryptSocketAdapter("p").construct()).getMessage());
    }
}
