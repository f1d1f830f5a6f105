// Stand-in for the UI library's log id: the data tag it belongs to.
package d9;

public class LogId {
    public final Object dataTag;

    public LogId(Object dataTag) { this.dataTag = dataTag; }
}
