/*
 * Input kinds, each carrying its lowercase snake_case string in cssValue.
 */
package app.json;

public enum InputType {
    SINGLE_LINE_TEXT("single_line_text"),
    MULTI_LINE_TEXT("multi_line_text"),
    PHONE("phone"),
    NUMBER("number"),
    EMAIL("email"),
    URI("uri"),
    PASSWORD("password");

    public final String cssValue;

    InputType(String str) {
        this.cssValue = str;
    }
}
