// Stand-in for DivKit's DivIndicator.Animation (obfuscated).
package app.json

enum class DivIndicatorAnimation { SCALE, WORM, SLIDER }
