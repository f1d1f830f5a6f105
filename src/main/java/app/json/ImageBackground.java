/*
 * Background subtype holding one final BackgroundImageSpec reference, with no logic.
 */
package app.json;

public final class ImageBackground extends Background {
    public final BackgroundImageSpec value;

    public ImageBackground(BackgroundImageSpec value) {
        this.value = value;
    }
}
