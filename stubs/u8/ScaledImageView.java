// Stand-in for the UI library's image view: setScale picks the matching ImageView scale type.
package u8;

import android.content.Context;
import android.widget.ImageView;
import eb.ImageScale;

public class ScaledImageView extends ImageView {
    public ImageScale scale;

    public ScaledImageView(Context context) { super(context); }

    public void setScale(ImageScale scale) {
        this.scale = scale;
        ScaleType[] types = {ScaleType.CENTER_CROP, ScaleType.CENTER, ScaleType.FIT_CENTER, ScaleType.FIT_XY};
        setScaleType(types[scale.ordinal()]);
    }
}
