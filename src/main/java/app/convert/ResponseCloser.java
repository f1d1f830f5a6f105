package app.convert;

import okhttp3.ResponseBody;

/** Converter that closes responses. */
public final class ResponseCloser implements Converter {

    /**
     * Closes the resource and always returns null. A null source is ignored.
     */
    public Void convert(ResponseBody source) {
        if (source != null) {
            source.close();
        }
        return null;
    }

    // Delegates to the typed overload.
    @Override
    public Object convert(Object value) {
        // A value that is not a ResponseBody throws ClassCastException here.
        return this.convert((ResponseBody) value);
    }

}
