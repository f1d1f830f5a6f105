// Stand-in for the CAS manager interface that AdapterRegistry's placeholder manager (type 5) implements.
package m3

import android.app.Activity

interface j_2 {
    fun g(): handlers.ActionHandler
    fun j()
    fun k()
    fun r(): String
    fun v(activity: Activity, a: a_2)
    fun x(): Boolean
}
