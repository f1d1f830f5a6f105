// Stands in for the UI library's expression-parsing mode.
package jsonparse

enum class ExpressionMode { DEFAULT }
