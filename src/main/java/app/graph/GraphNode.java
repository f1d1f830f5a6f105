/*
 * Lookup implementation that holds a Registry reference supplied at construction.
 */
package app.graph;

import app.config.ConfigHolder;

public final class GraphNode implements Lookup {
    public final Registry registry;


    public GraphNode(ConfigHolder data, Registry registry, Host host) {
        this.registry = registry;
    }
}
