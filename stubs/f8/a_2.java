// Stand-in for the UI library's data holder: a is its data tag.
package f8;

public class a_2 {
    public final Object a;

    public a_2(Object a) { this.a = a; }
}
