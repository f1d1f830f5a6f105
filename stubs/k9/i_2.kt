// Stand-in for an obfuscated class lookup: a3() gives the class of a name, or null when absent.
package k9

object i_2 {
    @JvmStatic
    fun a3(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
