// Stand-in for an obfuscated error-detail builder: m() joins the reason and the exception.
package ld

object a_2 {
    @JvmStatic
    fun m(e: Throwable, reason: r3.c_2): String = "$reason: $e"
}
