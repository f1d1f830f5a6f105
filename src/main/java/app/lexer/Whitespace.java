/*
 * Shared singleton token for whitespace; it carries no text and keeps the default toString.
 */
package app.lexer;

/**
 * A whitespace token.
 */
public final class Whitespace implements Token {

    public static final Whitespace INSTANCE = new Whitespace();

}
