/*
 * Tests the lexer tokens. Each of the twelve singleton tokens prints its symbol, and BoolLiteral
 * has value-based equality and hashing and prints as "Bool(value=…)".
 */
package app.lexer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TokensTest {
    @Test
    public void singletonsPrintTheirSymbol() {
        Token[] tokens = {Bang.INSTANCE, BangColon.INSTANCE, CloseParen.INSTANCE, Colon.INSTANCE, Comma.INSTANCE,
                Dot.INSTANCE, Minus.INSTANCE, NotEqual.INSTANCE, OpenParen.INSTANCE, Plus.INSTANCE,
                Question.INSTANCE, Slash.INSTANCE};
        StringBuilder printed = new StringBuilder();
        // Appending a token uses its toString, and each token is followed by a space, so the
        // expected text ends with one.
        for (Token token : tokens) printed.append(token).append(' ');
        assertEquals("! !: ) : , . - != ( + ? / ", printed.toString());
    }

    @Test
    public void boolLiteralComparesByValue() {
        assertEquals(new BoolLiteral(true), new BoolLiteral(true));
        assertEquals(new BoolLiteral(false).hashCode(), new BoolLiteral(false).hashCode());
        assertNotEquals(new BoolLiteral(true), new BoolLiteral(false));
        // Comparing with null gives not-equal rather than an exception.
        assertNotEquals(new BoolLiteral(true), null);
        // The printed name is "Bool", not the class name.
        assertEquals("Bool(value=true)", new BoolLiteral(true).toString());
    }
}
