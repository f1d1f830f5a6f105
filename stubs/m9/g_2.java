// Stand-in for the UI library's error-view model: a details shown, b error count, c warning count,
// d summary, e detail text; b() the counter text.
package m9;

public class g_2 {
    public final boolean a;
    public final int b;
    public final int c;
    public final String d;
    public final String e;

    public g_2(boolean a, int b, int c, String d, String e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; }

    public String b() {
        if (b > 0 && c > 0) return b + "/" + c;
        return b > 0 ? String.valueOf(b) : c > 0 ? String.valueOf(c) : "";
    }
}
