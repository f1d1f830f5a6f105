// Stand-in for the UI library's binding id: the tag and the data.
package d9;

public class BindingId {
    public final Object tag;
    public final Object data;

    public BindingId(Object tag, Object data) { this.tag = tag; this.data = data; }
}
