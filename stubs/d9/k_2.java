// Stand-in for the UI library's log id: a is the data tag it belongs to.
package d9;

public class k_2 {
    public final Object a;

    public k_2(Object a) { this.a = a; }
}
