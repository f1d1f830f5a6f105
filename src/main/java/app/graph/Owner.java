package app.graph;

/** Owns a Registry. */
public interface Owner {
}
