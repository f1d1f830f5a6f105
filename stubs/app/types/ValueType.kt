// Stand-in for the UI library's variable value type.
package app.types

class ValueType(val name: String)
