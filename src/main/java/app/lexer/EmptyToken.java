package app.lexer;

/**
 * An empty punctuation token.
 */
public final class EmptyToken implements Punctuation {

    /**
     * Has no toString override, so it prints the default object form.
     */
    public static final EmptyToken INSTANCE = new EmptyToken();

}
