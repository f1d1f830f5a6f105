/*
 * Immutable pairing of an OkHttp request with its response, both stored as given without null
 * checks.
 */
package app.sink;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestResponsePair {
    public final Request request;

    public final Response response;

    public  RequestResponsePair(Request request, Response response) {
        this.request = request;
        this.response = response;
    }
}
