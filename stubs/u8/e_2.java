// Stand-in for the UI library's image view: setScale picks the matching ImageView scale type.
package u8;

import android.content.Context;
import android.widget.ImageView;
import eb.fk;

public class e_2 extends ImageView {
    public fk scale;

    public e_2(Context context) { super(context); }

    public void setScale(fk scale) {
        this.scale = scale;
        ScaleType[] types = {ScaleType.CENTER_CROP, ScaleType.CENTER, ScaleType.FIT_CENTER, ScaleType.FIT_XY};
        setScaleType(types[scale.ordinal()]);
    }
}
