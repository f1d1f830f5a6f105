/*
 * InputValidator subtype holding one final RegexValidatorSpec reference, with no logic.
 */
package app.json;

public final class RegexValidator extends InputValidator {
    public final RegexValidatorSpec value;

    public RegexValidator(RegexValidatorSpec value) {
        this.value = value;
    }
}
