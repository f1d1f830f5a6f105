/*
 * Interface for types that return a String name through getCssName.
 */
package app.json;

public interface CssNamed {
    String getCssName();
}
