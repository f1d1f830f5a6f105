// Stand-in for an obfuscated holder: a condition opened by m(), and the bottom-sheet insets state (b gesture flag, c behavior).
package androidx.appcompat.app

import android.os.ConditionVariable

class x0_2 {
    @JvmField var b = false
    @JvmField var c: Any? = null
    @JvmField val condition = ConditionVariable()

    fun m() {
        condition.open()
    }
}
