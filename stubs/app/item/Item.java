// Stands in for the library's item type that Registry.wrapAll wraps (no members are called).
package app.item;

public interface Item {
}
