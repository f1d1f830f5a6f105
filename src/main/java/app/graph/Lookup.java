package app.graph;

/** A node that can be looked up in the graph; GraphNode is one. */
public interface Lookup {
}
