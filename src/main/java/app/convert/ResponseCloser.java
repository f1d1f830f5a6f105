package app.convert;

import app.io.CloseableResource;

/** Converter that closes responses. */
public final class ResponseCloser implements Converter {

    /**
     * Closes the resource and always returns null. A null source is ignored.
     */
    public Void convert(CloseableResource source) {
        if (source != null) {
            source.close();
        }
        return null;
    }

    // Delegates to the typed overload.
    @Override
    public Object convert(Object value) {
        // A value that is not a CloseableResource throws ClassCastException here.
        return this.convert((CloseableResource) value);
    }

}
