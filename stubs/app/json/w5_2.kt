// Stand-in for DivKit's DivDefaultIndicatorItemPlacement (obfuscated): a is the spacing.
package app.json

class w5_2(@JvmField val a: va.e_2)
