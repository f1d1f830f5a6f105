// Stand-in for the UI library's data holder: its data tag.
package f8;

public class DataHolder {
    public final Object dataTag;

    public DataHolder(Object dataTag) { this.dataTag = dataTag; }
}
