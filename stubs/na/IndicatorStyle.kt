// Stand-in for DivKit's IndicatorParams.Style (obfuscated).
package na

import com.bumptech.glide.d_2

class IndicatorStyle(@JvmField val animation: Int, @JvmField val active: d_2, @JvmField val inactive: d_2, @JvmField val minimum: d_2, @JvmField val placement: ItemPlacement)
