/*
 * Value object that pairs a maximum line count with a minimum hidden-line count, with value
 * equality and a readable toString.
 */
package text;

public final class TextParams {
    public final int maxLines;
    public final int minHiddenLines;

    public TextParams(int maxLines, int minHiddenLines) {
        this.maxLines = maxLines;
        this.minHiddenLines = minHiddenLines;
    }

    @Override
    public final String toString() {
        // Produces, for example, Params(maxLines=3, minHiddenLines=1).
        StringBuilder builder = new StringBuilder("Params(maxLines=");
        builder.append(this.maxLines);
        builder.append(", minHiddenLines=");
        return builder.append(this.minHiddenLines).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can compare equal.
        if (!(obj instanceof TextParams)) {
            return false;
        }
        TextParams textParams = (TextParams) obj;
        if (this.maxLines != textParams.maxLines) {
            return false;
        }
        return this.minHiddenLines == textParams.minHiddenLines;
    }

    @Override
    public final int hashCode() {
        // Example: maxLines 3 and minHiddenLines 1 give 3*31+1 = 94.
        return (this.maxLines * 31) + this.minHiddenLines;
    }
}
