/*
 * Maps an animation fraction through a table of evenly spaced samples supplied by subclasses.
 * Inputs at or past the ends clamp to 0 and 1, and values in between are interpolated between the
 * two neighbouring samples.
 */
package interpolation

import android.view.animation.Interpolator

import shared.Helpers

abstract class LookupInterpolator(@JvmField val values: FloatArray, @JvmField val mode: Int) :
    Interpolator {
    /**
     * Spacing between samples; with 5 values it is 0.25. At least two values are needed for a
     * finite step.
     */
    @JvmField
    val step = 1F / (values.size - 1)

    final override fun getInterpolation(percentageTime: Float): Float {
        return when (mode) {
            0 -> {
                if (percentageTime >= 1F) {
                    1F
                } else if (percentageTime <= 0F) {
                    0F
                } else {
                    // Example with 5 values and t = 0.6: 0.6 * 4 = 2.4 gives index 2, and the
                    // fraction (0.6 - 0.5) / 0.25 = 0.4 goes to Helpers.lerp with samples 2 and 3.
                    // The cap at size - 2 keeps floor + 1 in bounds.
                    val floor = (percentageTime * (values.size - 1)).toInt().coerceAtMost(values.size - 2)
                    Helpers.lerp(values[floor + 1], values[floor], (percentageTime - (floor * step)) / step, values[floor])
                }
            }

            else -> {
                if (percentageTime >= 1F) {
                    1F
                } else if (percentageTime <= 0F) {
                    0F
                } else {
                    val floor = (percentageTime * (values.size - 1)).toInt().coerceAtMost(values.size - 2)
                    Helpers.lerp(values[floor + 1], values[floor], (percentageTime - (floor * step)) / step, values[floor])
                }
            }
        }
    }
}
