// Stand-in for the UI library's bitmap drawable: the bitmap, a pending load and whether it is loaded.
package fa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class LoadingBitmapDrawable extends Drawable {
    public Bitmap bitmap;
    public Object pendingLoad;
    public boolean loaded;

    @Override public void draw(Canvas canvas) { if (bitmap != null) canvas.drawBitmap(bitmap, null, getBounds(), null); }

    @Override public void setAlpha(int alpha) {}

    @Override public void setColorFilter(ColorFilter filter) {}

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
