// Stand-in for the UI library's variable: b() is its name.
package v9;

public class s_2 {
    private final String name;

    public s_2(String name) { this.name = name; }

    public String b() { return name; }
}
