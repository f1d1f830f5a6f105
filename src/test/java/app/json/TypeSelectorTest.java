/*
 * Tests TypeSelector, which picks by integer kind either a read of a node's value or a test of a
 * node's type, through one invoke method. Two tables list the kinds of each sort with their
 * expected results.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TypeSelectorTest {
    private final TitleNode title = new TitleNode("title");
    private final SubtitleNode subtitle = new SubtitleNode("subtitle");
    private final CaptionNode caption = new CaptionNode("caption");
    /**
     * ValueHolder carries an int, so its reader kinds return 7 rather than a string; IconNode is
     * built without a value.
     */
    private final ValueHolder holder = new ValueHolder(7);
    private final HintNode hint = new HintNode("hint");
    private final TextNode text = new TextNode("text");
    private final LabelNode label = new LabelNode("label");
    private final ValueNode value = new ValueNode("value");
    private final IconNode icon = new IconNode();

    @Test
    public void readKindsReturnTheNodeValue() {
        // Reader kinds are 0–4, 12–14, 15–19 and 26–29. Kinds 15–19 read the same node classes as
        // 0–4, and 28 and 29 repeat 26 and 27.
        Object[][] table = {{0, title, "title"}, {1, subtitle, "subtitle"}, {2, caption, "caption"}, {3, holder, 7},
                {4, hint, "hint"}, {12, text, "text"}, {13, label, "label"}, {14, value, "value"},
                {15, title, "title"}, {16, subtitle, "subtitle"}, {17, caption, "caption"}, {18, holder, 7},
                {19, hint, "hint"}, {26, text, "text"}, {27, label, "label"}, {28, text, "text"}, {29, label, "label"}};
        // The kind is the assertion message, so a failure names the row.
        for (Object[] row : table) assertEquals(row[0].toString(), row[2], new TypeSelector((int) row[0]).invoke(row[1]));
        // The title accessor casts its argument, so a node of another type throws
        // ClassCastException instead of giving null.
        assertThrows(ClassCastException.class, () -> TypeSelector.titleAccessor.invoke(text));
    }

    @Test
    public void checkKindsTestTheNodeType() {
        // Checker kinds are 5–11 and 20–25. Each must answer true for its own node and false for
        // another: the icon serves as the negative, and the text node does so where the icon is
        // the positive.
        Object[][] table = {{5, text}, {6, label}, {7, value}, {8, title}, {9, caption}, {10, subtitle}, {11, hint},
                {20, text}, {21, label}, {22, text}, {23, label}, {24, icon}, {25, hint}};
        for (Object[] row : table) {
            TypeSelector selector = new TypeSelector((int) row[0]);
            assertEquals(row[0].toString(), true, selector.invoke(row[1]));
            assertEquals(row[0].toString(), false, selector.invoke(row[1] == icon ? text : icon));
        }
        // A null argument is not treated as a non-match but ends in NullPointerException.
        assertThrows(NullPointerException.class, () -> TypeSelector.isTextAccessor.invoke(null));
    }
}
