package app.dispatch3;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;

/** Represents the size of a video. */
public final class VideoSize implements Bundleable {

  /** A video size with zero width and height, no rotation and a pixel ratio of 1. */
  public static final VideoSize DEFAULT = new VideoSize(/* width= */ 0, /* height= */ 0, 0, 1.0F);

  /**
   * The four keys come from indices 0 to 3 and must stay distinct, or one field would overwrite
   * another in the bundle.
   */
  public static final String FIELD_WIDTH = Util.intToStringMaxRadix(0);
  public static final String FIELD_HEIGHT = Util.intToStringMaxRadix(1);
  public static final String FIELD_ROTATION = Util.intToStringMaxRadix(2);
  public static final String FIELD_PIXEL_RATIO = Util.intToStringMaxRadix(3);

  /** The width of the video in pixels. */
  public final int width;

  /** The height of the video in pixels. */
  public final int height;

  /** The rotation of the video in degrees. */
  public final int rotationDegrees;

  /** The ratio of width over height for each pixel. */
  public final float pixelRatio;

  /**
   * Creates a new instance.
   */
  public VideoSize(int width, int height, int rotationDegrees, float pixelRatio) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelRatio = pixelRatio;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (!(obj instanceof VideoSize)) {
          return false;
      }
      VideoSize other = (VideoSize) obj;
    return width == other.width
            && height == other.height
            && rotationDegrees == other.rotationDegrees
            && pixelRatio == other.pixelRatio;
  }

  @Override
  public int hashCode() {
    // Starts at 7 and folds in each field with factor 31. For DEFAULT: 7, 217, 6727, 208537, then
    // 31 * 208537 + floatToRawIntBits(1.0F) = 6464647 + 1065353216 = 1071817863.
    int result = 7;
      result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    result = 31 * result + Float.floatToRawIntBits(pixelRatio);
    return result;
  }

  // Bundleable implementation.

  @Override
  public Bundle toBundle() {
    // All four fields are written, including rotation and pixel ratio.
    Bundle bundle = new Bundle();
      bundle.putInt(FIELD_WIDTH, width);
      bundle.putInt(FIELD_HEIGHT, height);
      bundle.putInt(FIELD_ROTATION, rotationDegrees);
      bundle.putFloat(FIELD_PIXEL_RATIO, pixelRatio);
    return bundle;
  }
}
