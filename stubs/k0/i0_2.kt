// Stand-in for an obfuscated androidx.core ViewCompat outline: d() reads the layout direction.
package k0

import android.view.View

object i0_2 {
    @JvmStatic
    fun d(view: View): Int = view.layoutDirection
}
