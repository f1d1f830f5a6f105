// Stand-in for the UI library's binding id: a the tag, b the data.
package d9;

public class i_2 {
    public final Object a;
    public final Object b;

    public i_2(Object a, Object b) { this.a = a; this.b = b; }
}
