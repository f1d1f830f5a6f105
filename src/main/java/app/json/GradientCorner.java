/*
 * Enum of four constants, each storing its lowercase snake_case string in the final cssValue
 * field.
 */
package app.json;

public enum GradientCorner {
    NEAREST_CORNER("nearest_corner"),
    FARTHEST_CORNER("farthest_corner"),
    NEAREST_SIDE("nearest_side"),
    FARTHEST_SIDE("farthest_side");

    public final String cssValue;

    GradientCorner(String str) {
        this.cssValue = str;
    }
}
