// Stand-in for DivKit's DivSizeUnit (obfuscated).
package app.json

enum class DivSizeUnit { DP, SP, PX }
