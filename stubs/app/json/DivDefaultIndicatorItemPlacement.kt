// Stand-in for DivKit's DivDefaultIndicatorItemPlacement (obfuscated): a is the spacing.
package app.json

class DivDefaultIndicatorItemPlacement(@JvmField val a: expressions.Expression)
