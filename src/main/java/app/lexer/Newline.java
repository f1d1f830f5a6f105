package app.lexer;

/**
 * A newline token.
 */
public final class Newline implements Token {

    /**
     * Has no toString override, so it prints the default object form.
     */
    public static final Newline INSTANCE = new Newline();

}
