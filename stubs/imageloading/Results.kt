// Stands in for the UI library's loaded-image results: a drawable or a bitmap.
package imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

open class ImageResult
class DrawableResult(@JvmField val drawable: Drawable) : ImageResult()
class BitmapResult(@JvmField val bitmap: Bitmap) : ImageResult()
