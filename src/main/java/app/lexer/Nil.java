package app.lexer;

/**
 * A nil token.
 */
public final class Nil implements Token {

    /**
     * Has no toString override, so it prints the default object form.
     */
    public static final Nil INSTANCE = new Nil();

}
