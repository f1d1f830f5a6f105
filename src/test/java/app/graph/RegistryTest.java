/*
 * Tests Registry.wrapAll, which wraps each element of a list in an ItemWrapper, keeps the order
 * and casts each element to Item on the way.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.item.Item;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RegistryTest {
    @Test
    public void wrapAllWrapsEachItemInOrder() {
        Item first = new Item() {};
        Item second = new Item() {};
        // The result is typed as ArrayList<?>, so each element is cast back to ItemWrapper to
        // reach the wrapped item.
        ArrayList<?> wrapped = Registry.wrapAll(List.of(first, second));
        assertEquals(2, wrapped.size());
        assertSame(first, ((ItemWrapper) wrapped.get(0)).item);
        assertSame(second, ((ItemWrapper) wrapped.get(1)).item);
    }

    @Test(expected = ClassCastException.class)
    public void wrapAllRejectsNonItems() {
        // A String element fails the cast to Item.
        Registry.wrapAll(List.of("not an item"));
    }
}
