// Stand-in for the UI library's list item: c its key.
package na;

public class i_2 {
    public final Object c;

    public i_2(Object c) { this.c = c; }
}
