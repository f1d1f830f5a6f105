/*
 * Shared singleton token marking the end of input; it keeps the default toString.
 */
package app.lexer;

/**
 * End-of-file indicator.
 */
public final class Eof implements Token {

    public static final Eof INSTANCE = new Eof();

}
