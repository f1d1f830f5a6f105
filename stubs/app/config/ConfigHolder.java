// Stands in for the library's configuration holder handed to GraphNode (no members are called).
package app.config;

public interface ConfigHolder {
}
