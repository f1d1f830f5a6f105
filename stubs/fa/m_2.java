// Stand-in for the UI library's bitmap drawable: d the bitmap, e a pending load, h whether it is loaded.
package fa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class m_2 extends Drawable {
    public Bitmap d;
    public Object e;
    public boolean h;

    @Override public void draw(Canvas canvas) { if (d != null) canvas.drawBitmap(d, null, getBounds(), null); }

    @Override public void setAlpha(int alpha) {}

    @Override public void setColorFilter(ColorFilter filter) {}

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
