/*
 * Element subtype holding one final GroupBlock reference, with no logic.
 */
package app.json;

public final class DivGroup extends Element {
    public final GroupBlock value;

    public DivGroup(GroupBlock value) {
        this.value = value;
    }
}
