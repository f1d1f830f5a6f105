// Stand-in for DivKit's DivSizeUnit (obfuscated).
package app.json

enum class we { DP, SP, PX }
