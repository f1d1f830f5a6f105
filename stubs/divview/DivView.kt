// Stands in for the UI library's Div2View: its view and the variables set on it.
package divview

import android.view.View

class DivView(@JvmField val view: View) {
    @JvmField val variables = HashMap<String, String>()
    fun setVariable(name: String, value: String) { variables[name] = value }
}
