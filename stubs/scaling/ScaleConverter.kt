// Stands in for the UI library's image-scale mapping: each JSON scale mode to an ImageView scale type.
package scaling

import android.widget.ImageView.ScaleType
import app.json.ImageScaleMode

object ScaleConverter {
    fun convert(mode: ImageScaleMode): ScaleType = when (mode) {
        ImageScaleMode.FILL -> ScaleType.CENTER_CROP
        ImageScaleMode.NO_SCALE -> ScaleType.CENTER
        ImageScaleMode.FIT -> ScaleType.FIT_CENTER
        ImageScaleMode.STRETCH -> ScaleType.FIT_XY
    }
}
