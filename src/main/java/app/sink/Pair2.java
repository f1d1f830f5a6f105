package app.sink;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Pairs a request with its response. Both are fixed after construction.
 */
public final class Pair2 {
    public final Request request;

    public final Response response;

    public  Pair2(Request Request, Response response) {
        this.request = Request;
        this.response = response;
    }
}
