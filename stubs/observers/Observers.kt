// Stands in for the UI library's variable observers: a value listener and the registry of declared variables by name.
package observers

import variables.Variable

fun interface ValueListener { fun onValueChanged(value: Any?) }

class VariableRegistry { @JvmField val variables = HashMap<String, Variable>() }
