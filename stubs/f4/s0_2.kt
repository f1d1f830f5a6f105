// Stand-in for ExoPlayer's obfuscated Format.Builder.
package f4

class s0_2 {
    @JvmField var a: String? = null
    @JvmField var k: String? = null
    @JvmField var d = 0
    @JvmField var c: String? = null
    @JvmField var C = 0
    @JvmField var m: Any? = null
}
