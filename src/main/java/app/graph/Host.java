package app.graph;

/** The owner a Registry and a GraphNode are built for. */
public interface Host extends Owner {
}
