/*
 * InputValidator subtype holding one final ExpressionValidatorSpec reference, with no logic.
 */
package app.json;

public final class ExpressionValidator extends InputValidator {
    public final ExpressionValidatorSpec value;

    public ExpressionValidator(ExpressionValidatorSpec value) {
        this.value = value;
    }
}
