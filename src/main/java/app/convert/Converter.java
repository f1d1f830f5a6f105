package app.convert;

/** Converts one value into another, as ResponseCloser does for response bodies. */
public interface Converter {
    /**
     * Neither the input type nor the result type is checked here; callers cast.
     */
    Object convert(Object value);
}
