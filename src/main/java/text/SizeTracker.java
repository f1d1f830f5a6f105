/*
 * Keeps running maximums of width, height and scale across any number of accumulate calls.
 */
package text;

public final class SizeTracker {
    public int lines;
    public int maxHeight;
    public float maxScale;
    public int maxWidth;

    public final void accumulate(float scale, int width, int height) {
        // Each field only grows. For example, (1.5, 100, 40) followed by (1.0, 80, 60) leaves
        // width 100, height 60 and scale 1.5.
        this.maxWidth = Math.max(this.maxWidth, width);
        this.maxHeight = Math.max(this.maxHeight, height);
        this.maxScale = Math.max(this.maxScale, scale);
    }

    // Bits of mask replace arguments with defaults: 1 width, 2 height, 4 scale.
    public static void accumulateWithDefaults(SizeTracker tracker, int width, int height, float scale, int mask) {
        // Example: mask 5 (1 | 4) passes width 0 and scale 0 but keeps the given height.
        tracker.accumulate((mask & 4) != 0 ? 0.0f : scale, (mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
    }

    public final boolean hasScale() {
        // Scale starts at 0, so this is true only after some positive scale has been accumulated;
        // negative scales never count.
        return this.maxScale > 0.0f;
    }
}
