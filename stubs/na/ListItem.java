// Stand-in for the UI library's list item and its key.
package na;

public class ListItem {
    public final Object key;

    public ListItem(Object key) { this.key = key; }
}
