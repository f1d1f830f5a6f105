// Stand-in for DivKit's DivIndicator.Animation (obfuscated).
package app.json

enum class q8_2 { SCALE, WORM, SLIDER }
